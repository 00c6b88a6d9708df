/*
 * Retrofit declaration of the system endpoints: about information, system initialisation and the
 * update check. None of them sends request fields; each returns an Observable of BaseResponseBean
 * around its bean.
 */
package com.proxy.gsougreen.net.api;

import com.proxy.gsougreen.base.BaseResponseBean;
import com.proxy.gsougreen.bean.AboutBean;
import com.proxy.gsougreen.bean.CheckAppBean;
import com.proxy.gsougreen.bean.InitBean;
import com.proxy.gsougreen.config.RetrofitMgr;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface SystemApi {

    /**
     * 获取关于信息
     */
    @POST("get_about")
    Observable<BaseResponseBean<AboutBean>> getAbout();

    /**
     * 初始化系统
     */
    @POST("init")
    Observable<BaseResponseBean<InitBean>> initSystem();

    /**
     * 检测APP更新
     */
    @POST("update")
    Observable<BaseResponseBean<CheckAppBean>> checkUpdate();

    /**
     * Factory holder, matching the pattern of the other Api interfaces.
     */
    class Creator {

        public static SystemApi create() {
            // Builds the service through RetrofitMgr with the segment system/.
            return RetrofitMgr.getInstance().getService(SystemApi.class, "system/");
        }
    }
}
