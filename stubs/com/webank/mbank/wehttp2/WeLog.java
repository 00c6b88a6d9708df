// Stand-in for the request logging of the face SDK's OkHttp wrapper (d.a.a.d; not to be had here):
// f_2 is the log level, logged through OkHttp's logging interceptor (served) to the Android log.
package d.a.a.d;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public class o {
    public enum f_2 {
        NONE, BASIC, HEADERS, BODY
    }

    static Interceptor interceptor(f_2 level) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Log.d("d.a.a.d", message));
        logging.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
        return logging;
    }
}
