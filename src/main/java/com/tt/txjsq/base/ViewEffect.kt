/*
 * One-off UI events for a view to handle: a toast, a loading toggle, nothing, or a success
 * carrying data of any type.
 */
package com.tt.txjsq.base

sealed class ViewEffect {
    data class ShowToast(val message: String) : ViewEffect()
    data class ShowLoading(val isShow: Boolean) : ViewEffect()
    object Empty : ViewEffect()
    data class Success<T>(val data:T):ViewEffect()
}
