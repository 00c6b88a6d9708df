/*
 * Retrofit declaration of the single order endpoint, which returns the purchase records as a list
 * inside BaseResponseBean.
 */
package com.proxy.gsougreen.net.api;

import com.proxy.gsougreen.base.BaseResponseBean;
import com.proxy.gsougreen.bean.BuyRecordBean;
import com.proxy.gsougreen.config.RetrofitMgr;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;

public interface OrderApi {

    /**
     * The payload is a List, so an empty list is a valid answer distinct from an error.
     */
    @POST("order_list")
    Observable<BaseResponseBean<List<BuyRecordBean>>> getOrders();

    class Creator {

        public static OrderApi create() {
            // Passes an empty segment, whereas the other Api creators pass names such as account/
            // or msg/.
            return RetrofitMgr.getInstance().getService(OrderApi.class, "");
        }
    }
}
