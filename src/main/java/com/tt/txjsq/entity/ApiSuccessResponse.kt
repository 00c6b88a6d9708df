/*
 * Holds a parsed body in data; code stays null, so isSuccess is false.
 */
package com.tt.txjsq.entity

data class ApiSuccessResponse<T>(val response: T) : ApiResponse<T>(data = response)
