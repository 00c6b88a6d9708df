/*
 * Base network result; each subclass fills only its own fields, and the others stay null.
 */
package com.tt.txjsq.entity

import java.io.Serializable

open class ApiResponse<T>(
    open val data: T? = null,
    open val code: Int? = null,
    open val msg: String? = null,
    open val error: Throwable? = null
) : Serializable {

    /**
     * A null code also fails, so ApiSuccessResponse, which sets only data, reports false.
     */
    val isSuccess
        get() = code != null && code == 0

    override fun toString(): String {
        return "ApiResponse(data=$data, errorCode=$code, errorMsg=$msg, error=$error)"
    }
}
