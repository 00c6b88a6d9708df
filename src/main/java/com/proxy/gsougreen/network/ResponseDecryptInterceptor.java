/*
 * Runs on every response: failures and bodyless answers return as they are, while a successful
 * body is read whole and replaced by plain JSON.
 */
package com.proxy.gsougreen.network;

import com.proxy.gsougreen.ui.CipherUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The backend answers with its JSON envelope encoded by CipherUtils under KEY; this hands the
 * decoded JSON on to the converters. A body that already is JSON passes as it is.
 */
public class ResponseDecryptInterceptor implements Interceptor {
    public static final String KEY = "YOUR_KEY_16CHARS";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful() || response.body() == null) return response;
        // string() consumes the body, so the response must be rebuilt with a new one.
        String body = response.body().string().trim();
        // A body that trims to empty keeps length 0, the case NullSafeConverterFactory turns into
        // null. A body starting with [ goes to the decoder.
        String json = body.startsWith("{") || body.isEmpty() ? body : CipherUtils.decodeWithKey(body, KEY);
        return response.newBuilder()
                .body(ResponseBody.create(json, MediaType.get("application/json; charset=utf-8")))
                .build();
    }
}
