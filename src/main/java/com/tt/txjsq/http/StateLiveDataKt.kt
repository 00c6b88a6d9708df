/*
 * Lets a lifecycle owner observe LiveData of ApiResponse and handle each emitted value through
 * parseData. The lambda fills a new ResultBuilder for every emission. The MutableLiveData overload
 * is chosen for mutable receivers, and both overloads behave the same.
 */
@file:JvmName("StateLiveDataKt")

package com.tt.txjsq.http

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tt.txjsq.entity.ApiResponse

fun <T: Any> MutableLiveData<ApiResponse<T>>.observeState(owner: LifecycleOwner, listenerBuilder: (ResultBuilder<T>) -> Unit) {
    observe(owner) {
        it.parseData(listenerBuilder)
    }
}

fun <T: Any> LiveData<ApiResponse<T>>.observeState(owner: LifecycleOwner, listenerBuilder: (ResultBuilder<T>) -> Unit) {
    observe(owner) {
        it.parseData(listenerBuilder)
    }
}
