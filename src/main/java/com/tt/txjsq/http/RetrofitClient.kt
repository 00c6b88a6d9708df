/*
 * Singleton client that builds its ApiService lazily on first use, from the txjsq.base_url system
 * property or BASE_URL; it adds no OkHttp settings.
 */
package com.tt.txjsq.http

import com.tt.txjsq.base.BaseRetrofitClient
import okhttp3.OkHttpClient

object RetrofitClient : BaseRetrofitClient() {

    val service by lazy { getService(ApiService::class.java, System.getProperty("txjsq.base_url", ApiService.BASE_URL)) }

    override fun handleBuilder(builder: OkHttpClient.Builder) {
    }

}
