/*
 * Collects a phone number, SMS code, name and ID card number in a centered popup and submits them
 * through AppViewModel. onCreate binds the inflated layout and wires the close, send-code and
 * submit buttons. Both request paths check their fields for emptiness, then run a view-model call
 * through LaunchUtils with this dialog as the LoadingView. A successful send starts a 60-second
 * countdown on the send button. A successful submit posts an "update_info" event and closes the
 * dialog.
 */
package com.tt.txjsq.page.dialog

import coroutine.LaunchUtils
import loading.LoadingView
import secure.SecureFields
import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.CenterPopupView
import com.proxy.gsougreen.R
import databinding.DialogRealNameBinding as RealNameDialogBinding
import viewmodel.AppViewModel

class RealNameDialog(context: Context, private val mViewModel: AppViewModel) : CenterPopupView(context), LoadingView {

    /**
     * Set in onCreate; every later access uses !!, so click handlers and timer callbacks depend on
     * onCreate having run first.
     */
    private var binding: RealNameDialogBinding? = null
    /**
     * Replaced by a fresh timer on each successful send.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_real_name
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view inflated from getImplLayoutId, so the binding must match
        // dialog_real_name.
        binding = DataBindingUtil.bind(popupImplView)
        binding!!.apply {
            btnClose.setOnClickListener { onCloseClick(it) }
            tvSendCode.setOnClickListener { onSendCodeClick(it) }
            btnSubmit.setOnClickListener { onSubmitClick(it) }
        }
    }

    private fun onSendCodeClick(view: View) {
        val phone = binding!!.etPhone.text
        if (phone.isEmpty()) {
            ToastUtils.showShort("手机号不能为空！")
            return
        }
        LaunchUtils.launchWithLoadingAndCollect(this, {
            // The phone field is read again inside the block, so the sent value is whatever the
            // field holds when the call runs.
            val encodedPhone = SecureFields.encoder.encode(binding!!.etPhone.text.toString())
            mViewModel.sendCode(encodedPhone)
        }) {
            onSuccess = {
                ToastUtils.showShort("验证码发送成功")
                startCountDown()
            }
            // Failures are ignored here, so no countdown starts and the button stays usable.
            onFailed = { _, _ -> }
        }
    }

    /**
     * Fields are checked in the order phone, code, name, ID card; only the first empty one
     * produces a toast.
     */
    private fun onSubmitClick(view: View) {
        val phone = binding!!.etPhone.text
        if (phone.isEmpty()) {
            ToastUtils.showShort("手机号不能为空！")
            return
        }
        val code = binding!!.etCode.text
        if (code.isEmpty()) {
            ToastUtils.showShort("验证码不能为空！")
            return
        }
        val name = binding!!.etName.text
        if (name.isEmpty()) {
            ToastUtils.showShort("姓名不能为空！")
            return
        }
        val idCard = binding!!.etNameCode.text
        if (idCard.isEmpty()) {
            ToastUtils.showShort("身份证不能为空！")
            return
        }
        LaunchUtils.launchWithLoadingAndCollect(this, {
            val encodedPhone = SecureFields.encoder.encode(binding!!.etPhone.text.toString())
            // the verification code is sent as typed, the other fields encoded
            val smsCode =
                binding!!.etCode.text.toString()
            val encodedName = SecureFields.encoder.encode(binding!!.etName.text.toString())
            val encodedIdCard = SecureFields.encoder.encode(binding!!.etNameCode.text.toString())
            mViewModel.submitVerification(encodedPhone, smsCode, encodedName, encodedIdCard)
        }){
            onSuccess = {
                ThreadUtils.runOnUiThreadDelayed({
                    LiveEventBus.get<Boolean>("update_info").post(true)
                    ToastUtils.showShort("认证成功")
                    dismiss()
                }, 200L)
            }
            onFailed = { _, s ->
                ThreadUtils.runOnUiThreadDelayed({
                    ToastUtils.showShort(s)
                }, 200L)
            }
        }
    }

    private fun startCountDown() {
        // Runs 60000 ms and ticks every 1000 ms; integer division truncates, so 59400 ms remaining
        // shows 59s.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("DefaultLocale")
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                binding!!.tvSendCode.text = String.format("%ds 后重新获取", seconds)
                // Set on every tick, so the send button stays disabled until onFinish.
                binding!!.tvSendCode.isEnabled = false
                binding!!.tvSendCode.isSelected = false
            }

            override fun onFinish() {
                // Restores the original label and re-enables the button so a new code can be
                // requested.
                binding!!.tvSendCode.text = "发送验证码"
                binding!!.tvSendCode.isEnabled = true
                binding!!.tvSendCode.isSelected = true
                countDownTimer!!.cancel()
            }
        }
        countDownTimer!!.start()
    }


    private fun onCloseClick(view: View?) {
        dismiss()
    }

    /**
     * Both overrides are empty, so LaunchUtils' loading calls show nothing in this dialog.
     */
    override fun showLoading() {}
    override fun dismissLoading() {}
}
