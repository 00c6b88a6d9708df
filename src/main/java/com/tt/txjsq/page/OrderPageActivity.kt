/*
 * Shows the order list in a RecyclerView. initView sets up the title bar and attaches the adapter,
 * then initData loads orders through the view model with a loading indicator. On success the
 * orders field is replaced and handed to the adapter. Empty data shows a toast, and failures are
 * ignored.
 */
package com.tt.txjsq.page

import android.annotation.SuppressLint
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.proxy.gsougreen.R
import com.tt.txjsq.base.BindBaseActivity
import com.tt.txjsq.entity.OrderEntity
import com.tt.txjsq.page.adapter.OrderAdapter
import ext.launchWithLoadingAndCollect
import databinding.ActivityLinePageBinding as OrderPageBinding
import viewmodel.AppViewModel

class OrderPageActivity : BindBaseActivity<OrderPageBinding>(R.layout.activity_line_page) {

    /**
     * viewModel
     */
    private val viewModel: AppViewModel by viewModels()

    /**
     * 参数
     */
    private var orders: MutableList<OrderEntity> = ArrayList()

    /**
     * adapter
     */
    private val adapter by lazy { OrderAdapter(orders).apply { animationEnable = false } }

    @SuppressLint("NonConstantResourceId")
    override fun initView() {
        // Pushes the title bar down by the status bar height so it is not drawn under it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.includeTitle.layoutTitle)
        binding.includeTitle.tvTitle.text = "订单列表"
        binding.includeTitle.ivTitleBack.setOnClickListener {
            when (it.id) {
                R.id.iv_title_back -> finish()
            }
        }
        binding.rvLine.itemAnimator?.setChangeDuration(0L)
        // With the animator removed, list updates redraw rows without any change animation.
        binding.rvLine.itemAnimator = null
        binding.rvLine.adapter = adapter
    }

    override fun initData() {
        loadOrders()
    }

    /**
     * 订单列表
     */
    private fun loadOrders() {
        launchWithLoadingAndCollect({ viewModel.getOrderList() }) {
            // The new list replaces the orders field, which the adapter was first built with, and
            // is passed on as the adapter's data.
            onSuccess = {
                orders = it!!
                adapter.setNewInstance(orders)
            }
            onFailed = { _, _ -> }
            // An empty result shows a short toast and leaves the current list as it is.
            onDataEmpty = {
                ToastUtils.showShort("暂无数据")
            }
        }
    }
}
