/*
 * Retrofit declaration of the real-name verification endpoints. Two ticket calls (nonce and sign)
 * and an access-token call fetch values with no request fields. submitRealName then posts the ID
 * card number, name, order number, nonce string and a result string as a form. Each call returns
 * an Observable of BaseResponseBean around its bean, or Void for the submission.
 */
package com.proxy.gsougreen.net.api;

import com.proxy.gsougreen.base.BaseResponseBean;
import com.proxy.gsougreen.bean.AccessTokenBean;
import com.proxy.gsougreen.bean.TicketBean;
import com.proxy.gsougreen.config.RetrofitMgr;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RealNameApi {

    /**
     * 获取nonceTicket
     */
    @POST("nonce_ticket")
    Observable<BaseResponseBean<TicketBean>> getNonceTicket();

    /**
     * 提交实名认证
     */
    @FormUrlEncoded
    @POST("real_chk")
    Observable<BaseResponseBean<Void>> submitRealName(@Field("id_card") String idcard, @Field("name") String name,
                                    @Field("order_no") String orderNo, @Field("nonce_str") String nonceStr,
                                    @Field("result") String result);

    /**
     * 获取signTicket
     */
    @POST("sign_ticket")
    Observable<BaseResponseBean<TicketBean>> getSignTicket();


    /**
     * Returns an AccessTokenBean; like the ticket calls it posts no fields.
     */
    @POST("access_token")
    Observable<BaseResponseBean<AccessTokenBean>> getAccessToken();

    class Creator {

        public static RealNameApi create() {
            // Builds the service through RetrofitMgr with the segment real/.
            return RetrofitMgr.getInstance().getService(RealNameApi.class, "real/");
        }
    }
}
