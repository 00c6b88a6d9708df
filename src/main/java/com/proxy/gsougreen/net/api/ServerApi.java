/*
 * Retrofit declaration of the server endpoint that returns line data as a LineBean. It can be
 * created either through Creator or through the static shortcut on the interface.
 */
package com.proxy.gsougreen.net.api;

import com.proxy.gsougreen.base.BaseResponseBean;
import com.proxy.gsougreen.bean.LineBean;
import com.proxy.gsougreen.config.RetrofitMgr;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface ServerApi {

    /**
     * 获取线路
     */
    @POST("get_line_v3")
    Observable<BaseResponseBean<LineBean>> getLine();

    /**
     * Static interface method (Java 8) that simply delegates to Creator.create(), so
     * ServerApi.create() and ServerApi.Creator.create() give the same result.
     */
    static ServerApi create() { return Creator.create(); }

    class Creator {

        public static ServerApi create() {
            // Builds the service through RetrofitMgr with the segment server/.
            return RetrofitMgr.getInstance().getService(ServerApi.class, "server/");
        }
    }
}
