package com.proxy.gsougreen.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.e_2;
import com.blankj.utilcode.util.h;
import com.blankj.utilcode.util.u;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.databinding.FeedbackBinding;
import com.proxy.gsougreen.base.BaseActivity;
import com.proxy.gsougreen.viewmodel.account.AccountPresenter;

/**
 * The stored password in AppPrefs changes only when modifyPasswordResult fires.
 */
public class ModifyPassowrdActivity extends BaseActivity<FeedbackBinding> {
    /**
     * Each field has its own flag, so showing one password never reveals the other.
     */
    private boolean oldPasswordVisible = false;
    private boolean newPasswordVisible = false;
    private String oldPassword, newPassword;
    private AccountPresenter viewModel = new AccountPresenter();

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> onClick(v);

    /**
     * This saves newPassword as read at the last submit click, not the current field text, so
     * edits made while the request runs are not stored.
     */
    private void onPasswordChanged(Void response) {
        AppPrefs.getInstance().setPassword(newPassword);
        ToastUtils.r(getResources().getString(R.string.reset_success));
        finish();
    }

    private void onClick(View v) {
        // Every branch, back included, runs only when h.b(v, 1000) returns true.
        if (!h.b(v, 1000)) return;
        switch (v.getId()) {
            case R.id.action_btn:
                newPassword = binding.newPasswordInput.getText().toString();
                oldPassword = binding.oldPasswordInput.getText().toString();
                // The old password is checked first, so when both are empty only the old-password
                // toast shows.
                if (u.a(oldPassword)) {
                    ToastUtils.r("请输入原密码");
                    return;
                }
                if (u.a(newPassword)) {
                    ToastUtils.r("请输入新密码");
                    return;
                }
                // Both values are sent exactly as entered. Emptiness is the only local check.
                viewModel.changePassword(oldPassword, newPassword);
                break;
            case R.id.back_btn:
                finish();
                break;
            // confirm_password_eye toggles the old-password field, and password_eye below toggles
            // the new one. Each uses its own visibility flag.
            case R.id.confirm_password_eye:

                oldPasswordVisible = !oldPasswordVisible;
                binding.oldPasswordEye.setSelected(oldPasswordVisible);
                binding.oldPasswordInput.setTransformationMethod(!oldPasswordVisible ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                // 光标移至末尾
                binding.oldPasswordInput.setSelection(binding.oldPasswordInput.getText().toString().length());
                break;
            case R.id.password_eye:
                newPasswordVisible = !newPasswordVisible;
                binding.newPasswordEye.setSelected(newPasswordVisible);
                binding.newPasswordInput.setTransformationMethod(!newPasswordVisible ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                // 光标移至末尾
                binding.newPasswordInput.setSelection(binding.newPasswordInput.getText().toString().length());
                break;
            default:
                break;
        }
    }

    private void observePasswordChange() {
        viewModel.modifyPasswordResult.observe(this, this::onPasswordChanged);
    }

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,ModifyPassowrdActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        e_2.a(binding.headerLayout);
        binding.backButton.setOnClickListener(clickListener);
        binding.oldPasswordEye.setOnClickListener(clickListener);
        binding.newPasswordEye.setOnClickListener(clickListener);
        binding.submitButton.setOnClickListener(clickListener);
        observePasswordChange();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_password;
    }
}
