/*
 * Login failure handler that shows the server message as a toast.
 */
package com.tt.txjsq.page

import com.tt.txjsq.http.toast

internal object LoginFailedAction : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        toast(msg.toString())
    }
}
