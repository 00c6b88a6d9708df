// Stand-in for a request of the face SDK's OkHttp wrapper (not to be had here), with the members
// RealNameAuthActivity uses: Callback (onStart, then onSuccess or onFailed, then onFinish, all on
// the main thread) and ErrType, the kind of failure.
package com.webank.mbank.wehttp2;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WeReq {
    public interface Callback<T> {
        void onStart(WeReq request);

        void onSuccess(WeReq request, T response);

        void onFailed(WeReq request, ErrType failType, int statusCode, String statusMsg, IOException exception);

        void onFinish();
    }

    /** NETWORK: no answer; HTTP: an answer other than 2xx; PARSE: an answer that is not the type. */
    public enum ErrType {
        NETWORK, HTTP, PARSE
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final WeOkHttp client;
    private final String url;
    private final String json;

    WeReq(WeOkHttp client, String url, String json) {
        this.client = client;
        this.url = url;
        this.json = json;
    }

    public String getUrl() {
        return url;
    }

    <T> void execute(Class<T> type, Callback<T> callback) {
        callback.onStart(this);
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8"))).build();
        client.client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(callback, () -> callback.onFailed(WeReq.this, ErrType.NETWORK, 0, e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response res = response) {
                    if (!res.isSuccessful()) {
                        finish(callback, () -> callback.onFailed(WeReq.this, ErrType.HTTP, res.code(), res.message(), null));
                        return;
                    }
                    T body = client.gson.fromJson(res.body().string(), type);
                    finish(callback, () -> callback.onSuccess(WeReq.this, body));
                } catch (IOException e) {
                    finish(callback, () -> callback.onFailed(WeReq.this, ErrType.NETWORK, response.code(), e.getMessage(), e));
                } catch (JsonParseException e) {
                    finish(callback, () -> callback.onFailed(WeReq.this, ErrType.PARSE, response.code(), e.getMessage(), new IOException(e)));
                }
            }
        });
    }

    private static void finish(Callback<?> callback, Runnable outcome) {
        MAIN.post(() -> {
            outcome.run();
            callback.onFinish();
        });
    }
}
