/*
 * Shows the VIP tab. The buy button opens the pay page and the orders entry opens the order list.
 * Each time the tab loads its data, it asks the view model for a fresh init answer and stores a
 * successful one in AppState. The pay URL is read from AppState at the moment of each click, so a
 * click after that store is not tied to what was held when the tab was built.
 */
package com.tt.txjsq.page.fragment

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.proxy.gsougreen.R
import com.tt.txjsq.base.BindBaseFragment
import com.tt.txjsq.entity.PayEntity
import com.tt.txjsq.page.OrderPageActivity
import com.tt.txjsq.page.PayPageActivity
import databinding.FragmentPageBuyBinding
import ext.launchAndCollect
import state.AppState
import viewmodel.AppViewModel

/** The VIP tab: the pay page at the config's payUrl (fetched afresh), and the orders. */
class VipFragment : BindBaseFragment<FragmentPageBuyBinding>(R.layout.fragment_page_buy) {
    /**
     * Lazy and scoped to this fragment, so fetchInit runs on one view model that lasts as long as
     * the fragment does.
     */
    private val viewModel by lazy { ViewModelProvider(this)[AppViewModel::class.java] }

    override fun initView() {
        binding.btnBuy.setOnClickListener {
            // payUrl is looked up inside the listener, on every click, not once when initView
            // runs.
            PayPageActivity.launch(requireActivity(), PayEntity("alipay", "", "vip", AppState.getConfig().payUrl, "购买会员"))
        }
        binding.tvOrders.setOnClickListener { startActivity(Intent(requireContext(), OrderPageActivity::class.java)) }
    }

    override fun initData() {
        launchAndCollect({ viewModel.fetchInit() }) {
            // The `!!` throws if a success arrives with null data, so a successful answer must
            // carry an entity.
            onSuccess = { AppState.saveInitEntity(it!!) }
            // A failure is dropped without a message, and whatever AppState already held stays in
            // place.
            onFailed = { _, _ -> }
        }
    }

    companion object {
        fun newInstance() = VipFragment()
    }
}
