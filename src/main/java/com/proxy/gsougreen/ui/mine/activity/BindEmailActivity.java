/*
 * Runs the email binding screen. It requests a code for the typed address, binds the address with
 * that code and a password, then logs in with the same address and password. One click listener
 * dispatches by view id, and three AccountPresenter results drive the rest: codeSentResult starts
 * the resend countdown, bindEmailResult triggers the login, and loginResult stores the password
 * and closes the screen. The email and password fields are filled at click time and read again by
 * the later callbacks, so they carry state across the asynchronous steps.
 */
package com.proxy.gsougreen.ui.mine.activity;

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
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.databinding.BaseEditBinding;
import com.proxy.gsougreen.base.BaseActivity;
import com.proxy.gsougreen.bean.LoginBean;
import com.proxy.gsougreen.viewmodel.account.AccountPresenter;

/**
 * description  绑定邮箱
 */
public class BindEmailActivity extends BaseActivity<BaseEditBinding> {
    /**
     * Kept so that a new countdown can cancel the running one and onDestroy can stop it; it stays
     * null until the first code is sent.
     */
    private CountDownTimer countDownTimer;
    private boolean passwordVisible = false;
    /**
     * Email and password are fields because onEmailVerified and onBindSuccess read them after the
     * request returns. The send-code branch also overwrites email, so the login uses whichever
     * address was read last.
     */
    private String email;
    private String verifyCode;
    private String password;
    private final AccountPresenter viewModel = new AccountPresenter();

    private void startCountDown() {
        if (countDownTimer != null) countDownTimer.cancel();
        // Runs for 60 seconds with a tick each second, keeping the send control disabled and
        // selected until onFinish restores it.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long l) {
                // Integer division drops the remainder, so 45800 ms left shows as 45s.
                binding.titleText.setText(String.format("%ds后获取", l/1000));
                binding.titleText.setEnabled(false);
                binding.titleText.setSelected(true);

            }
            @Override
            public void onFinish() {
                binding.titleText.setText("获取验证码");
                binding.titleText.setEnabled(true);
                binding.titleText.setSelected(false);
                countDownTimer.cancel();
            }
        };
        countDownTimer.start();
    }

    private void observeEmailCode() {
        viewModel.bindEmailResult.observe(this, this::onEmailVerified);
    }

    private void observeBindResult() {
        viewModel.loginResult.observe(this, this::onBindSuccess);
    }

    private void observeSendCodeResult() {
        viewModel.codeSentResult.observe(this, this::onCodeSent);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BindEmailActivity.class));
    }

    /**
     * Reached through bindEmailResult. The login it starts reports on loginResult, which leads to
     * onBindSuccess.
     */
    private void onEmailVerified(Void unused) {
        ToastUtils.showShort(getResources().getString(R.string.verify_success));
        viewModel.login(email, password);
    }

    private void onBindSuccess(LoginBean data) {
        // Stores the password entered on this screen, the same one sent to bindEmail and login.
        AppPrefs.getInstance().setPassword(password);
        finish();
    }

    /**
     * The countdown starts on codeSentResult, not on the click, so the send button stays usable
     * until a send result arrives.
     */
    private void onCodeSent(Void unused) {
        ToastUtils.showShort(getResources().getString(R.string.verify_code_sent));
        startCountDown();
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> {
        // Drops a second click on the same view within 1000 ms, so a double tap does not send two
        // requests.
        if (!DebouncingUtils.isValid(v, 1000)) return;
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_text:
                //获取验证码
                email = binding.emailInput.getText().toString();
                if (ObjectUtils.isEmpty(email)) {
                    ToastUtils.showShort("请输入邮箱");
                    return;
                }
                // The code request goes through sendCode with the "change_bind" type. Only the
                // email is checked before it.
                viewModel.sendCode("change_bind",email);
                break;
            case R.id.bind_btn:
                //点击绑定
                email = binding.emailInput.getText().toString();
                // The code comes from nameInput and the password from phoneInput. The checks stop
                // at the first empty value, in the order email, code, password.
                verifyCode = binding.nameInput.getText().toString();
                password = binding.phoneInput.getText().toString();
                if (ObjectUtils.isEmpty(email)) {
                    ToastUtils.showShort("请输入邮箱");
                    return;
                }
                if (ObjectUtils.isEmpty(verifyCode)) {
                    ToastUtils.showShort("请输入邮箱验证码");
                    return;
                }
                if (ObjectUtils.isEmpty(password)) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                viewModel.bindEmail(verifyCode, email, password);
                break;
            case R.id.avatar_image:
                // 显示/隐藏密码
                passwordVisible = !passwordVisible;
                binding.avatarImage.setSelected(passwordVisible);
                // The eye image's selected state mirrors passwordVisible, and the input shows
                // plain text only while it is true; the next line moves the cursor to the end
                // after the swap.
                binding.phoneInput.setTransformationMethod(!passwordVisible ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                binding.phoneInput.setSelection(binding.phoneInput.getText().toString().length());
                break;
            default:
                break;
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.formRow);
        binding.clearImage.setOnClickListener(clickListener);
        binding.avatarImage.setOnClickListener(clickListener);
        binding.descText.setOnClickListener(clickListener);
        binding.titleText.setOnClickListener(clickListener);
        // Observers are attached once here and tied to this activity's lifecycle, so results that
        // arrive after it is destroyed are not delivered.
        observeSendCodeResult();
        observeEmailCode();
        observeBindResult();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_email;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止计时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
