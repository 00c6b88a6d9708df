/*
 * Turns error codes and thrown exceptions into toasts. handlingApiExceptions picks a fixed message
 * for two known codes and shows the server's own message for any other code. handlingExceptions
 * shows only HTTP status errors.
 */
package com.tt.txjsq.entity

import com.google.gson.JsonParseException
import com.tt.txjsq.http.toast

import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

fun handlingApiExceptions(
    code: Int?,
    errorMsg: String?
): Unit? = when (code) {
    HttpError.TOKEN_EXPIRE.code -> {
        toast(HttpError.TOKEN_EXPIRE.errorMsg)
    }
    HttpError.PARAMS_ERROR.code -> {
        toast(HttpError.PARAMS_ERROR.errorMsg)
    }
    else -> {
        errorMsg?.let { toast(it) }
    }
}

fun handlingExceptions(e: Throwable) {
    when (e) {
        is HttpException -> {
            toast(e.message())
        }
        is CancellationException, is SocketTimeoutException -> {
            // cancelled or timed out requests are not shown
        }
        is JsonParseException -> {
            // ignore exception tacks.
        }
        else -> {
            // ignore exception tacks.
        }
    }
}
