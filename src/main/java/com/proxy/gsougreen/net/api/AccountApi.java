/*
 * Retrofit declaration of the account endpoints: registration, log-off, device login, password
 * login, account checking and SMS code requests. Every method returns an RxJava Observable of
 * BaseResponseBean around its payload type, using Void where no data is returned. Form-encoded
 * methods send their @Field values as the POST body; log-off sends no fields at all. Nothing is
 * sent until the Observable is subscribed.
 */
package com.proxy.gsougreen.net.api;

import com.proxy.gsougreen.base.BaseResponseBean;
import com.proxy.gsougreen.bean.LoginBean;
import com.proxy.gsougreen.bean.VipTimeBean;
import com.proxy.gsougreen.config.RetrofitMgr;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AccountApi {

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("reg")
    Observable<BaseResponseBean<Void>> register(@Field("username") String username, @Field("password") String password);

    /**
     * 注销
     */
    @POST("log_off")
    Observable<BaseResponseBean<Void>> logOff();

    /**
     * 设备登录
     */
    @FormUrlEncoded
    @POST("device_login")
    Observable<BaseResponseBean<LoginBean>> deviceLogin(@Field("client_id") String client_id, @Field("origin") String origin, @Field("device_token") String device_token);

    /**
     * 校验账号
     */
    @FormUrlEncoded
    @POST("chk_account_v3")
    Observable<BaseResponseBean<VipTimeBean>> checkAccount(@Field("server_sn") String server_sn);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("login")
    Observable<BaseResponseBean<LoginBean>> login(@Field("username") String username, @Field("password") String password, @Field("device_token") String device_token);

    /**
     * 获取短信验证码
     */
    @FormUrlEncoded
    @POST("get_code")
    Observable<BaseResponseBean<Void>> getCode(@Field("type") String type, @Field("account") String account);

    /**
     * Holder for the factory method, since the interface itself only declares endpoints.
     */
    class Creator {

        public static AccountApi create() {
            // Asks RetrofitMgr for an implementation of this interface, passing the path segment
            // account/ with it.
            return RetrofitMgr.getInstance().getService(AccountApi.class, "account/");
        }
    }
}
