/*
 * Sends a form POST with info=Android to system/init under the URL from ApiHostMgr, using OkHttp
 * directly rather than Retrofit. A new client with a 5-second connect timeout is built per call.
 * The request runs asynchronously and the result goes to the ResultCallback: onSuccess only for
 * HTTP 200, onFail for any other status or an I/O failure.
 */
package com.proxy.gsougreen.ui;

import com.proxy.gsougreen.callback.ResultCallback;
import com.proxy.gsougreen.config.ApiHostMgr;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class InitRequester {
    public static void requestInit(ResultCallback callback)
    {
        FormBody body = new FormBody.Builder().add("info", "Android").build();
        Request request = new Request.Builder().url(ApiHostMgr.getInstance().getApiUrl() + "system/init").post(body).build();
        // Only the connect timeout is set; read and write timeouts keep OkHttp's defaults.
        OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(5, TimeUnit.SECONDS).build();
        // enqueue returns immediately and invokes the callback on an OkHttp background thread, so
        // the ResultCallback must not touch views directly.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // Covers I/O failures such as a connect timeout or an unreachable host.
                callback.onFail("");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is never read, so it is closed first; the status code is still
                // available after closing.
                response.close();
                // Only exactly 200 counts as success; other 2xx codes such as 204 go to onFail.
                if (response.code() == 200)
                {
                    callback.onSuccess();
                }
                else
                {
                    callback.onFail("");
                }
            }
        });
    }
}
