// Stand-in for the request logging of the face SDK's OkHttp wrapper (not to be had here): Level is
// the log level, logged through OkHttp's logging interceptor (served) to the Android log.
package com.webank.mbank.wehttp2;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public class WeLog {
    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    static Interceptor interceptor(Level level) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Log.d("WeLog", message));
        logging.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
        return logging;
    }
}
