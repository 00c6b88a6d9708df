/*
 * Login screen that takes a phone number and a verification code. Before calling login it checks
 * the phone format and the agreement checkbox. The request runs as a flow turned into LiveData,
 * and LoginStateCallbacks handles its success and failure. The protocol text from the layout gets
 * its two document titles turned into blue, non-underlined links that open the user agreement or
 * the privacy policy in a web page.
 */
package com.tt.txjsq.page

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.RegexUtils
import com.proxy.gsougreen.R
import com.tt.txjsq.base.BindBaseActivity
import com.tt.txjsq.entity.TitleInfo
import com.tt.txjsq.http.observeState
import coroutine.LaunchUtils
import databinding.ActivityLoginPageBinding as LoginPageBinding
import viewmodel.AppViewModel

class LoginPageActivity : BindBaseActivity<LoginPageBinding>(R.layout.activity_login_page) {
    private val viewModel: AppViewModel by viewModels()
    /**
     * Toggled by onAgreeClick and mirrored into the checkbox's selected state.
     */
    private var agreed: Boolean = false
    private val protocolTitles: ArrayList<String> = arrayListOf()

    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.topLayout)
        binding.btnLogin.setOnClickListener { onLoginClick(it) }
        binding.cbAgree.setOnClickListener { onAgreeClick(it) }
    }

    /**
     * Scans every start index of allString for each tag, case-sensitively, and adds a span on each
     * match. For example, a six-character tag found at index 7 covers 7 until 13. Empty input
     * returns an empty string.
     */
    private fun buildLinkText(allString: String, redTag: List<String>): CharSequence {
        if (TextUtils.isEmpty(allString)) {
            return ""
        }
        val spannableString = SpannableStringBuilder(allString)
        redTag.forEach { link ->
            val len = allString.length
            for (i in 0 until len) {
                if (allString.regionMatches(i, link, 0, link.length, false)) {
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Ignores repeat taps on the same widget within 1000 ms.
                            if (DebouncingUtils.isValid(widget, 1000)) {
                                // The target is picked by a keyword in the tag text, so a tag
                                // containing neither 用户 nor 隐私 is still clickable but does
                                // nothing.
                                when {
                                    link.contains("用户") -> {
                                        WebViewPageActivity.start(
                                            this@LoginPageActivity,
                                            TitleInfo(
                                                "用户协议",
                                                "https://docs.example/static/register.html"
                                            )
                                        )
                                    }
                                    link.contains("隐私") -> {
                                        WebViewPageActivity.start(
                                            this@LoginPageActivity,
                                            TitleInfo(
                                                "隐私政策",
                                                "https://docs.example/static/privacy.html"
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color =
                                resources.getColor(R.color.color_3498ff)
                            ds.isUnderlineText = false
                        }
                    }
                    // INCLUSIVE_INCLUSIVE makes text inserted at either edge of the match part of
                    // the link.
                    spannableString.setSpan(
                        clickableSpan,
                        i,
                        i + link.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
        }
        return spannableString
    }

    private fun login(phone: String, vCode: String) {
        // Runs the view model's login as a flow and routes its result states to
        // LoginStateCallbacks.
        LaunchUtils.requestFlow { viewModel.login(phone, vCode) }
            .asLiveData()
            .observeState(this, LoginStateCallbacks)
    }

    private fun onLoginClick(v: View) {
        // Only the phone format is validated here, and the code field is sent as typed.
        if (!RegexUtils.isMobileSimple(binding.etPhone.text.toString())) {
            ToastUtils.showShort("请输入正确的手机号")
            return
        }
        // This gate reads the checkbox's checked state, not the agreed flag.
        if (!binding.cbAgree.isChecked) {
            ToastUtils.showShort("登录前请先确认并同意隐私协议条款")
            return
        }
        login(binding.etPhone.text.toString(), binding.etCode.text.toString())
    }

    private fun onAgreeClick(v: View) {
        if (agreed) {
            agreed = false
            binding.cbAgree.isSelected = false
        } else {
            agreed = true
            binding.cbAgree.isSelected = true
        }
    }

    private fun initProtocolText() {
        val txt: String = binding.tvProtocol.text.toString()
        // Tags must match the layout's protocol text exactly, brackets included, or no link is
        // made.
        protocolTitles.add("《用户协议》")
        protocolTitles.add("《隐私政策》")
        binding.tvProtocol.text = buildLinkText(txt, protocolTitles)
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initData() {
        initProtocolText()
    }
}
