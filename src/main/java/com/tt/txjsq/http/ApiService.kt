/*
 * Declares the backend calls as Retrofit suspend functions, each a POST whose reply is wrapped in
 * ApiResponse, which parseData later dispatches. Calls with parameters send them as form fields.
 * Calls without parameters send no body of their own, and MyRequestInterceptor adds the shared
 * headers to every call. Paths mix v2, v6 and v7 prefixes, resolved against the base URL.
 */
package com.tt.txjsq.http

import com.tt.txjsq.entity.ApiResponse
import com.tt.txjsq.entity.CheckUpEntity
import com.tt.txjsq.entity.InitEntity
import com.tt.txjsq.entity.LineDetail
import com.tt.txjsq.entity.LineEntity
import com.tt.txjsq.entity.OrderEntity
import com.tt.txjsq.entity.SessionEntity
import com.tt.txjsq.entity.UserEntity
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {

    companion object {
        /**
         * Default root for the relative paths; RetrofitClient uses it only when the txjsq.base_url
         * system property is unset.
         */
        const val BASE_URL = "https://backend.example/"
    }

    @POST("v2/update")
    suspend fun checkUp(): ApiResponse<CheckUpEntity>

    @POST("v6/config")
    suspend fun getInit(): ApiResponse<InitEntity>


    @FormUrlEncoded
    @POST("v6/sms")
    suspend fun sendSms(
        @Field("mobile")
        mobile: String
    ): ApiResponse<Void>  // v6 发信息

    @FormUrlEncoded
    @POST("v6/login")
    suspend fun login(
        @Field("mobile")
        userName: String,
        @Field("pwd")
        passWord: String
    ): ApiResponse<SessionEntity> // v6 登录

    @POST("v6/autoGo")
    suspend fun autoLogin(): ApiResponse<SessionEntity> // v6 快捷登录

    @FormUrlEncoded
    @POST("v6/idLogin")
    suspend fun devLogin(
        @Field("unionid")
        uuid: String
    ): ApiResponse<SessionEntity> // v6 设备id登录


    @FormUrlEncoded
    @POST("v6/verify")
    suspend fun realName(
        @Field("mobile")
        mobile: String,
        @Field("code")
        code: String,
        @Field("username")
        username: String,
        @Field("userno")
        userno: String
    ): ApiResponse<Void> //v6实名认证

    @POST("v2/logoff")
    suspend fun logout(): ApiResponse<Void> // 登出

    @POST("v6/user")
    suspend fun getUser(): ApiResponse<UserEntity> // v6 获取用户信息

    @POST("v6/orders")
    suspend fun getOrders(): ApiResponse<List<OrderEntity>> // v6 线路订单状态

    @POST("v7/socks_list")
    suspend fun getLine(): ApiResponse<LineEntity> // 线路列表

    /**
     * Sends id as a form field and returns the detail for that single line.
     */
    @FormUrlEncoded
    @POST("v7/socks_info")
    suspend fun getLineDetail(
        @Field("id")
        id: String
    ): ApiResponse<LineDetail>  // 线路详细信息
}
