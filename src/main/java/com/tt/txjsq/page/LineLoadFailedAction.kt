/*
 * Failure handler for loading lines that ignores both the error code and the message.
 */
package com.tt.txjsq.page

internal object LineLoadFailedAction : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) = Unit
}
