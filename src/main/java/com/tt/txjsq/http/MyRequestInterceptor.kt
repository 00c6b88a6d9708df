/*
 * Rebuilds every outgoing request with fixed oem and version headers plus the current AppState
 * token, keeping the URL and method. Any headers the original request had are dropped, because the
 * header builder starts empty. Form fields are copied into a new form body; any body that is not a
 * form becomes an empty form.
 */
package com.tt.txjsq.http

import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import state.AppState

class MyRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val headsBuilder = Headers.Builder()
        val token = AppState.instance.token
        headsBuilder.add("oem","leiting_huawei")
        headsBuilder.add("version","204")
        headsBuilder.add("token", token)
        // A map keeps one value per name, so repeated field names collapse to the last value, and
        // field order may change.
        val params = HashMap<String, String>()
        (oldRequest.body as? FormBody)?.let {
            for (i in 0 until it.size) {
                params[it.name(i)] = it.value(i)
            }
        }
        // 以下为对请求体的处理重新构建，根据自己的需求修改
        val formBuilder = FormBody.Builder()
        params.keys.forEach { key ->
            formBuilder.add(key, params[key].toString())
        }
        // 重构请求
        val newRequest = Request.Builder()
            .headers(headsBuilder.build())
            .url(oldRequest.url)
            .method(oldRequest.method, formBuilder.build())
            .build()
        return chain.proceed(newRequest)
    }
}
