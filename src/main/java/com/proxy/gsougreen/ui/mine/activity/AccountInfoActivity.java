/*
 * Account settings screen covering email binding, password change, sign-out and an account-removal
 * dialog. Password change requires a bound email, and the removal row is enabled only when the
 * init bean's logoff switch is 1. Sign-out stops a proxy that is in state 2, clears the session
 * and user cache, and opens the login screen. onResume refreshes row visibility from stored prefs,
 * so changes made on other screens show on return.
 */
package com.proxy.gsougreen.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.config.GlobalState;
import com.proxy.gsougreen.config.UserCache;
import com.proxy.gsougreen.base.BaseActivity;
import com.proxy.gsougreen.common.GoCode;
import com.proxy.gsougreen.databinding.ItemProfileBinding;
import com.proxy.gsougreen.ui.account.activity.LoginActivity;
import com.proxy.turtle.ProxyManager;

public class AccountInfoActivity extends BaseActivity<ItemProfileBinding> {
    /**
     * One listener for all rows; handleClick dispatches by view id and ignores unknown ids.
     */
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::handleClick;

    private void handleClick(View v) {
        switch (v.getId()) {
            case R.id.title_back: {
                finish();
                break;
            }
            case R.id.bind_email_row: {
                BindEmailActivity.start(mActivity);
                break;
            }
            // Changing the password requires a bound email. When it is empty, only a toast is
            // shown.
            case R.id.name_text: {
                if (ObjectUtils.isEmpty(UserCache.getInstance().getUser().getEmail())) {
                    ToastUtils.showShort("请先绑定邮箱");
                } else {
                    ModifyPassowrdActivity.start(mActivity);
                }
                break;
            }
            case R.id.sign_out_row: {
                // Only a fully connected proxy (state 2) is stopped; a connecting one is left as
                // it is.
                if(GlobalState.connectionState == 2) {
                    ToastUtils.showShort("加速已断开");
                    ProxyManager.getInstance().stopProxy();
                }

                // Session and user data are cleared before the login screen opens, so it starts
                // with no stored user.
                AppPrefs.getInstance().clearSession();
                AppPrefs.getInstance().setLoginType(true);
                UserCache.getInstance().clearUser();

                LoginActivity.start(mActivity);

                break;
            }
            case R.id.destroy_button: {
                GoCode.showDestroyDialog(mActivity);
                break;
            }
        }
    }

    /**
     * Each branch only ever hides the email row or shows the password row; neither one restores
     * the opposite visibility.
     */
    private void refreshButtons() {
        if (ObjectUtils.isNotEmpty(AppPrefs.getInstance().getEmail())) {
            binding.header.setVisibility(View.GONE);
        }

        if (AppPrefs.getInstance().isLoggedIn()) {
            binding.nameText.setVisibility(View.VISIBLE);
        }
    }

    public static void start(Activity context) {
        context.startActivity(new Intent(context, AccountInfoActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.actionRow);

        binding.avatar.setOnClickListener(clickListener);

        // The removal row stays in its layout visibility and has no listener unless the switch
        // equals 1.
        if(AppPrefs.getInstance().getInitBean().getLogoff().getSwitchX() == 1) {
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setOnClickListener(clickListener);
        }

        binding.nameText.setOnClickListener(clickListener);
        binding.header.setOnClickListener(clickListener);
        binding.content.setOnClickListener(clickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so binding an email elsewhere hides its row here.
        refreshButtons();
    }
}
