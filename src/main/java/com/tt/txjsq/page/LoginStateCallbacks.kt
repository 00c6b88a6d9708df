/*
 * Configures a login result builder so that success goes to LoginSuccessAction and failure goes to
 * LoginFailedAction.
 */
package com.tt.txjsq.page

import com.tt.txjsq.entity.SessionEntity
import com.tt.txjsq.http.ResultBuilder

internal object LoginStateCallbacks : (ResultBuilder<SessionEntity>) -> Unit {
    override fun invoke(resultBuilder: ResultBuilder<SessionEntity>) {
        resultBuilder.onSuccess = LoginSuccessAction
        resultBuilder.onFailed = LoginFailedAction
    }
}
