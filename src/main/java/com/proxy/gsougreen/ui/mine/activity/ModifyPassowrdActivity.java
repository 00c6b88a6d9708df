/*
 * Lets the user change the account password by entering the old and the new one. Clicks go through
 * one debounced listener. The submit branch checks both inputs and calls changePassword, and
 * modifyPasswordResult then drives onPasswordChanged, which saves the new password in AppPrefs,
 * shows a toast and closes the screen. Two eye controls each toggle plain-text display for one
 * input, each with its own flag.
 */
package com.proxy.gsougreen.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.databinding.FeedbackBinding;
import com.proxy.gsougreen.base.BaseActivity;
import com.proxy.gsougreen.viewmodel.account.AccountPresenter;

public class ModifyPassowrdActivity extends BaseActivity<FeedbackBinding> {
    private boolean oldPasswordVisible = false;
    private boolean newPasswordVisible = false;
    /**
     * newPassword is read again in onPasswordChanged after the request returns, so it holds the
     * value from the last submit click.
     */
    private String oldPassword, newPassword;
    private AccountPresenter viewModel = new AccountPresenter();

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> onClick(v);

    /**
     * Saves the newPassword captured at the last submit click; the response value is not read.
     */
    private void onPasswordChanged(Void response) {
        AppPrefs.getInstance().setPassword(newPassword);
        ToastUtils.showShort(getResources().getString(R.string.reset_success));
        finish();
    }

    private void onClick(View v) {
        // Every branch, back included, runs only when DebouncingUtils.isValid(v, 1000) is true.
        if (!DebouncingUtils.isValid(v, 1000)) return;
        switch (v.getId()) {
            case R.id.action_btn:
                // The new password comes from contentEdit and the old one from contactEdit. Only
                // emptiness is checked, the old password first.
                newPassword = binding.contentEdit.getText().toString();
                oldPassword = binding.contactEdit.getText().toString();
                if (ObjectUtils.isEmpty(oldPassword)) {
                    ToastUtils.showShort("请输入原密码");
                    return;
                }
                if (ObjectUtils.isEmpty(newPassword)) {
                    ToastUtils.showShort("请输入新密码");
                    return;
                }
                viewModel.changePassword(oldPassword, newPassword);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.confirm_password_eye:

                // This toggle drives contactEdit, the old-password input, and mirrors its flag on
                // imageOne's selected state. The input shows plain text only while the flag is
                // true.
                oldPasswordVisible = !oldPasswordVisible;
                binding.imageOne.setSelected(oldPasswordVisible);
                binding.contactEdit.setTransformationMethod(!oldPasswordVisible ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                // 光标移至末尾
                binding.contactEdit.setSelection(binding.contactEdit.getText().toString().length());
                break;
            case R.id.password_eye:
                // Same toggle for contentEdit, the new-password input, with imageThree showing the
                // state.
                newPasswordVisible = !newPasswordVisible;
                binding.imageThree.setSelected(newPasswordVisible);
                binding.contentEdit.setTransformationMethod(!newPasswordVisible ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                // 光标移至末尾
                binding.contentEdit.setSelection(binding.contentEdit.getText().toString().length());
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
        BarUtils.addMarginTopEqualStatusBarHeight(binding.pickerLayout);
        binding.imageTwo.setOnClickListener(clickListener);
        binding.imageOne.setOnClickListener(clickListener);
        binding.imageThree.setOnClickListener(clickListener);
        binding.submitText.setOnClickListener(clickListener);
        // Observed for this activity's lifecycle, so a result that arrives after it is destroyed
        // is not delivered.
        observePasswordChange();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_password;
    }
}
