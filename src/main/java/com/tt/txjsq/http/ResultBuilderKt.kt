/*
 * Dispatches an ApiResponse to the callback that matches its subtype, using a fresh ResultBuilder
 * that the caller's lambda configures. onComplete runs after whichever branch fired, so it sees
 * success, empty, failed and error outcomes alike.
 */
@file:JvmName("ResultBuilderKt")

package com.tt.txjsq.http

import com.tt.txjsq.entity.ApiEmptyResponse
import com.tt.txjsq.entity.ApiErrorResponse
import com.tt.txjsq.entity.ApiFailedResponse
import com.tt.txjsq.entity.ApiResponse
import com.tt.txjsq.entity.ApiSuccessResponse

fun <T> ApiResponse<T>.parseData(listenerBuilder: (ResultBuilder<T>)-> Unit) {
    val builder = ResultBuilder<T>().apply(listenerBuilder)
    when (this) {
        is ApiSuccessResponse -> {
            builder.onSuccess(response)
        }
        is ApiEmptyResponse -> {
            builder.onDataEmpty()
        }
        is ApiFailedResponse -> {
            builder.onFailed(code, msg)
        }
        is ApiErrorResponse -> {
            builder.onError(throwable)
        }
    }
    builder.onComplete()
}
