@file:JvmName("UtilsKt")

package com.tt.txjsq.http

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.f0_2

const val SHOW_TOAST = "show_toast"

/**
 * The default onFailed and onError handlers of ResultBuilder call this.
 */
@Deprecated("临时方案，不推荐这么用")
fun toast(msg: String) {
    f0_2.e {
        ToastUtils.r(msg)
    }
}
