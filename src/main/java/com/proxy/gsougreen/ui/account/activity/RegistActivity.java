/*
 * Registration screen that, after a successful register, logs in with the same credentials and
 * moves on to the main screen. Submit validates the input and calls register. registerResult then
 * triggers login with the email and password kept in fields since submit. loginResult then
 * finishes any LoginActivity and starts MainActivity. Both observers are attached in initView, so
 * each result reaches this activity while it is started.
 */
package com.proxy.gsougreen.ui.account.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.databinding.ProfileBinding;
import com.proxy.gsougreen.base.BaseActivity;
import com.proxy.gsougreen.bean.LoginBean;
import com.proxy.gsougreen.viewmodel.account.AccountPresenter;
import com.proxy.gsougreen.ui.main.activity.MainActivity;

public class RegistActivity extends BaseActivity<ProfileBinding> {
    /**
     * Captured on submit and reused by onRegisterSuccess for the follow-up login, so they must be
     * set before register is called.
     */
    private String email;
    private String password;
    private boolean passwordVisible = false;
    private AccountPresenter viewModel = new AccountPresenter();

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = view -> onClick(view);

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.infoLayout);
        binding.infoImage.setOnClickListener(clickListener);
        binding.submitText.setOnClickListener(clickListener);
        binding.avatarImage.setOnClickListener(clickListener);
        observeRegisterResult();
        observeLoginSuccess();
    }


    //观察注册结果#onRegisterSuccess
    private void observeRegisterResult() {
        // Registration success arrives on registerResult, the result paired here with the
        // register call in onClick.
        viewModel.registerResult.observe(this, this::onRegisterSuccess);
    }

    //观察登录成功#onAutoLoginSuccess
    private void observeLoginSuccess() {
        viewModel.loginResult.observe(this, this::onAutoLoginSuccess);
    }

    //登录成功
    private void onAutoLoginSuccess(LoginBean loginBean) {
        ToastUtils.showShort("登录成功");
        // Closing LoginActivity stops Back on the main screen from returning to the login screen.
        com.blankj.utilcode.util.ActivityUtils.finishActivity(LoginActivity.class);
        MainActivity.start(mActivity);
    }
    //注册成功
    private void onRegisterSuccess(Void unused) {
        ToastUtils.showShort("注册成功");
        // Logs in with the credentials from the last submit; the result arrives on loginResult and
        // is handled by onAutoLoginSuccess.
        viewModel.login(email, password);
    }

    //点击事件
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.submit_button){
            email = binding.emailText.getText().toString();
            password = binding.nameText.getText().toString();
            // Email is checked before password; the first empty one shows a toast and no request
            // is sent.
            if (ObjectUtils.isEmpty(email)){
                ToastUtils.showShort("请输入邮箱");
                return;
            } else if (ObjectUtils.isEmpty(password)){
                ToastUtils.showShort("请输入密码");
                return;
            } else {
                viewModel.register(email,password);
            }
        } else if (id == R.id.toggle_password_button){
            passwordVisible = !passwordVisible;
            // avatarImage's selected state mirrors visibility. The cursor is moved to the end
            // because swapping the transformation method resets it to the start.
            binding.avatarImage.setSelected(passwordVisible);
            binding.nameText.setTransformationMethod(passwordVisible?HideReturnsTransformationMethod.getInstance():PasswordTransformationMethod.getInstance());
            binding.nameText.setSelection(binding.nameText.getText().toString().length());
        }
    }

    //启动RegistActivity
    public static void start(Activity context) {
        Intent starter = new Intent(context, RegistActivity.class);
        context.startActivity(starter);
    }
}
