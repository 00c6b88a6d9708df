/*
 * Base RxJava Observer that subclasses extend to consume API results. onSubscribe optionally shows
 * a non-closable loading dialog and passes the Disposable to the subclass. onNext forwards data to
 * handleData. onError routes ApiException to handleApiError and logs anything else. Both the error
 * path and normal completion end in onComplete, which cancels the dialog if one was created.
 */
package com.proxy.gsougreen.net.observer;

import com.blankj.utilcode.util.ToastUtils;
import com.proxy.gsougreen.network.ApiException;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.view.LoadingDialogs;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    private LoadingDialogs loadingDialog;

    private boolean showLoading = false;

    @Override
    public void onSubscribe(Disposable disposable) {
        if (showLoading) {
            loadingDialog = LoadingDialogs.create();
            loadingDialog.setClosable(false);
            loadingDialog.show();
        }
        // Handing the Disposable to the subclass lets it cancel the request later, for example
        // when its screen goes away.
        setDisposable(disposable);
    }

    public abstract void setDisposable(Disposable disposable);

    @Override
    public void onNext(T data) {
        handleData(data);
    }

    /**
     * 数据处理
     * 数据错误处理可统一在handleApiError()中，下级可重写
     */
    public abstract void handleData(T data);

    @Override
    public void onError(Throwable throwable) {
        // Only ApiException is shown to the user; any other Throwable is only logged and printed.
        if (throwable instanceof ApiException) {
            handleApiError((ApiException)throwable);
        } else {
            com.blankj.utilcode.util.LogUtils.e(throwable.toString());
            throwable.printStackTrace();
        }
        // RxJava does not call onComplete after onError, so it is called here to make sure the
        // loading dialog also closes on failure.
        onComplete();
    }

    /**
     * Subclasses may override this; code 2000 clears the stored session without a toast, code 1012
     * shows a fixed "sent, please check your SMS" toast, and every other code shows the server's
     * message.
     */
    public void handleApiError(ApiException apiException) {
        if (apiException.getCode() == 2000) {
            AppPrefs.getInstance().clearSession();
        } else if (apiException.getCode() == 1012) {
            ToastUtils.showShort("已发送，请在短信内查看");
        } else {
            ToastUtils.showShort(apiException.getMsg());
        }
    }

    @Override
    public void onComplete() {
        // The dialog exists only if showLoading was set when subscribing, hence the null check.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }
}
