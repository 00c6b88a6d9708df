/*
 * Screen that lists selectable lines. It fetches them through the shared view model behind a
 * loading indicator, fills the adapter with the result and sets the page title from it. Tapping a
 * row marks it as the only selected entry, posts that entity on the CHOOSE_LINE bus channel for
 * other screens, then closes the screen.
 */
package com.tt.txjsq.page

import android.annotation.SuppressLint
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.proxy.gsougreen.R
import com.tt.txjsq.base.BindBaseActivity
import com.tt.txjsq.entity.LineInfoEntity
import com.tt.txjsq.page.adapter.LineAdapter
import coroutine.LaunchUtils
import databinding.ActivityLinePageBinding
import viewmodel.AppViewModel

class LinePageActivity : BindBaseActivity<ActivityLinePageBinding>(R.layout.activity_line_page) {
    private val viewModel: AppViewModel by viewModels()
    /**
     * Starts empty and is replaced by the fetched list on success, which the adapter then shows.
     */
    private var lineList: MutableList<LineInfoEntity> = arrayListOf()

    @SuppressLint("NonConstantResourceId")
    private val backClickListener = View.OnClickListener {
        onBackClick(it)
    }

    private fun onBackClick(v: View) {
        when (v.id) {
            R.id.iv_title_back -> finish()
        }
    }

    /**
     * Created on first use in initView around the still-empty list, with item animation turned
     * off.
     */
    private val adapter: LineAdapter by lazy {
        val adapter = LineAdapter(lineList)
        adapter.animationEnable = false
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            bindItemClick(adapter, baseQuickAdapter, view, i)
        }
        adapter
    }

    private fun bindItemClick(
        adapter: LineAdapter,
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // Clearing every flag first keeps exactly one row selected.
        adapter.data.forEach {
            it.isSelect = false
        }
        adapter.data[i].isSelect = true
        adapter.notifyItemChanged(i)
        // Posted before finish so the choice reaches listeners of CHOOSE_LINE.
        LiveEventBus.get("CHOOSE_LINE", LineInfoEntity::class.java).post(adapter.data[i])
        finish()
    }

    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.includeTitle.layoutTitle)
        binding.includeTitle.ivTitleBack.setOnClickListener(backClickListener)
        with(binding.rvLine) {
            itemAnimator?.setChangeDuration(0L)
            itemAnimator = null
            adapter = this@LinePageActivity.adapter
        }
    }

    private fun requestLines() {
        LaunchUtils.launchWithLoadingAndCollect(
            this@LinePageActivity,
            { viewModel.fetchLines() }
        ) {
            // Success replaces both this field and the adapter's data, while failures are silently
            // dropped.
            onSuccess = {
                binding.includeTitle.tvTitle.text = it!!.title
                lineList = it.lists
                adapter.setNewInstance(lineList)
            }
            onFailed = LineLoadFailedAction
        }
    }

    override fun initData() {
        requestLines()
    }
}
