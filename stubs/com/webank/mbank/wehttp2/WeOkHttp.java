// Stand-in for the webank face SDK's OkHttp wrapper (not to be had here), with the members
// RealNameAuthActivity uses: the client and its config(). postJson(..) sends an object as JSON
// through OkHttp (served) and reads the answer into the given type; see WeReq.
package com.webank.mbank.wehttp2;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class WeOkHttp {
    final Gson gson = new Gson();
    private final WeConfig config = new WeConfig();

    public WeConfig config() {
        return config;
    }

    OkHttpClient client() {
        return new OkHttpClient.Builder()
                .connectTimeout(config.connectSeconds, TimeUnit.SECONDS)
                .readTimeout(config.readSeconds, TimeUnit.SECONDS)
                .writeTimeout(config.writeSeconds, TimeUnit.SECONDS)
                .addInterceptor(WeLog.interceptor(config.logLevel))
                .build();
    }

    /** POSTs body as JSON to url; the answer is read as responseType and reported to callback. */
    public <T> WeReq postJson(String url, Object body, Class<T> responseType, WeReq.Callback<T> callback) {
        WeReq request = new WeReq(this, url, gson.toJson(body));
        request.execute(responseType, callback);
        return request;
    }
}
