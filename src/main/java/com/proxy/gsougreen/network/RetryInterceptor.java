/*
 * Retries a request inside an OkHttp chain. Each pass calls chain.proceed on the same request and
 * returns the first successful response at once. Otherwise it keeps the last response or
 * IOException to hand on at the end.
 */
package com.proxy.gsougreen.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends a request again, up to maxRetry more times, while it fails on the network or gets an
 * unsuccessful HTTP status; the last answer or failure is passed on.
 */
public class RetryInterceptor implements Interceptor {
    private final int maxRetry;

    public RetryInterceptor(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        IOException failure = null;
        Response response = null;
        // attempt runs from 0 to maxRetry inclusive, so maxRetry 2 allows at most three calls and
        // maxRetry 0 allows a single call.
        for (int attempt = 0; attempt <= maxRetry; attempt++) {
            // The unsuccessful response from the previous pass is closed so its connection is
            // released; only the response finally returned stays open.
            if (response != null) response.close();
            response = null;
            try {
                response = chain.proceed(chain.request());
                if (response.isSuccessful()) return response;
            } catch (IOException e) {
                failure = e;
            }
        }
        // A response from the last pass wins over an exception from an earlier pass.
        if (response != null) return response;
        throw failure;
    }
}
