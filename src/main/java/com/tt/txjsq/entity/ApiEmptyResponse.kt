/*
 * Response with no body: all fields stay null, so isSuccess is false.
 */
package com.tt.txjsq.entity

class ApiEmptyResponse<T> : ApiResponse<T>()
