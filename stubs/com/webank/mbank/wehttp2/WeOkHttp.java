// Stand-in for the webank face SDK's OkHttp wrapper d.a.a.d (not to be had here), under the names
// RealNameAuthActivity uses: q is the client, b() its configuration (l). postJson(..) sends an
// object as JSON through OkHttp (served) and reads the answer into the given type; see r.
package d.a.a.d;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class q {
    final Gson gson = new Gson();
    private final l config = new l();

    public l b() {
        return config;
    }

    OkHttpClient client() {
        return new OkHttpClient.Builder()
                .connectTimeout(config.connectSeconds, TimeUnit.SECONDS)
                .readTimeout(config.readSeconds, TimeUnit.SECONDS)
                .writeTimeout(config.writeSeconds, TimeUnit.SECONDS)
                .addInterceptor(o.interceptor(config.logLevel))
                .build();
    }

    /** POSTs body as JSON to url; the answer is read as responseType and reported to callback. */
    public <T> r postJson(String url, Object body, Class<T> responseType, r.a<T> callback) {
        r request = new r(this, url, gson.toJson(body));
        request.execute(responseType, callback);
        return request;
    }
}
