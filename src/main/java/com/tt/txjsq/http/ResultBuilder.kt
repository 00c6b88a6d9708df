/*
 * Holds one callback per response outcome; failure and error default to toasting the message, and
 * the others do nothing.
 */
package com.tt.txjsq.http

class ResultBuilder<T> {
    var onSuccess: (T)-> Unit = {}
    var onDataEmpty: ()-> Unit = {}
    var onFailed: (code: Int?, msg: String?)-> Unit = { _, msg ->
        msg?.let { toast(it) }
    }
    var onError: (throwable: Throwable)-> Unit = {
        it.message?.let { message -> toast(message) }
    }
    var onComplete: ()-> Unit = {}
}
