/*
 * Pairs two backend codes, 401 and 400, with the fixed messages shown in place of the backend's
 * own text.
 */
package com.tt.txjsq.entity

/**
 * The backend's error codes that handlingApiExceptions answers with a fixed message; any other
 * code shows the backend's own message.
 */
enum class HttpError(val code: Int, val errorMsg: String) {
    TOKEN_EXPIRE(401, "登录已过期，请重新登录"),
    PARAMS_ERROR(400, "参数错误")
}
