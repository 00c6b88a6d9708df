/*
 * Shows an account-removal confirmation screen where only the confirm button sends a request; back
 * and cancel just close the page. A successful removal clears AppState and moves to the login
 * page, and a failure leaves the user on this screen.
 */
package com.tt.txjsq.page

import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.proxy.gsougreen.R
import com.tt.txjsq.base.BindBaseActivity
import com.tt.txjsq.entity.TitleInfo
import databinding.ActivityCancelPageBinding as CancelPageBinding
import ext.launchWithLoadingAndCollect
import state.AppState
import viewmodel.AppViewModel

class CancelPageActivity : BindBaseActivity<CancelPageBinding>(R.layout.activity_cancel_page) {
    private val viewModel by viewModels<AppViewModel>()

    /**
     * Nothing is loaded up front; the page needs no data until the user confirms.
     */
    override fun initData() {

    }
    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.layoutTitle)
        binding.titleBar.tvTitle.text = "账号注销"
        binding.titleBar.ivTitleBack.setOnClickListener { finish() }
        binding.btnCancel.setOnClickListener { finish() }
        // One tap sends the removal request with no further prompt.
        binding.btnConfirm.setOnClickListener {
            cancelAccount()
        }
        binding.tvPrivacy.setOnClickListener {
            WebViewPageActivity.start(this@CancelPageActivity, TitleInfo("隐私政策","https://api.example/static/docs/lt_privacy.html"))
        }
    }

    /**
     * Runs the view model's removal call under a loading indicator. On success it clears AppState,
     * starts the login page and then closes all activities.
     */
    private fun cancelAccount(){
        launchWithLoadingAndCollect(
            {
                viewModel.cancelAccount()
            }
        ) {
            // After the account is removed, clear local state and go back to login.
            onSuccess = {
                AppState.clear()
                ActivityUtils.startActivity(LoginPageActivity::class.java)
                ActivityUtils.finishAllActivities()
            }
            // Failures are ignored.
            onFailed = { _, _ -> }
        }

    }
}
