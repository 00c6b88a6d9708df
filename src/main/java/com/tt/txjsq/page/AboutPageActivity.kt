/*
 * Shows an about screen whose bound info, email and online-service address all come from the init
 * entity stored in AppState. On load it fetches fresh init data through the view model under a
 * loading indicator, saves it to AppState and then rebinds the view from that stored copy. The
 * click handlers read AppState only when tapped, so a tap before the fetch finishes uses whatever
 * entity was saved earlier.
 */
package com.tt.txjsq.page

import androidx.activity.viewModels
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.proxy.gsougreen.R
import com.tt.txjsq.base.BindBaseActivity
import com.tt.txjsq.entity.TitleInfo
import databinding.ActivityAboutPageBinding as AboutPageBinding
import ext.launchWithLoadingAndCollect
import state.AppState
import viewmodel.AppViewModel

class AboutPageActivity : BindBaseActivity<AboutPageBinding>(R.layout.activity_about_page) {

    private val viewModel by viewModels<AppViewModel>()

    override fun initData() {
        launchWithLoadingAndCollect(
            {
                viewModel.fetchInit()
            }
        ) {
            onSuccess = {
                LogUtils.d("cehnggong")
                if (ObjectUtils.isNotEmpty(it)) {
                    // The non-null assertion holds because the emptiness check above has already
                    // ruled out null.
                    AppState.saveInitEntity(it!!)
                    // Binding from AppState rather than from the result keeps the view equal to
                    // what was actually stored.
                    binding.setInfo(AppState.getInitEntity())
                }
            }
            // Failures are ignored.
            onFailed = { _, _ -> }
        }
    }

    override fun initView() {
        // Adds a top margin equal to the status bar height so the title bar sits below the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.layoutTitle)
        binding.titleBar.tvTitle.text = "关于我们"
        binding.titleBar.ivTitleBack.setOnClickListener {
            finish()
        }
        binding.tvUserAgreement.setOnClickListener {
            WebViewPageActivity.start(this@AboutPageActivity, TitleInfo("用户协议","https://api.example/static/docs/lt_register.html"))
        }
        binding.tvPrivacy.setOnClickListener {
            WebViewPageActivity.start(this@AboutPageActivity,TitleInfo("隐私协议","https://api.example/static/docs/lt_privacy.html"))
        }

        binding.layoutEmail.setOnClickListener {
            // Copies the email from AppState at tap time, not the value bound when the page
            // opened.
            ClipboardUtils.copyText(AppState.getInitEntity().email)
            ToastUtils.showShort("复制成功")
        }

        binding.layoutService.setOnClickListener {
            // The target address is read from the stored entity, so it follows the latest
            // successful fetch.
            WebViewPageActivity.start(this,TitleInfo("在线客服",AppState.getInitEntity().online))
        }
    }
}
