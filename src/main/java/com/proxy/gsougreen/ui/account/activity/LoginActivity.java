/*
 * Login screen offering email/password login, one-tap quick login, links to registration and
 * password reset, and agreement text whose title markers open web pages. Both login paths require
 * the agreement checkbox to be ticked. Success on either loginResult or quickLoginResult shows a
 * toast and opens MainActivity. Taps from five views go through one listener, which drops taps
 * repeated within 1000 ms before switching on the view id. setupAgreementLinks replaces actionText
 * with spanned text built by buildAgreementText.
 */
package com.proxy.gsougreen.ui.account.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.databinding.UserInfoBinding;
import com.proxy.gsougreen.base.BaseActivity;
import com.proxy.gsougreen.bean.LoginBean;
import com.proxy.gsougreen.bean.WebBean;
import com.proxy.gsougreen.viewmodel.account.AccountPresenter;
import com.proxy.gsougreen.ui.main.activity.MainActivity;
import com.proxy.gsougreen.ui.web.activity.UrlWebActivity;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity<UserInfoBinding> {
    private AccountPresenter viewModel = new AccountPresenter();
    private boolean passwordVisible = false;
    private String email;
    private String password;

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = view -> onClick(view);

    /**
     * Marker strings to make clickable inside actionText; filled in setupAgreementLinks before the
     * text is built.
     */
    private final List<String> agreementTexts = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.infoLayout);
        binding.detailText.setOnClickListener(clickListener);
        binding.titleText.setOnClickListener(clickListener);
        binding.remarkText.setOnClickListener(clickListener);
        binding.avatarImage.setOnClickListener(clickListener);
        binding.badgeImage.setOnClickListener(clickListener);

        setupAgreementLinks();
        observeLoginResult();
        observeAutoLogin();
    }
    //设置用户协议
    private void setupAgreementLinks() {
        // The layout's own text is the base, and spans are laid over the markers found in it.
        String fullText = binding.actionText.getText().toString();
        agreementTexts.add("《用户协议》");
        agreementTexts.add("《隐私政策》");
        binding.actionText.setText(buildAgreementText(fullText, agreementTexts));
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        binding.actionText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //设置点击事件
    private void onClick(View view) {
        // Clicks are dropped whenever DebouncingUtils.isValid(view, 1000) returns false.
        if (!DebouncingUtils.isValid(view, 1000)) {
            return;}
        int id = view.getId();
        if (id == R.id.verify_button) {
            // Flips editPhone between plain and masked text and marks avatarImage as selected to
            // match. The cursor is then moved to the end because swapping the transformation
            // resets it.
            passwordVisible = !passwordVisible;
            binding.avatarImage.setSelected(passwordVisible);
            binding.editPhone.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            binding.editPhone.setSelection(binding.editPhone.getText().toString().length());
        } else if (id == R.id.detail_text) {
            RegistActivity.start(mActivity);
        } else if (id == R.id.remark_text) {
            ForgetPasswordActivity.start(mActivity);
        }else if (id == R.id.quick_login_button ){
            quickLogin();
        } else if (id == R.id.badge_image ){
            // Checks run in order: email, password, then the agreement checkbox. The first failure
            // shows a toast and returns without sending a request.
            email = binding.editName.getText().toString();
            password = binding.editPhone.getText().toString();
            LogUtils.e("点击");
            if (ObjectUtils.isEmpty(email)){
                ToastUtils.showShort("请输入邮箱");
                return;
            } else if (ObjectUtils.isEmpty(password)){
                ToastUtils.showShort("请输入密码");
                return;
            }else if (!binding.checkBox.isChecked()){
                ToastUtils.showShort("登录前请先确认并同意隐私协议条款");
                return;
            }else {
                viewModel.login(email,password);
            }
        }
    }

    //一键登录
    private void quickLogin() {
        //判断是否勾选隐私协议
        if (!binding.checkBox.isChecked()){
            // This is the same checkbox gate as the password path, so neither path calls the
            // presenter before the agreement is accepted.
            ToastUtils.showShort("登录前请先确认并同意隐私协议条款");
            return;
        }
        viewModel.quickLogin();
    }
    //观察登录是否成功#onLoginSuccess
    private void observeLoginResult() {
        viewModel.loginResult.observe(this, this::onLoginSuccess);
    }
    //登录成功#startMainActivity
    private void onLoginSuccess(LoginBean loginBean) {
        ToastUtils.showShort("登录成功");
        MainActivity.start(mActivity);
    }
    //登录成功#startMainActivity
    private void onAutoLoginSuccess(LoginBean loginBean) {
        ToastUtils.showShort("登录成功");
        MainActivity.start(mActivity);
    }

    //启动LoginActivity
    public static void start(Activity mActivity) {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK discards the existing task so the login screen becomes its only
        // activity, and finish() also ends the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mActivity.startActivity(intent);
        mActivity.finish();
    }
    //点击文字变蓝并监听跳转
    private CharSequence buildAgreementText(String fullText, List<String> clickableTexts) {
        // Null or empty layout text gives an empty result, so no spans are built.
        if (TextUtils.isEmpty(fullText)) {
            return "";
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);
        for (String targetText : clickableTexts) {
            // Every start index is tried, so each occurrence of a marker gets its own span, not
            // only the first. For example, in "同意《用户协议》" the six-character marker "《用户协议》" matches
            // at index 2 and is spanned from 2 to 8.
            for (int startIndex = 0; startIndex < fullText.length(); startIndex++) {
                // The match is case-sensitive, and regionMatches returns false when the marker
                // would run past the end of the text, so the loop needs no extra bounds check.
                if (fullText.regionMatches(false, startIndex, targetText, 0, targetText.length())) {
                    spannable.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            // Any marker containing "用户" opens the agreement URL, and any other
                            // marker opens the privacy URL. Both URLs are read from AppPrefs' init
                            // data at tap time, not when the span is built.
                            if (targetText.contains("用户")) {
                                String html = AppPrefs.getInstance().getInitBean().getAgreementUrl();
                                UrlWebActivity.start(mActivity, new WebBean("用户协议", html));
                            } else {
                                String html = AppPrefs.getInstance().getInitBean().getPrivacyUrl();
                                UrlWebActivity.start(mActivity, new WebBean("隐私协议", html));
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Draws the marker in main_blue with the default underline removed.
                            ds.setColor(getResources().getColor(R.color.main_blue));
                            ds.setUnderlineText(false);
                        }
                    }, startIndex, startIndex + targetText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        return spannable;
    }
    //观察一键登录是否成功#onAutoLoginSuccess
    private void observeAutoLogin() {
        viewModel.quickLoginResult.observe(this, this::onAutoLoginSuccess);
    }
}
