/*
 * Builds and caches Retrofit service proxies against the resolved API host. Each service gets its
 * own OkHttp client with the shared interceptors, 5-second timeouts, no system proxy and the SSL
 * setup from SslUtils, plus the converters and an RxJava2 call adapter. getService creates a
 * service once per interface class and returns the cached instance after that.
 */
package com.proxy.gsougreen.config;


import com.google.gson.Gson;
import com.proxy.gsougreen.base.BaseMgr;
import com.proxy.gsougreen.network.CommonParamsInterceptor;
import com.proxy.gsougreen.network.NullSafeConverterFactory;
import com.proxy.gsougreen.network.ResponseDecryptInterceptor;
import com.proxy.gsougreen.network.RetryInterceptor;
import com.proxy.gsougreen.network.SslUtils;
import com.proxy.gsougreen.module.gsonutils.MGson;

import java.net.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitMgr extends BaseMgr {

    /**
     * Keyed by the interface's class name, so there is one service per interface.
     */
    private Map<String, Object> serviceCache = new ConcurrentHashMap<>();
    private Gson gson;
    private static RetrofitMgr instance;
    private Retrofit.Builder newRetrofitBuilder(String apiUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(buildClient());
        builder.baseUrl(apiUrl);
        // Retrofit tries converters in the order they were added, so the null-safe factory gets
        // the first chance before Gson.
        builder.addConverterFactory(new NullSafeConverterFactory());
        builder.addConverterFactory(GsonConverterFactory.create(getGson()));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder;
    }
    private Gson getGson() {
        if (gson == null) {
            gson = MGson.newGson();
        }
        return gson;
    }

    public static RetrofitMgr getInstance() {
        if (instance == null) {
            synchronized (RetrofitMgr.class){
                if (instance == null) {
                    instance = new RetrofitMgr();
                }
            }
        }
        return instance;
    }

    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Interceptors run in the order added on the request and in reverse order on the response,
        // so decryption sees the response after any retries.
        builder.addInterceptor(new CommonParamsInterceptor());
        builder.addInterceptor(new ResponseDecryptInterceptor());
        builder.addInterceptor(new RetryInterceptor(1));
        //添加重连
        builder.retryOnConnectionFailure(true);
        //代理
        builder.proxy(Proxy.NO_PROXY);
        builder.readTimeout(5000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(5000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(5000, TimeUnit.MILLISECONDS);

        SslUtils.SslConfig sslConfig = SslUtils.getDefaultSslConfig();
        builder.sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager);
        return builder.build();

    }

    public <T> T getService(Class<T> cls, String baseUrl) {
        if (!serviceCache.containsKey(cls.getName())) {
            synchronized (RetrofitMgr.class) {
                if (!serviceCache.containsKey(cls.getName())) {
                    // This needs fetchHost to have set the host. With an empty host the URL has no
                    // scheme, and Retrofit's baseUrl throws.
                    Retrofit retrofit = newRetrofitBuilder(getBaseUrl() + baseUrl).build();
                    serviceCache.put(cls.getName(), retrofit.create(cls));
                }
            }
        }
        return (T) serviceCache.get(cls.getName());
    }

    public String getBaseUrl () {
        return ApiHostMgr.getInstance().getApiUrl();
    }




}
