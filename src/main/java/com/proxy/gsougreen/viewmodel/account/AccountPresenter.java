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

    public MutableLiveData<Void> smsCodeResult;

    public MutableLiveData<Void> registerResult;

    public MutableLiveData<Void> bindResult;

    public MutableLiveData<UserBean> userInfo;

    public MutableLiveData<VipTimeBean> vipTime;

    public MutableLiveData<ApiException> vipError;

    public MutableLiveData<Void> bindEmailResult;

    public MutableLiveData<Void> modifyPasswordResult;

    public MutableLiveData<Void> logoutResult;

    public void bindPhone(String toString, String bindCode, String token) {
        model.bindPhone(toString, bindCode, token);
    }

    public void sendSmsCode(String phone, String type) {
        model.sendSmsCode(phone, type);
    }

    public void bindEmail(String toString, String smsCode, String token) {
        model.bindEmail(toString, smsCode, token);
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

    public void register(String email, String code) {
        model.register(email, code);
    }

    @Override
    protected AccountViewModel createModel() {
        return new AccountViewModel();
    }

    public AccountPresenter() {
        loginResult = model.loginResult;
        quickLoginResult = model.quickLoginResult;
        smsCodeResult = model.smsCodeResult;
        registerResult = model.registerResult;
        bindResult = model.bindResult;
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
