/*
 * Lets non-POST requests pass untouched. For a POST, the body is rebuilt as a new form whose added
 * fields are read from AppPrefs on every request, so a changed session applies at once.
 */
package com.proxy.gsougreen.network;

import com.proxy.gsougreen.config.AppPrefs;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common form fields to every POST: the session the backend knows the user by, the
 * device id and the platform. The call's own fields come first and are kept as they are.
 */
public class CommonParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!"POST".equals(request.method())) return chain.proceed(request);
        FormBody.Builder form = new FormBody.Builder();
        if (request.body() instanceof FormBody) {
            FormBody old = (FormBody) request.body();
            // addEncoded reuses the already encoded pairs, so they are not encoded a second time.
            // A call field named session stays alongside the added one.
            for (int i = 0; i < old.size(); i++) form.addEncoded(old.encodedName(i), old.encodedValue(i));
        }
        AppPrefs prefs = AppPrefs.getInstance();
        form.add("session", prefs.getSession());
        String deviceId = prefs.getDeviceId(); // null until saveDeviceId has run after the agreement
        form.add("device_id", deviceId == null ? "" : deviceId);
        form.add("os", "android");
        // The rebuilt request keeps the URL and headers and takes the new form as its body.
        return chain.proceed(request.newBuilder().post(form.build()).build());
    }
}
