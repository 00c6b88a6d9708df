/*
 * Caches the server's line list. fetchLines requests it on an io thread, delivers the result on
 * the main thread and stores it for getLine. Until the first success getLine returns null, and
 * only a successful handleData replaces the stored value.
 */
package com.proxy.gsougreen.config;

import com.proxy.gsougreen.bean.LineBean;
import com.proxy.gsougreen.network.RxApiTransformers;
import com.proxy.gsougreen.net.observer.BaseObserver;
import com.proxy.gsougreen.net.api.ServerApi;

public class LineMgr {
    private static LineMgr instance;

    public static LineMgr getInstance() {
        if (instance == null) instance = new LineMgr();
        return instance;
    }

    private LineBean lineBean;

    public void fetchLines() {
        ServerApi.create().getLine()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<LineBean>() {
                    @Override
                    public void handleData(LineBean lineBean) {
                        LineMgr.this.lineBean = lineBean;
                    }

                    @Override
                    public void setDisposable(io.reactivex.disposables.Disposable disposable) {

                    }
                });
    }

    public LineBean getLine() {
        return lineBean;
    }


}
