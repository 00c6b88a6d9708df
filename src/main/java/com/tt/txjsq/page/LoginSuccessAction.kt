/*
 * After a successful login it shows a toast, saves the returned session, opens the main page and
 * finishes all activities in ActivityUtils' stack.
 */
package com.tt.txjsq.page

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.tt.txjsq.entity.SessionEntity
import state.AppState

internal object LoginSuccessAction : (SessionEntity?) -> Unit {
    override fun invoke(entity: SessionEntity?) {
        ToastUtils.showShort("登录成功")
        AppState.saveSession(entity!!.session)
        ActivityUtils.startActivity(MainPageActivity::class.java)
        ActivityUtils.finishAllActivities()
    }
}
