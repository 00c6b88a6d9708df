/*
 * Carries a thrown exception in the error field; isSuccess stays false.
 */
package com.tt.txjsq.entity

data class ApiErrorResponse<T>(val throwable: Throwable) : ApiResponse<T>(error = throwable)
