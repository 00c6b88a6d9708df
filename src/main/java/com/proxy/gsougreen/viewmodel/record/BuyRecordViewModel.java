/*
 * loadRecords asks OrderApi.getOrders on the io scheduler and delivers the answer on the main
 * thread. apiTransformer unwraps the envelope, and the list is stored in recordsResult. A failure
 * leaves recordsResult unchanged, because onError is not overridden.
 */
package com.proxy.gsougreen.viewmodel.record;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.proxy.gsougreen.base.mvp.BaseModel;
import com.proxy.gsougreen.bean.BuyRecordBean;
import com.proxy.gsougreen.net.api.OrderApi;
import com.proxy.gsougreen.net.observer.BaseObserver;
import com.proxy.gsougreen.network.RxApiTransformers;

import java.util.List;

/**
 * The buy records screen's orders (order_list) in recordsResult.
 */
public class BuyRecordViewModel extends BaseModel {

    /**
     * Null if the backend sends no data. An empty list is stored as it is, since apiTransformer
     * does not treat empty lists specially.
     */
    public MutableLiveData<List<BuyRecordBean>> recordsResult = new MutableLiveData<>();

    public void loadRecords() {
        OrderApi.Creator.create().getOrders()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<List<BuyRecordBean>>() {
                    @Override
                    public void setDisposable(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void handleData(@Nullable List<BuyRecordBean> list) {
                        // Each load replaces the whole list rather than adding to it.
                        recordsResult.setValue(list);
                    }
                });
    }
}
