// Stand-in for a request of the face SDK's OkHttp wrapper (d.a.a.d; not to be had here), under the
// names RealNameAuthActivity uses: a is the callback (onStart, then onSuccess or onFailed, then
// onFinish, all on the main thread), b the kind of failure.
package d.a.a.d;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class r {
    public interface a<T> {
        void onStart(r request);

        void onSuccess(r request, T response);

        void onFailed(r request, b failType, int statusCode, String statusMsg, IOException exception);

        void onFinish();
    }

    /** NETWORK: no answer; HTTP: an answer other than 2xx; PARSE: an answer that is not the type. */
    public enum b {
        NETWORK, HTTP, PARSE
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final q client;
    private final String url;
    private final String json;

    r(q client, String url, String json) {
        this.client = client;
        this.url = url;
        this.json = json;
    }

    public String getUrl() {
        return url;
    }

    <T> void execute(Class<T> type, a<T> callback) {
        callback.onStart(this);
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8"))).build();
        client.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(callback, () -> callback.onFailed(r.this, b.NETWORK, 0, e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response res = response) {
                    if (!res.isSuccessful()) {
                        finish(callback, () -> callback.onFailed(r.this, b.HTTP, res.code(), res.message(), null));
                        return;
                    }
                    T body = client.gson.fromJson(res.body().string(), type);
                    finish(callback, () -> callback.onSuccess(r.this, body));
                } catch (IOException e) {
                    finish(callback, () -> callback.onFailed(r.this, b.NETWORK, response.code(), e.getMessage(), e));
                } catch (JsonParseException e) {
                    finish(callback, () -> callback.onFailed(r.this, b.PARSE, response.code(), e.getMessage(), new IOException(e)));
                }
            }
        });
    }

    private static void finish(a<?> callback, Runnable outcome) {
        MAIN.post(() -> {
            outcome.run();
            callback.onFinish();
        });
    }
}
