/*
 * Shows a short toast, posting it to the UI thread so callers on any thread can use it.
 */
@file:JvmName("UtilsKt")

package com.tt.txjsq.http

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils

const val SHOW_TOAST = "show_toast"

@Deprecated("临时方案，不推荐这么用")
fun toast(msg: String) {
    ThreadUtils.runOnUiThread {
        ToastUtils.showShort(msg)
    }
}
