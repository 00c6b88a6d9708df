/*
 * Lets a user reset a password by email. Tapping the code button sends a "reset_pass" code request
 * for the entered email, and submitting sends the code, email and new password to
 * AccountPresenter. Results return through two LiveData fields observed in initView. A sent code
 * starts a 60-second countdown on the code button, and a successful reset closes the screen. The
 * countdown timer is shared state: each new start cancels the previous timer, and onDestroy
 * cancels the last one.
 */
package com.proxy.gsougreen.ui.account.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.databinding.FormBinding;
import com.proxy.gsougreen.base.BaseActivity;
import com.proxy.gsougreen.viewmodel.account.AccountPresenter;

public class ForgetPasswordActivity extends BaseActivity<FormBinding> {
    private String verifyCode;
    private String email;
    private String newPassword;

    /**
     * The running countdown, kept so that a resend or onDestroy can cancel it; null until the
     * first code is sent.
     */
    private CountDownTimer countDownTimer;
    /**
     * Toggled by clear_name_button; when true, the codeEdit text is shown in plain form instead of
     * masked.
     */
    private boolean passwordVisible = false;

    private AccountPresenter viewModel = new AccountPresenter();

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = view -> onClick(view);

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forgetpassword;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.submitLayout);
        binding.clearPhoneButton.setOnClickListener(clickListener);
        binding.clearNameButton.setOnClickListener(clickListener);
        binding.submitText.setOnClickListener(clickListener);
        binding.hintText.setOnClickListener(clickListener);
        observeCodeResult();
        observeResetResult();
    }
    //观察重置密码返回
    private void observeResetResult() {
        // Observing with this activity as lifecycle owner delivers results only while it is
        // started and removes the observer when it is destroyed.
        viewModel.resetPasswordResult.observe(this, this::onResetSuccess);
    }
    //观察获取验证码返回
    private void observeCodeResult() {
        viewModel.codeSentResult.observe(this, this::onCodeSent);
    }
    //重置密码成功
    private void onResetSuccess(Void unused) {
        ToastUtils.showShort(getResources().getString(R.string.reset_password_success));
        finish();
    }
    //获取验证码成功
    private void onCodeSent(Void unused) {
        ToastUtils.showShort(getResources().getString(R.string.send_second_mail));
        startCountDown();
    }

    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_button) {
            finish();
        } else if (id == R.id.hint_text){

            // The email is read at each tap, so the request uses whatever phoneEdit holds at that
            // moment.
            email = binding.phoneEdit.getText().toString();
            if (ObjectUtils.isEmpty(email)){
                ToastUtils.showShort("请输入邮箱");
                return;
            } else {
                viewModel.sendCode("reset_pass",email);
            }
        } else if (id == R.id.submit_text){
            // The inputs come from three fields in turn: email from phoneEdit, code from nameEdit,
            // new password from codeEdit. The checks below stop at the first empty one, so with
            // all three empty only the email toast appears.
            email = binding.phoneEdit.getText().toString();
            verifyCode = binding.nameEdit.getText().toString();
            newPassword = binding.codeEdit.getText().toString();
            if (ObjectUtils.isEmpty(email)){
                ToastUtils.showShort("请输入邮箱");
                return;
            }else if (ObjectUtils.isEmpty(verifyCode)){
                ToastUtils.showShort("请输入邮箱验证码");
                return;
            }else if (ObjectUtils.isEmpty(newPassword)){
                ToastUtils.showShort("请输入密码");
                return;
            }else {
                viewModel.resetPassword(verifyCode,email,newPassword);
            }
        } else if (id == R.id.clear_name_button){
            passwordVisible = !passwordVisible;
            binding.clearNameButton.setSelected(passwordVisible);
            binding.codeEdit.setTransformationMethod(passwordVisible?HideReturnsTransformationMethod.getInstance():PasswordTransformationMethod.getInstance());
            // Swapping the transformation method moves the cursor to the start; this puts it back
            // after the last character.
            binding.codeEdit.setSelection(binding.codeEdit.getText().toString().length());
        }
    }

    //动态60s倒计时
    private void startCountDown(){
        // Cancelling first stops two timers from both writing to hintText when a code is resent
        // mid-countdown.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(60000,1000) {
            @Override
            public void onFinish() {
                // Restores the label and re-enables the button so another code can be requested.
                binding.hintText.setText("获取验证码");
                binding.hintText.setEnabled(true);
                binding.hintText.setSelected(false);
                countDownTimer.cancel();
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long l) {
                // Integer division truncates, so 59,400 ms left shows 59; the button stays
                // disabled and selected until onFinish.
                binding.hintText.setText(String.format("%ds后获取",l/1000));
                binding.hintText.setEnabled(false);
                binding.hintText.setSelected(true);
            }
        }.start();
    }

    public static void start(Activity context) {
        Intent starter = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止计时器
        if (countDownTimer != null) {
            // Stops further ticks so the callbacks do not touch the binding after the screen is
            // gone.
            countDownTimer.cancel();
        }
    }

}
