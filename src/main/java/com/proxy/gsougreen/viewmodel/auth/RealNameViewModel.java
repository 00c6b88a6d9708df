/*
 * Each public method builds one RealNameApi request and passes it, with its LiveData, to call.
 * call runs the request on io, delivers it on the main thread, unwraps it and stores the data in
 * that LiveData. The class does not enforce the order of the steps; the screen calls them in turn,
 * feeding values from one answer into the next request.
 */
package com.proxy.gsougreen.viewmodel.auth;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.proxy.gsougreen.base.mvp.BaseModel;
import com.proxy.gsougreen.bean.AccessTokenBean;
import com.proxy.gsougreen.bean.TicketBean;
import com.proxy.gsougreen.net.api.RealNameApi;
import com.proxy.gsougreen.net.observer.BaseObserver;
import com.proxy.gsougreen.network.RxApiTransformers;

import io.reactivex.Observable;

/**
 * real/ calls of the real-name screen, in its order: fetchAccessToken (on opening) gets the access
 * token; fetchSignTicket (after the ID checks) gets the sign ticket for the face id;
 * fetchNonceTicket (with the face id) gets the nonce ticket for the face SDK; submitRealName reports
 * the result and ends in realCheckSuccess.
 */
public class RealNameViewModel extends BaseModel {

    public MutableLiveData<AccessTokenBean> accessToken = new MutableLiveData<>();

    public MutableLiveData<TicketBean> signTicket = new MutableLiveData<>();

    public MutableLiveData<TicketBean> nonceTicket = new MutableLiveData<>();

    /**
     * The submit answer carries no data, so observers get null. The setValue itself is the success
     * signal, which works because apiTransformer passes null data on.
     */
    public MutableLiveData<Void> realCheckSuccess = new MutableLiveData<>();

    public void fetchAccessToken() {
        call(RealNameApi.Creator.create().getAccessToken(), accessToken);
    }

    public void fetchSignTicket() {
        call(RealNameApi.Creator.create().getSignTicket(), signTicket);
    }

    public void fetchNonceTicket() {
        call(RealNameApi.Creator.create().getNonceTicket(), nonceTicket);
    }

    /**
     * The five strings are forwarded unchanged, in this order, to the submit request.
     */
    public void submitRealName(String idCard, String name, String orderNo, String nonceStr, String result) {
        call(RealNameApi.Creator.create().submitRealName(idCard, name, orderNo, nonceStr, result), realCheckSuccess);
    }

    /**
     * T is the envelope's data type and must match the target's, for example AccessTokenBean for
     * fetchAccessToken. onError is not overridden, so a failure leaves every LiveData unchanged.
     */
    private <T> void call(Observable<com.proxy.gsougreen.base.BaseResponseBean<T>> request, MutableLiveData<T> target) {
        request.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void setDisposable(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void handleData(@Nullable T data) {
                        // setValue is allowed here because observeOn already moved delivery to the
                        // main thread.
                        target.setValue(data);
                    }
                });
    }
}
