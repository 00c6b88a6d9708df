/*
 * Three system API calls share one pipeline: the request runs on the io scheduler and is delivered
 * on the main thread. apiTransformer then unwraps it and hands it to a BaseObserver, whose
 * handleData receives the envelope's data. Results reach the screens only through the public
 * MutableLiveData fields, always set on the main thread. initSystem and checkUpdate turn any
 * failure into an ApiException in their error field. fetchAbout does not override onError, so its
 * failures go to BaseObserver's own handling and aboutResult stays unchanged.
 */
package com.proxy.gsougreen.viewmodel.about;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.proxy.gsougreen.base.mvp.BaseModel;
import com.proxy.gsougreen.bean.AboutBean;
import com.proxy.gsougreen.bean.CheckAppBean;
import com.proxy.gsougreen.bean.InitBean;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.net.api.SystemApi;
import com.proxy.gsougreen.net.observer.BaseObserver;
import com.proxy.gsougreen.network.ApiException;
import com.proxy.gsougreen.network.RxApiTransformers;

/**
 * System calls of the start and about screens: initSystem asks system/init (the answer is kept in
 * AppPrefs) and reports initResult or initError; checkUpdate, run after it, asks system/update and
 * reports updateResult or updateError; fetchAbout fills aboutResult.
 */
public class AboutViewModel extends BaseModel {

    /**
     * Set after a code-0 answer to initSystem; the value can be null when the backend sends no
     * data.
     */
    public MutableLiveData<InitBean> initResult = new MutableLiveData<>();

    /**
     * Holds the backend's code and message, or code -1 with the exception text for network and
     * parsing errors.
     */
    public MutableLiveData<ApiException> initError = new MutableLiveData<>();

    public MutableLiveData<CheckAppBean> updateResult = new MutableLiveData<>();

    public MutableLiveData<ApiException> updateError = new MutableLiveData<>();

    public MutableLiveData<AboutBean> aboutResult = new MutableLiveData<>();

    public void initSystem() {
        SystemApi.Creator.create().initSystem()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<InitBean>() {
                    @Override
                    public void setDisposable(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An ApiException from apiTransformer passes through unchanged; for
                        // example a timeout becomes ApiException(-1,
                        // "java.net.SocketTimeoutException: ...").
                        initError.setValue(throwable instanceof ApiException ? (ApiException) throwable
                                : new ApiException(-1, throwable.toString()));
                    }

                    @Override
                    public void handleData(@Nullable InitBean initBean) {
                        // Saved before initResult is set, so an observer of initResult can already
                        // read the same InitBean from AppPrefs.
                        AppPrefs.getInstance().setInitBean(initBean);
                        initResult.setValue(initBean);
                    }
                });
    }

    public void checkUpdate() {
        SystemApi.Creator.create().checkUpdate()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<CheckAppBean>() {
                    @Override
                    public void setDisposable(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Same mapping as initError: the backend code is kept, or -1 is used for
                        // thrown errors.
                        updateError.setValue(throwable instanceof ApiException ? (ApiException) throwable
                                : new ApiException(-1, throwable.toString()));
                    }

                    @Override
                    public void handleData(@Nullable CheckAppBean checkAppBean) {
                        // A code-0 answer with null data is also passed on, as null.
                        updateResult.setValue(checkAppBean);
                    }
                });
    }

    public void fetchAbout() {
        SystemApi.Creator.create().getAbout()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<AboutBean>() {
                    @Override
                    public void setDisposable(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void handleData(@Nullable AboutBean aboutBean) {
                        // Only a code-0 answer reaches here; the value can be null.
                        aboutResult.setValue(aboutBean);
                    }
                });
    }
}
