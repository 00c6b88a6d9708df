/*
 * executeHttp runs a suspend call and sorts its outcome in a fixed order: thrown error, then
 * failed code, then empty collection, then success. The side handlers handlingExceptions and
 * handlingApiExceptions run before the matching result is returned, so callers only dispatch on
 * the result's kind.
 */
package com.tt.txjsq.base

import com.tt.txjsq.entity.ApiEmptyResponse
import com.tt.txjsq.entity.ApiErrorResponse
import com.tt.txjsq.entity.ApiFailedResponse
import com.tt.txjsq.entity.ApiResponse
import com.tt.txjsq.entity.ApiSuccessResponse
import com.tt.txjsq.entity.handlingApiExceptions
import com.tt.txjsq.entity.handlingExceptions

/**
 * Turns a backend answer into the response kind that parseData dispatches on.
 */
open class BaseRepository {

    /**
     * A thrown error gives ApiErrorResponse, a code other than 0 ApiFailedResponse, an empty list
     * ApiEmptyResponse; any other answer with code 0 is ApiSuccessResponse, its data possibly null
     * (the calls typed Void carry none).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> executeHttp(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
        val response = try {
            block()
        } catch (e: Throwable) {
            handlingExceptions(e)
            return ApiErrorResponse(e)
        }
        if (!response.isSuccess) {
            handlingApiExceptions(response.code, response.msg)
            return ApiFailedResponse(response.code, response.msg)
        }
        val data = response.data
        // Only Collection data is checked: an empty list gives ApiEmptyResponse, but null data or
        // an empty map gives ApiSuccessResponse.
        if (data is Collection<*> && data.isEmpty()) {
            return ApiEmptyResponse()
        }
        // Generic types are erased, so this cast does not fail at runtime, even for null.
        return ApiSuccessResponse(data as T)
    }
}
