package com.proxy.gsougreen.ui.account.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.e_2;
import com.blankj.utilcode.util.u;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.databinding.ProfileBinding;
import com.proxy.gsougreen.base.BaseActivity;
import com.proxy.gsougreen.bean.LoginBean;
import com.proxy.gsougreen.viewmodel.account.AccountPresenter;
import com.proxy.gsougreen.ui.main.activity.MainActivity;

/**
 * Registration screen: submit email and password, then log in with the same credentials.
 */
public class RegistActivity extends BaseActivity<ProfileBinding> {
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
        e_2.a(binding.titleLayout);
        binding.backButton.setOnClickListener(clickListener);
        binding.submitButton.setOnClickListener(clickListener);
        binding.togglePasswordButton.setOnClickListener(clickListener);
        observeRegisterResult();
        observeLoginSuccess();
    }


    //观察注册结果#onRegisterSuccess
    private void observeRegisterResult() {
        // Registration success arrives on smsCodeResult, the result paired here with the
        // sendSmsCode call in onClick.
        viewModel.smsCodeResult.observe(this, this::onRegisterSuccess);
    }

    //观察登录成功#onAutoLoginSuccess
    private void observeLoginSuccess() {
        viewModel.loginResult.observe(this, this::onAutoLoginSuccess);
    }

    //登录成功
    private void onAutoLoginSuccess(LoginBean loginBean) {
        ToastUtils.r("登录成功");
        com.blankj.utilcode.util.a.a(LoginActivity.class);
        // MainActivity is started only after login, not directly after registration.
        MainActivity.start(mActivity);
    }
    //注册成功
    private void onRegisterSuccess(Void unused) {
        ToastUtils.r("注册成功");
        // Reuses the email and password captured at submit time, not the current field contents.
        viewModel.login(email, password);
    }

    //点击事件
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_button) {
            finish();
        } else if (id == R.id.submit_button){
            // Email is checked before password. The first failing check shows its message and
            // stops the submit.
            email = binding.emailEdit.getText().toString();
            password = binding.passwordEdit.getText().toString();
            if (u.a(email)){
                ToastUtils.r("请输入邮箱");
                return;
            } else if (u.a(password)){
                ToastUtils.r("请输入密码");
                return;
            } else {
                viewModel.sendSmsCode(email,password);
            }
        } else if (id == R.id.toggle_password_button){
            // Toggles visibility of passwordEdit and keeps the cursor at the end.
            passwordVisible = !passwordVisible;
            binding.togglePasswordButton.setSelected(passwordVisible);
            binding.passwordEdit.setTransformationMethod(passwordVisible?HideReturnsTransformationMethod.getInstance():PasswordTransformationMethod.getInstance());
            binding.passwordEdit.setSelection(binding.passwordEdit.getText().toString().length());
        }
    }

    //启动RegistActivity
    public static void start(Activity context) {
        Intent starter = new Intent(context, RegistActivity.class);
        context.startActivity(starter);
    }
}
