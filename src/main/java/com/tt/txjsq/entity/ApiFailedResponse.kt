/*
 * Holds a server code and message; isSuccess is true only if that code is 0.
 */
package com.tt.txjsq.entity

data class ApiFailedResponse<T>(
    override val code: Int?,
    override val msg: String?
) : ApiResponse<T>(code = code, msg = msg)
