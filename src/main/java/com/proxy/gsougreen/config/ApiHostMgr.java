/*
 * Resolves the API host at startup. fetchHost downloads an encoded host string and decodes it with
 * CipherUtils. It falls back to a built-in encoded host when the download fails or the result does
 * not start with http. After a download it runs the init request, and in every path shown the
 * caller's callback ends with onSuccess, never onFail. getApiUrl then builds the API base from the
 * resolved host, and RetrofitMgr uses that base for its services.
 */
package com.proxy.gsougreen.config;

import com.proxy.gsougreen.base.BaseMgr;
import com.proxy.gsougreen.callback.ResultCallback;
import com.proxy.gsougreen.ui.CipherUtils;
import com.proxy.gsougreen.ui.InitRequester;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApiHostMgr extends BaseMgr {
    private String host = "";

    private static ApiHostMgr instance;

    public static ApiHostMgr getInstance() {
        if (instance == null) {
            synchronized (ApiHostMgr.class) {
                if (instance == null) {
                    instance = new ApiHostMgr();
                }
            }
        }
        return instance;
    }

    /**
     * 拉取域名
     */


    public void fetchHost(final ResultCallback callback) {
        // The list URL comes from the system property when it is set, and otherwise from the
        // default given here.
        Request request = new Request.Builder()
                .url(System.getProperty("gsougreen.host_list_url", "https://hosts.example/config/line.txt"))
                .get()
                .build();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the fallback host is used and the init request is skipped.
                host = CipherUtils.decodeWithKey("B3FiAAF9fQB6Sg1KbTYPUlNgV154WlUWB24oC2AyChE/CwlELkINC3NATmpkUXd+YH5QfWk7GQ8gPQ8pMzB5WHZq", "DECRYPT_KEY_PLACEHOLDER");
                callback.onSuccess();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                host = CipherUtils.decodeWithKey(response.body().string().trim(), "DECRYPT_KEY_PLACEHOLDER");
                // A decoded value that does not begin with http is treated as unusable and
                // replaced by the fallback.
                if (!host.startsWith("http")) {
                    host = CipherUtils.decodeWithKey("B3FiAAF9fQB6Sg1KbTYPUlNgV154WlUWB24oC2AyChE/CwlELkINC3NATmpkUXd+YH5QfWk7GQ8gPQ8pMzB5WHZq", "DECRYPT_KEY_PLACEHOLDER");
                }
                requestInit(callback);
            }

        });
    }

    private void requestInit(final ResultCallback callback) {
        InitRequester.requestInit(new ResultCallback() {
            @Override
            public void onFail(String msg) {
                // A failed init request also resets host to the fallback but still reports
                // success.
                host = CipherUtils.decodeWithKey("B3FiAAF9fQB6Sg1KbTYPUlNgV154WlUWB24oC2AyChE/CwlELkINC3NATmpkUXd+YH5QfWk7GQ8gPQ8pMzB5WHZq", "DECRYPT_KEY_PLACEHOLDER");
                callback.onSuccess();
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    public String getApiUrl() {
        // Before fetchHost finishes, host is empty and this returns just api/, so callers must
        // wait for the callback.
        return host + "api/";
    }
}
