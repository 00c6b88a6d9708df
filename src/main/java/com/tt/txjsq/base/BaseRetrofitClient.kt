/*
 * Base for Retrofit service factories: each instance lazily builds one OkHttpClient on its first
 * getService call and shares it with every service it creates. Subclasses customise that client in
 * handleBuilder, which runs once after logging, MyRequestInterceptor and the timeouts are set, so
 * it can add to or replace them.
 */
package com.tt.txjsq.base

import com.blankj.utilcode.util.AppUtils
import com.tt.txjsq.http.MyRequestInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseRetrofitClient {

    companion object CLIENT {
        //超时时间
        private const val TIME_OUT = 5
    }

    //手动创建一个OkHttpClient并设置超时时间
    private val client: OkHttpClient by lazy {
        OkHttpClient
            .Builder()
            .addInterceptor(getHttpLoggingInterceptor())
            .addInterceptor(MyRequestInterceptor())
            .connectTimeout(TIME_OUT * 3000L, TimeUnit.MILLISECONDS)
            .readTimeout(TIME_OUT * 3000L, TimeUnit.MILLISECONDS)
            .writeTimeout(TIME_OUT * 3000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)//发现如果有请求失败就进行重连
            .also {
                handleBuilder(it)
            }
            .build()
    }

    abstract fun handleBuilder(builder: OkHttpClient.Builder)

    private fun getHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY logs full request and response bodies, headers included: debug builds only.
        loggingInterceptor.level =
            if (AppUtils.isAppDebug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        return loggingInterceptor
    }

    /**
     * Builds a new Retrofit on each call but reuses the same client; Retrofit throws
     * IllegalArgumentException for a baseUrl that does not end in '/'.
     */
    fun <Service> getService(serviceClass: Class<Service>, baseUrl: String): Service {
        return Retrofit
            .Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())//Gson转化
            .baseUrl(baseUrl)
            .build()
            .create(serviceClass)
    }
}
