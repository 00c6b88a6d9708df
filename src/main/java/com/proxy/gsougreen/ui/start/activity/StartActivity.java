/*
 * Drives app launch as a chain of steps. Once the user agreement is accepted, it quits if a system
 * HTTP proxy is set, fetches the API host, runs system init, checks for updates and then logs in,
 * opening the main screen on success. Each step is a callback or LiveData result that triggers the
 * next, so initView registers every observer before initAppStart can start the chain. A failed
 * update check, or a "no_update_app" event with the value "update", both lead to checkLoginState.
 * Quick login and password login both end in MainActivity.
 */
package com.proxy.gsougreen.ui.start.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.proxy.gsougreen.BeeApplication;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BaseActivity;
import com.proxy.gsougreen.bean.CheckAppBean;
import com.proxy.gsougreen.bean.InitBean;
import com.proxy.gsougreen.bean.LoginBean;
import com.proxy.gsougreen.common.GoCode;
import com.proxy.gsougreen.common.LiveDataBus;
import com.proxy.gsougreen.config.ApiHostMgr;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.config.LineMgr;
import com.proxy.gsougreen.databinding.BaseSimpleBinding;
import com.proxy.gsougreen.callback.ResultCallback;
import com.proxy.gsougreen.network.ApiException;
import com.proxy.gsougreen.ui.account.activity.LoginActivity;
import com.proxy.gsougreen.ui.main.activity.MainActivity;
import com.proxy.gsougreen.viewmodel.about.AboutViewModel;
import com.proxy.gsougreen.viewmodel.account.AccountPresenter;

public class StartActivity extends BaseActivity<BaseSimpleBinding> {

    /**
     * systemViewModel drives host init and update checks, and loginViewModel drives both kinds of
     * login.
     */
    private final AboutViewModel systemViewModel = new AboutViewModel();
    private final AccountPresenter loginViewModel = new AccountPresenter();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        observeInitEvents();
        observeLoginEvents();
        observeLoginResult();
        observeUpdateEvents();

        //接受用户协议后进入App
        LiveDataBus.get().with("agreement", boolean.class).observe(this, this::onAgreementAccepted);

        //no_update_app 标识
        LiveDataBus.get().with("no_update_app", String.class).observe(this, this::handleNoUpdateApp);

        // Without prior agreement only the dialog is shown, and the chain waits for the
        // "agreement" event.
        if (AppPrefs.getInstance().isAgreed()) {
            initAppStart();
        } else {
            GoCode.showAgreementDialog(mActivity);
        }
    }

    private void onAgreementAccepted(Boolean agreed) {
        if (agreed) {
            // initServices is called only on this acceptance path; the already-agreed path in
            // initView goes straight to initAppStart.
            BeeApplication.initServices();
            initAppStart();
        }
    }

    private void handleNoUpdateApp(String result) {
        if (result.equals("update")) checkLoginState();
    }

    /**
     * Host fetch failure shows the user tip dialog; success goes on to initSystem.
     */
    private void initAppStart() {
        // 开启App后判断是否有代理开启
        if (isProxyEnabled(mActivity)) com.blankj.utilcode.util.AppUtils.exitApp();
        // 开启App后请求分流域名
        ApiHostMgr.getInstance().fetchHost(new ResultCallback() {
            @Override
            public void onFail(String msg) {
                GoCode.goUserTipDialog(mActivity);
            }

            @Override
            public void onSuccess() {
                // Init results come back through initResult and initError, which observeInitEvents
                // registered earlier.
                systemViewModel.initSystem();
            }
        });
    }

    private void observeInitEvents() {
        // An init error shows the same tip dialog as a failed host fetch.
        systemViewModel.initResult.observe(this, this::onInitComplete);
        systemViewModel.initError.observe(this, this::showUserTip);
    }

    /**
     * The InitBean is not read; any init result only triggers checkUpdate.
     */
    private void onInitComplete(InitBean data) {
        systemViewModel.checkUpdate();
    }

    /**
     * 判断设备是否开启了代理
     *
     * @return 默认返回false
     */
    public static boolean isProxyEnabled(Context context) {
        String proxyAddress;
        int proxyPort;

        // 判断安卓的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // On API 14 and above, the JVM proxy properties are read and a missing port becomes
            // -1; a non-numeric port makes parseInt throw NumberFormatException.
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = android.net.Proxy.getHost(context);
            proxyPort = android.net.Proxy.getPort(context);
        }

        // A proxy is reported only when both the host is non-empty and the port is not -1; for
        // example, a host with no port property gives port -1 and the result is false.
        return !TextUtils.isEmpty(proxyAddress) && (proxyPort != -1);
    }

    private void showUserTip(ApiException message) {
        GoCode.goUserTipDialog(mActivity);
    }

    private void observeUpdateEvents() {
        systemViewModel.updateResult.observe(this, this::showUpdateDialog);
        // A failed update check does not stop startup, because it goes straight on to login.
        systemViewModel.updateError.observe(this, this::onUpdateRetry);
    }

    private void showUpdateDialog(CheckAppBean data) {
        GoCode.updateAppDialog(mActivity, data);
    }

    private void onUpdateRetry(ApiException message) {
        checkLoginState();
    }

    /**
     * Lines are fetched first. On first launch the first-run flag is cleared and quick login runs.
     * Stored email and password are used only when both are non-empty; otherwise the login screen
     * opens.
     */
    private void checkLoginState() {
        // fetchLines is started before every login branch and is not waited on here.
        LineMgr.getInstance().fetchLines();
        // The first-run flag is cleared before quick login, so later launches fall through to the
        // login-type or stored-credential branches.
        if (AppPrefs.getInstance().isAppFirst()) {
            AppPrefs.getInstance().setAppFirst(false);
            loginViewModel.quickLogin();
        } else if (AppPrefs.getInstance().isLoginType()) {
            loginViewModel.quickLogin();
        } else {
            String email = AppPrefs.getInstance().getEmail();
            String pwd = AppPrefs.getInstance().getPassword();
            if (ObjectUtils.isNotEmpty(email) && ObjectUtils.isNotEmpty(pwd)) loginViewModel.login(email, pwd);
            else LoginActivity.start(mActivity);
        }
    }

    private void observeLoginEvents() {
        // Quick-login and password-login results are observed separately, but both open
        // MainActivity without reading the LoginBean.
        loginViewModel.quickLoginResult.observe(this, this::openMainFromLogin);
    }

    private void openMainFromLogin(LoginBean data) {
        MainActivity.start(mActivity);
    }

    private void observeLoginResult() {
        loginViewModel.loginResult.observe(this, this::openMainAfterLogin);
    }

    private void openMainAfterLogin(LoginBean data) {
        MainActivity.start(mActivity);
    }
}
