/*
 * Retrofit declaration of the user endpoints. Binding, password change and password reset post
 * form fields and return no data. getUserInfo posts nothing and returns a UserBean. Binding and
 * reset both take a code field next to the account.
 */
package com.proxy.gsougreen.net.api;

import com.proxy.gsougreen.base.BaseResponseBean;
import com.proxy.gsougreen.bean.UserBean;
import com.proxy.gsougreen.config.RetrofitMgr;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserApi {


    /**
     * 绑定账号
     */
    @FormUrlEncoded
    @POST("bind")
    Observable<BaseResponseBean<Void>> bindAccount(@Field("code") String code, @Field("account") String account,
                                          @Field("password") String password, @Field("type") String type);
    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("change_pass")
    Observable<BaseResponseBean<Void>> changePassword(@Field("password") String password, @Field("new_password") String newPassword);


    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("reset_pass")
    Observable<BaseResponseBean<Void>> resetPassword(@Field("code") String code, @Field("account") String account, @Field("password") String password);

    /**
     * 获取用户信息
     */
    @POST("get_info")
    Observable<BaseResponseBean<UserBean>> getUserInfo();

    class Creator {

        public static UserApi create() {
            // Builds the service through RetrofitMgr with the segment users/.
            return RetrofitMgr.getInstance().getService(UserApi.class, "users/");
        }
    }
}
