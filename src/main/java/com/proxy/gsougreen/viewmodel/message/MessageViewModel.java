/*
 * Three independent MessageApi calls share one pipeline: io thread, main-thread delivery,
 * unwrapping by apiTransformer, and a BaseObserver that stores the data. Each call makes a new
 * subscription, and its answer replaces the matching LiveData's value; the calls may run in any
 * order. onError is not overridden anywhere, so a failure leaves the LiveData as it was and is
 * handled only by BaseObserver.
 */
package com.proxy.gsougreen.viewmodel.message;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.proxy.gsougreen.base.mvp.BaseModel;
import com.proxy.gsougreen.bean.BannerBean;
import com.proxy.gsougreen.bean.ExpireBean;
import com.proxy.gsougreen.bean.ListBean;
import com.proxy.gsougreen.net.api.MessageApi;
import com.proxy.gsougreen.net.observer.BaseObserver;
import com.proxy.gsougreen.network.RxApiTransformers;

/**
 * msg/ calls: loadMessages fills messagesResult (the message screen), fetchBanners fills
 * bannerResult with the mine tab's ads (code "ucenter_middle"), fetchActivePopup fills
 * expireResult with the speed tab's popup.
 */
public class MessageViewModel extends BaseModel {

    /**
     * Replaced on each code-0 answer to loadMessages; null if the backend sent no data.
     */
    public MutableLiveData<ListBean> messagesResult = new MutableLiveData<>();

    /**
     * The ad list for the placement asked for in fetchBanners.
     */
    public MutableLiveData<BannerBean> bannerResult = new MutableLiveData<>();

    /**
     * Holds the popup's data for the screen that observes it; it can be null.
     */
    public MutableLiveData<ExpireBean> expireResult = new MutableLiveData<>();

    public void loadMessages() {
        MessageApi.Creator.create().getMessages()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<ListBean>() {
                    @Override
                    public void setDisposable(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void handleData(@Nullable ListBean listBean) {
                        // Set on the main thread, so observers update the list without switching
                        // threads.
                        messagesResult.setValue(listBean);
                    }
                });
    }

    public void fetchBanners() {
        // The placement string chooses which ad slot the backend answers for; another string gives
        // another slot's ads in the same field.
        MessageApi.Creator.create().getAd("ucenter_middle")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<BannerBean>() {
                    @Override
                    public void setDisposable(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void handleData(@Nullable BannerBean bannerBean) {
                        // Calling fetchBanners again overwrites the previous banners when the
                        // answer arrives.
                        bannerResult.setValue(bannerBean);
                    }
                });
    }

    public void fetchActivePopup() {
        MessageApi.Creator.create().getActivePopup()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<ExpireBean>() {
                    @Override
                    public void setDisposable(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void handleData(@Nullable ExpireBean expireBean) {
                        // Null data is stored as it arrives.
                        expireResult.setValue(expireBean);
                    }
                });
    }
}
