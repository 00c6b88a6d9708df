/*
 * A thin layer the UI calls for account actions. Every public method forwards its arguments
 * unchanged to an AccountViewModel created through createModel, and the constructor republishes
 * that model's LiveData objects as its own fields. Because the same objects are shared, whatever
 * the model sets after a network call reaches observers of these fields directly.
 */
package com.proxy.gsougreen.viewmodel.account;

import androidx.lifecycle.MutableLiveData;

import com.proxy.gsougreen.base.mvp.BaseViewModel;
import com.proxy.gsougreen.bean.LoginBean;
import com.proxy.gsougreen.bean.UserBean;
import com.proxy.gsougreen.bean.VipTimeBean;
import com.proxy.gsougreen.network.ApiException;

public class AccountPresenter extends BaseViewModel<AccountViewModel> {
    public MutableLiveData<LoginBean> loginResult;

    public MutableLiveData<LoginBean> quickLoginResult;

    /**
     * Void channels only signal that a call succeeded; the value they carry is null.
     */
    public MutableLiveData<Void> registerResult;

    public MutableLiveData<Void> codeSentResult;

    public MutableLiveData<Void> resetPasswordResult;

    public MutableLiveData<UserBean> userInfo;

    public MutableLiveData<VipTimeBean> vipTime;

    /**
     * Receives API errors from fetchVipTime only.
     */
    public MutableLiveData<ApiException> vipError;

    public MutableLiveData<Void> bindEmailResult;

    public MutableLiveData<Void> modifyPasswordResult;

    public MutableLiveData<Void> logoutResult;

    public void resetPassword(String code, String email, String password) {
        model.resetPassword(code, email, password);
    }

    public void register(String email, String password) {
        model.register(email, password);
    }

    public void bindEmail(String code, String email, String password) {
        model.bindEmail(code, email, password);
    }

    public void fetchVipTime(String account) {
        model.fetchVipTime(account);
    }


    public void logout() {
        model.logout();
    }


    public void login(String email, String password) {
        model.login(email, password);
    }

    public void sendCode(String type, String email) {
        model.sendCode(type, email);
    }

    @Override
    protected AccountViewModel createModel() {
        return new AccountViewModel();
    }

    /**
     * Reads the model's fields, so it depends on model already being assigned when this body runs.
     * The fields are never reassigned afterwards, so observers attached to them stay valid.
     */
    public AccountPresenter() {
        loginResult = model.loginResult;
        quickLoginResult = model.quickLoginResult;
        registerResult = model.registerResult;
        codeSentResult = model.codeSentResult;
        resetPasswordResult = model.resetPasswordResult;
        userInfo = model.userInfo;
        vipTime = model.vipTime;
        vipError = model.vipError;
        bindEmailResult = model.bindEmailResult;
        modifyPasswordResult = model.modifyPasswordResult;
        logoutResult = model.logoutResult;
    }

    public void fetchUserInfo() {
        model.fetchUserInfo();
    }

    public void changePassword(String oldPassword, String newPassword) {
        model.changePassword(oldPassword, newPassword);
    }

    public void quickLogin() {
        model.quickLogin();
    }
}
