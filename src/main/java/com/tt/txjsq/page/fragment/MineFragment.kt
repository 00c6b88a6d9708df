/*
 * The mine tab's actions open activities or dialogs, and loadUser fills the user fields. loadUser
 * runs on start only for a signed-in user, and again for each "update_info" post. Signing out
 * clears AppState, then opens the login page and closes the activities already open.
 */
package com.tt.txjsq.page.fragment

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import androidx.lifecycle.ViewModelProvider
import com.proxy.gsougreen.R
import com.tt.txjsq.base.BindBaseFragment
import com.tt.txjsq.page.AboutPageActivity
import com.tt.txjsq.page.CancelPageActivity
import com.tt.txjsq.page.LoginPageActivity
import com.tt.txjsq.page.OrderPageActivity
import com.tt.txjsq.page.dialog.RealNameDialog
import databinding.FragmentPageMineBinding
import ext.launchAndCollect
import state.AppState
import viewmodel.AppViewModel

/**
 * The mine tab: the user (getUser, again after a real-name check posts "update_info"), orders,
 * about, the real-name dialog, account cancellation and sign-out.
 */
class MineFragment : BindBaseFragment<FragmentPageMineBinding>(R.layout.fragment_page_mine) {
    /**
     * Scoped to this fragment; the same instance is passed to RealNameDialog, so the dialog's
     * requests use it.
     */
    private val viewModel by lazy { ViewModelProvider(this)[AppViewModel::class.java] }

    override fun initView() {
        binding.tvOrders.setOnClickListener { open(OrderPageActivity::class.java) }
        binding.tvAbout.setOnClickListener { open(AboutPageActivity::class.java) }
        binding.tvCancel.setOnClickListener { open(CancelPageActivity::class.java) }
        binding.tvRealName.setOnClickListener { RealNameDialog(requireContext(), viewModel).show() }
        binding.tvLogout.setOnClickListener {
            // startActivity only queues the launch, so the login page is not yet open when
            // finishAllActivities closes the existing ones.
            AppState.clear()
            ActivityUtils.startActivity(LoginPageActivity::class.java)
            ActivityUtils.finishAllActivities()
        }
        // Any Boolean posted reloads the user; the value itself is ignored.
        LiveEventBus.get("update_info", Boolean::class.java).observe(viewLifecycleOwner) { loadUser() }
    }

    override fun initData() {
        // A signed-out user gets no request, so the layout's default texts stay.
        if (AppState.isLogin()) loadUser()
    }

    private fun open(page: Class<*>) {
        startActivity(Intent(requireContext(), page))
    }

    private fun loadUser() {
        launchAndCollect({ viewModel.getUser() }) {
            // vip and real count as yes only when 1; any other value shows the non-member text or
            // the default real-name string.
            onSuccess = {
                binding.tvMobile.text = it!!.mobile
                binding.tvVip.text = if (it.vip == 1) "会员到期：${it.expire_date}" else "未开通会员"
                binding.tvRealName.text = if (it.real == 1) "已实名认证" else getString(R.string.txjsq_real_name)
            }
            // Failures are ignored, so the earlier text stays on screen.
            onFailed = { _, _ -> }
        }
    }

    companion object {
        fun newInstance() = MineFragment()
    }
}
