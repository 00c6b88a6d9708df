package com.tt.txjsq.page

/**
 * Ignores the code and message, so a failed load leaves the screen unchanged.
 */
internal object LineLoadFailedAction : (Int?, String?) -> Unit {
    override fun invoke(p1: Int?, p2: String?) = Unit
}
