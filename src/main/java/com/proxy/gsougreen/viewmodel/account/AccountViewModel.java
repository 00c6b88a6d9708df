package com.proxy.gsougreen.viewmodel.account;

import androidx.annotation.Nullable;
import androidx.lifecycle.m;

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

    public m<LoginBean> loginResult = new m<>();

    public m<LoginBean> quickLoginResult = new m<>();

    public m<Void> smsCodeResult = new m<>();

    public m<Void> registerResult = new m<>();

    public m<Void> bindResult = new m<>();

    public m<Void> bindEmailResult = new m<>();

    public m<Void> modifyPasswordResult = new m<>();

    public m<UserBean> userInfo = new m<>();

    public m<VipTimeBean> vipTime = new m<>();

    public m<ApiException> vipError = new m<>();

    public m<Void> logoutResult = new m<>();
    public void bindPhone(String toString, String bindCode, String token) {
        UserApi.Creator.create().resetPassword(toString, bindCode, token)
                .subscribeOn(e.a.f0.a.b())
                .observeOn(e.a.x.b.a.a())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void setDisposable(e.a.y.b disposable) {

                    }

                    @Override
                    public void handleData(@Nullable Void aVoid) {
                        bindResult.setValue(aVoid);
                    }
                });
    }

    public void sendSmsCode(String phone, String type) {

        AccountApi.Creator.create().register(phone, type)
                .subscribeOn(e.a.f0.a.b())
                .observeOn(e.a.x.b.a.a())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void setDisposable(e.a.y.b disposable) {

                    }

                    @Override
                    public void handleData(@Nullable Void aVoid) {
                        smsCodeResult.setValue(aVoid);
                    }
                });
    }

    public void bindEmail(String toString, String smsCode, String token) {
        UserApi.Creator.create().bindAccount(toString, smsCode, token, "bindEmail")
                .subscribeOn(e.a.f0.a.b())
                .observeOn(e.a.x.b.a.a())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void setDisposable(e.a.y.b disposable) {

                    }

                    @Override
                    public void handleData(@Nullable Void aVoid) {
                        bindEmailResult.setValue(aVoid);
                    }
                });
    }

    public void fetchVipTime(String account) {
        AccountApi.Creator.create().checkAccount(account)
                .subscribeOn(e.a.f0.a.b())
                .observeOn(e.a.x.b.a.a())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<VipTimeBean>() {
                    @Override
                    public void setDisposable(e.a.y.b disposable) {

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
                .subscribeOn(e.a.f0.a.b())
                .observeOn(e.a.x.b.a.a())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void setDisposable(e.a.y.b disposable) {

                    }

                    @Override
                    public void handleData(@Nullable Void aVoid) {
                        logoutResult.setValue(aVoid);
                    }
                });
    }


    public void login(String email, String password) {
        AccountApi.Creator.create().login(email, password, AppPrefs.getInstance().getUmengToken())
                .subscribeOn(e.a.f0.a.b())
                .observeOn(e.a.x.b.a.a())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void setDisposable(e.a.y.b disposable) {

                    }

                    @Override
                    public void handleApiError(ApiException exception) {
                        super.handleApiError(exception);
                    }

                    @Override
                    public void handleData(@Nullable LoginBean loginBean) {
                        AppPrefs.getInstance().setEmail(email);
                        AppPrefs.getInstance().setAwardDay(loginBean.getAwardDay());
                        AppPrefs.getInstance().setPassword(password);
                        AppPrefs.getInstance().setLoginType(false);
                        AppPrefs.getInstance().setSession(loginBean.getSession());
                        AppPrefs.getInstance().setRd(loginBean.getRd());
                        UserCache.getInstance().setUserId(loginBean.getUid() + "");
                        loginResult.setValue(loginBean);
                    }
                });
    }

    public void register(String email, String code) {
        AccountApi.Creator.create().getCode(email, code)
                .subscribeOn(e.a.f0.a.b())
                .observeOn(e.a.x.b.a.a())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void setDisposable(e.a.y.b disposable) {

                    }

                    @Override
                    public void handleData(@Nullable Void aVoid) {
                        registerResult.setValue(aVoid);
                    }
                });
    }

    public void fetchUserInfo() {
        UserApi.Creator.create().getUserInfo()
                .subscribeOn(e.a.f0.a.b())
                .observeOn(e.a.x.b.a.a())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    public void setDisposable(e.a.y.b disposable) {

                    }

                    @Override
                    public void handleData(@Nullable UserBean userBean) {
                        UserCache.getInstance().setUser(userBean);
                        userInfo.setValue(userBean);
                    }
                });
    }

    public void changePassword(String oldPassword, String newPassword) {
        UserApi.Creator.create().changePassword(oldPassword, newPassword)
                .subscribeOn(e.a.f0.a.b())
                .observeOn(e.a.x.b.a.a())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<Void>() {
                    @Override
                    public void setDisposable(e.a.y.b disposable) {

                    }

                    @Override
                    public void handleData(@Nullable Void aVoid) {
                        modifyPasswordResult.setValue(aVoid);
                    }
                });
    }

    public void quickLogin() {

        AccountApi.Creator.create().deviceLogin(AppPrefs.getInstance().getDeviceId(),"android",AppPrefs.getInstance().getUmengToken())
                .subscribeOn(e.a.f0.a.b())
                .observeOn(e.a.x.b.a.a())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    public void setDisposable(e.a.y.b disposable) {

                    }

                    @Override
                    public void handleApiError(ApiException exception) {
                        super.handleApiError(exception);
                    }


                    @Override
                    public void handleData(@Nullable LoginBean loginBean) {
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
