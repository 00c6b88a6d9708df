/*
 * Runs the account and user network calls and publishes their results through public LiveData
 * fields. Each method builds a request from AccountApi or UserApi, subscribes on the io scheduler,
 * observes on the Android main thread, applies RxApiTransformers.apiTransformer, and handles the
 * outcome in a BaseObserver. Successful results are written with setValue, which is allowed
 * because delivery already happens on the main thread. The login paths also save session data to
 * AppPrefs and the user id to UserCache before publishing. AccountPresenter shares these fields by
 * reference.
 */
package com.proxy.gsougreen.viewmodel.account;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.proxy.gsougreen.base.mvp.BaseModel;
import com.proxy.gsougreen.bean.LoginBean;
import com.proxy.gsougreen.bean.UserBean;
import com.proxy.gsougreen.bean.VipTimeBean;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.config.UserCache;
import com.proxy.gsougreen.network.ApiException;
import com.proxy.gsougreen.network.RxApiTransformers;
import com.proxy.gsougreen.net.api.AccountApi;
import com.proxy.gsougreen.net.api.UserApi;
import com.proxy.gsougreen.net.observer.BaseObserver;

public class AccountViewModel extends BaseModel {

    /**
     * Set only after an email login has stored its session data.
     */
    public MutableLiveData<LoginBean> loginResult = new MutableLiveData<>();

    /**
     * Set only after a device login has stored its session data.
     */
    public MutableLiveData<LoginBean> quickLoginResult = new MutableLiveData<>();

    /**
     * Void results carry null. setValue(null) still notifies active observers, so observers react
     * to the event rather than to the value.
     */
    public MutableLiveData<Void> registerResult = new MutableLiveData<>();

    public MutableLiveData<Void> codeSentResult = new MutableLiveData<>();

    public MutableLiveData<Void> resetPasswordResult = new MutableLiveData<>();

    public MutableLiveData<Void> bindEmailResult = new MutableLiveData<>();

    public MutableLiveData<Void> modifyPasswordResult = new MutableLiveData<>();

    public MutableLiveData<UserBean> userInfo = new MutableLiveData<>();

    public MutableLiveData<VipTimeBean> vipTime = new MutableLiveData<>();

    /**
     * Only fetchVipTime sends errors here; every other call leaves error handling to BaseObserver.
     */
    public MutableLiveData<ApiException> vipError = new MutableLiveData<>();

    public MutableLiveData<Void> logoutResult = new MutableLiveData<>();
    /**
     * Sends the code, email and new password. On success only resetPasswordResult is signalled,
     * and nothing is stored locally.
     */
    public void resetPassword(String code, String email, String password) {
        UserApi.Creator.create().resetPassword(code, email, password)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void setDisposable(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void handleData(@Nullable Void aVoid) {
                        resetPasswordResult.setValue(aVoid);
                    }
                });
    }

    public void register(String email, String password) {

        AccountApi.Creator.create().register(email, password)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void setDisposable(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void handleData(@Nullable Void aVoid) {
                        registerResult.setValue(aVoid);
                    }
                });
    }

    public void bindEmail(String code, String email, String password) {
        // Uses the shared bindAccount endpoint with the fixed "bindEmail" action string.
        UserApi.Creator.create().bindAccount(code, email, password, "bindEmail")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void setDisposable(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void handleData(@Nullable Void aVoid) {
                        bindEmailResult.setValue(aVoid);
                    }
                });
    }

    /**
     * Checks the given account and publishes either the VIP time or, on an API error, the
     * ApiException on vipError. Callers must observe both fields to see both outcomes.
     */
    public void fetchVipTime(String account) {
        AccountApi.Creator.create().checkAccount(account)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<VipTimeBean>() {
                    @Override
                    public void setDisposable(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void handleApiError(ApiException exception) {
                        vipError.setValue(exception);
                    }

                    @Override
                    public void handleData(@Nullable VipTimeBean vipTimeBean) {
                        vipTime.setValue(vipTimeBean);
                    }
                });
    }

    public void logout() {
        AccountApi.Creator.create().logOff()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void setDisposable(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void handleData(@Nullable Void aVoid) {
                        logoutResult.setValue(aVoid);
                    }
                });
    }


    /**
     * The push token from AppPrefs is sent along with the credentials.
     */
    public void login(String email, String password) {
        AccountApi.Creator.create().login(email, password, AppPrefs.getInstance().getUmengToken())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void setDisposable(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void handleApiError(ApiException exception) {
                        // Only delegates to super, so login errors get BaseObserver's default
                        // handling and loginResult is never set on failure.
                        super.handleApiError(exception);
                    }

                    @Override
                    public void handleData(@Nullable LoginBean loginBean) {
                        // Credentials and server session are stored first and loginResult is
                        // published last, so observers reading AppPrefs or UserCache see the new
                        // login. A login type of false marks an email login.
                        AppPrefs.getInstance().setEmail(email);
                        AppPrefs.getInstance().setAwardDay(loginBean.getAwardDay());
                        AppPrefs.getInstance().setPassword(password);
                        AppPrefs.getInstance().setLoginType(false);
                        AppPrefs.getInstance().setSession(loginBean.getSession());
                        AppPrefs.getInstance().setRd(loginBean.getRd());
                        // The numeric uid is stored as text, so a uid of 42 becomes "42".
                        UserCache.getInstance().setUserId(loginBean.getUid() + "");
                        loginResult.setValue(loginBean);
                    }
                });
    }

    public void sendCode(String type, String email) {
        // type is passed through unchanged and selects which code the server sends.
        AccountApi.Creator.create().getCode(type, email)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void setDisposable(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void handleData(@Nullable Void aVoid) {
                        codeSentResult.setValue(aVoid);
                    }
                });
    }

    public void fetchUserInfo() {
        UserApi.Creator.create().getUserInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    public void setDisposable(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void handleData(@Nullable UserBean userBean) {
                        // The user is cached before publishing, so code that reads UserCache when
                        // userInfo fires gets the same object.
                        UserCache.getInstance().setUser(userBean);
                        userInfo.setValue(userBean);
                    }
                });
    }

    public void changePassword(String oldPassword, String newPassword) {
        UserApi.Creator.create().changePassword(oldPassword, newPassword)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void setDisposable(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void handleData(@Nullable Void aVoid) {
                        modifyPasswordResult.setValue(aVoid);
                    }
                });
    }

    /**
     * Logs in by device id with the fixed platform string "android" and the push token; no
     * credentials are needed.
     */
    public void quickLogin() {

        AccountApi.Creator.create().deviceLogin(AppPrefs.getInstance().getDeviceId(),"android",AppPrefs.getInstance().getUmengToken())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void setDisposable(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void handleApiError(ApiException exception) {
                        super.handleApiError(exception);
                    }


                    @Override
                    public void handleData(@Nullable LoginBean loginBean) {
                        // Unlike login, the email comes from the response, no password is stored,
                        // and a login type of true marks a device login.
                        AppPrefs.getInstance().setEmail(loginBean.getEmail());
                        AppPrefs.getInstance().setLoginType(true);
                        AppPrefs.getInstance().setAwardDay(loginBean.getAwardDay());
                        AppPrefs.getInstance().setSession(loginBean.getSession());
                        AppPrefs.getInstance().setRd(loginBean.getRd());
                        UserCache.getInstance().setUserId(loginBean.getUid() + "");
                        quickLoginResult.setValue(loginBean);
                    }
                });
    }
}
