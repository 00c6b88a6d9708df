/*
 * Retrofit declaration of the message endpoints: the message list, advertising info looked up by a
 * code field, and the active popup. Each call returns an Observable of BaseResponseBean wrapping
 * the matching bean. Only getAd is form-encoded; the other two post without fields.
 */
package com.proxy.gsougreen.net.api;

import com.proxy.gsougreen.base.BaseResponseBean;
import com.proxy.gsougreen.bean.BannerBean;
import com.proxy.gsougreen.bean.ExpireBean;
import com.proxy.gsougreen.bean.ListBean;
import com.proxy.gsougreen.config.RetrofitMgr;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessageApi {

    /**
     * 获取消息列表
     */
    @POST("msg_list")
    Observable<BaseResponseBean<ListBean>> getMessages();

    /**
     * 获取广告信息
     */
    @FormUrlEncoded
    @POST("get_ad_info")
    Observable<BaseResponseBean<BannerBean>> getAd(@Field("code") String code);


    /**
     * Fetches the popup content as an ExpireBean, with no request fields.
     */
    @POST("active_popup")
    Observable<BaseResponseBean<ExpireBean>> getActivePopup();


    class Creator {

        public static MessageApi create() {
            // Builds the service through RetrofitMgr with the segment msg/.
            return RetrofitMgr.getInstance().getService(MessageApi.class, "msg/");
        }
    }
}
