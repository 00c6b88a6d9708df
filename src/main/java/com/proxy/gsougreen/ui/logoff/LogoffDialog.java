/*
 * Confirms account deletion. initView attaches one click listener to three text views and
 * subscribes to the presenter's logoutResult. The listener routes by the ids cancelView,
 * confirmView and titleView. When logoutResult emits, onLogoffSuccess stops an active proxy, wipes
 * the stored credentials, session and cached user, and opens LoginActivity.
 */
package com.proxy.gsougreen.ui.logoff;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BasesDialogFragemnt;
import com.proxy.gsougreen.bean.WebBean;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.config.GlobalState;
import com.proxy.gsougreen.config.UserCache;
import com.proxy.gsougreen.databinding.CheckBoxBinding;
import com.proxy.gsougreen.ui.account.activity.LoginActivity;
import com.proxy.gsougreen.ui.web.activity.UrlWebActivity;
import com.proxy.gsougreen.viewmodel.account.AccountPresenter;
import com.proxy.turtle.ProxyManager;

public class LogoffDialog extends BasesDialogFragemnt<CheckBoxBinding> {

    /**
     * Created together with the fragment, so the observer registered in initView and the logout()
     * call both use this one presenter.
     */
    private AccountPresenter viewModel = new AccountPresenter();

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = view -> onViewClick(view);

    private void observeViewModel() {
        // Using the fragment as the lifecycle owner means the observer is removed automatically
        // when the fragment is destroyed.
        viewModel.logoutResult.observe(this, v -> onLogoffSuccess(v));
    }

    private void onLogoffSuccess(Void v) {
        // The proxy is stopped only when connectionState is 2, and this happens before any stored
        // account data is cleared.
        if (GlobalState.connectionState == 2) {
            ToastUtils.showShort("加速已断开");
            ProxyManager.getInstance().stopProxy();
        }

        ToastUtils.showShort("注销成功");

        // Password and email are overwritten first, then the session is cleared, the login type is
        // stored and the cached user is dropped.
        AppPrefs.getInstance().setPassword("");
        AppPrefs.getInstance().setEmail("");
        AppPrefs.getInstance().clearSession();
        AppPrefs.getInstance().setLoginType(true);
        UserCache.getInstance().clearUser();
        // Opening the login screen is the last step, after all stored account data is gone; this
        // handler does not dismiss the dialog itself.
        LoginActivity.start(getActivity());
    }

    private void onViewClick(View view) {

        // Every button, cancel included, passes DebouncingUtils (10000 ms) first. When it returns
        // false the click is ignored.
        if (!DebouncingUtils.isValid(view, 10000)) {
            return;
        }

        switch (view.getId()) {
            case R.id.cancelView:
                dismissAllowingStateLoss();
                break;
            case R.id.confirmView:

                // logout() is reached only while checkBox is checked. Otherwise the click ends
                // after the toast.
                if (!binding.checkBox.isChecked()) {
                    ToastUtils.showShort("请先确认并同意《帐号注销协议》");
                    return;
                }

                // The outcome comes back through logoutResult rather than as a return value, so
                // success handling lives in onLogoffSuccess.
                viewModel.logout();
                break;
            case R.id.titleView:
                // getInitBean() and getLogoff() must be non-null here. The page title is fixed,
                // and the URL comes from the logoff policy field.
                UrlWebActivity.start(getActivity(), new WebBean("帐号注销", AppPrefs.getInstance().getInitBean().getLogoff().getPolicy()));
                break;
        }
    }

    public static LogoffDialog newInstance() {
        Bundle args = new Bundle();
        LogoffDialog fragment = new LogoffDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public boolean isBottom() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_destroy_account;
    }

    @Override
    protected void initView() {
        binding.actionText.setOnClickListener(clickListener);
        binding.titleText.setOnClickListener(clickListener);
        binding.descriptionText.setOnClickListener(clickListener);

        // The observer is registered only after the listeners are set, and it is registered once
        // per initView call.
        observeViewModel();
    }
}
