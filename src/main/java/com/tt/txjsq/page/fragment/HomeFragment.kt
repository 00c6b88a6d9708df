/*
 * Ties the line choice, the app list and the connection state together. CHOOSE_LINE sets line, and
 * WHITE_APP edits the adapter's list. connect runs in order: sign-in check, line check,
 * getLineDetail, saving the proxy URL, the VPN permission, then startVpn. AppSettings' mode is the
 * shared state: nonzero means connected. It is read on start to set the button label and on each
 * tap to choose between stopping and connecting.
 */
package com.tt.txjsq.page.fragment

import android.app.Activity
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import androidx.lifecycle.ViewModelProvider
import com.proxy.gsougreen.R
import com.tt.txjsq.base.BindBaseFragment
import com.tt.txjsq.entity.AppInfoBean
import com.tt.txjsq.entity.LineInfoEntity
import com.tt.txjsq.page.LinePageActivity
import com.tt.txjsq.page.LoginPageActivity
import com.tt.txjsq.page.adapter.HomeSelectAppAdapter
import com.tt.txjsq.page.dialog.AppListDialog
import com.tt.txjsq.service.MyVpnService
import databinding.FragmentPageSpeedBinding
import ext.launchWithLoadingAndCollect
import settings.AppSettings
import state.AppState
import viewmodel.AppViewModel

/**
 * The home tab: chooses a line (LinePageActivity answers on "CHOOSE_LINE"), shows the apps chosen
 * in AppListDialog (its "WHITE_APP" posts) and connects through MyVpnService with the line's
 * proxy; connecting needs a signed-in user.
 */
class HomeFragment : BindBaseFragment<FragmentPageSpeedBinding>(R.layout.fragment_page_speed) {
    private val viewModel by lazy { ViewModelProvider(this)[AppViewModel::class.java] }
    /**
     * Null until a line arrives on CHOOSE_LINE; it is not saved, so a recreated fragment needs a
     * new choice.
     */
    private var line: LineInfoEntity? = null
    /**
     * Built from the saved white list when initView first uses it. For example "a,,b" splits into
     * "a", "" and "b"; the empty piece is dropped, and a package not installed gives null from
     * getAppInfo and is skipped.
     */
    private val appAdapter by lazy { HomeSelectAppAdapter(savedApps()).apply { animationEnable = false } }

    /** The VPN permission dialog's answer: connect when granted. */
    private val vpnPermission = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Registered as a property so registration happens before the fragment starts, as the
        // activity result API requires.
        if (it.resultCode == Activity.RESULT_OK) startVpn()
    }

    override fun initView() {
        binding.tvLine.setOnClickListener { startActivity(Intent(requireContext(), LinePageActivity::class.java)) }
        binding.tvChooseApp.setOnClickListener { AppListDialog(requireContext()).show() }
        binding.rvApps.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvApps.adapter = appAdapter
        // Any nonzero mode counts as connected, so the tap stops the service.
        binding.btnConnect.setOnClickListener { if (AppSettings.getMode() != 0) stopVpn() else connect() }
        // Restores the right label when the fragment is rebuilt while the service is running.
        showConnected(AppSettings.getMode() != 0)
        LiveEventBus.get("CHOOSE_LINE", LineInfoEntity::class.java).observe(viewLifecycleOwner) {
            line = it
            binding.tvLine.text = it.title
        }
        LiveEventBus.get("WHITE_APP", AppInfoBean::class.java).observe(viewLifecycleOwner) { app ->
            appAdapter.data.removeAll { it.packageName == app.packageName }
            if (app.check) appAdapter.data.add(0, app)
            // The whole list is refreshed, since positions may shift.
            appAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
    }

    /** The white list saved by AppListDialog, as the installed apps it names. */
    private fun savedApps(): MutableList<AppInfoBean> = AppState.getWhiteApps().split(",").filter { it.isNotEmpty() }.mapNotNull { name ->
        AppUtils.getAppInfo(name)?.let { AppInfoBean(it.icon, it.name, it.packageName, true) }
    }.toMutableList()

    private fun connect() {
        // Sign-in is checked first, so a signed-out user goes to LoginPageActivity even when no
        // line is chosen.
        if (!AppState.isLogin()) {
            ActivityUtils.startActivity(LoginPageActivity::class.java)
            return
        }
        // The local copy allows the smart cast and keeps the line chosen at tap time for the
        // lambda.
        val chosen = line
        if (chosen == null) {
            ToastUtils.showShort("请先选择线路")
            return
        }
        launchWithLoadingAndCollect({ viewModel.getLineDetail(chosen.id) }) {
            onSuccess = {
                AppSettings.setProxy("socks5://${it!!.username}:${it.password}@${it.ip}:${it.port}")
                AppState.setAccelerateInfo(chosen.title)
                val permission = VpnService.prepare(requireContext())
                if (permission != null) vpnPermission.launch(permission) else startVpn()
            }
        }
    }

    private fun startVpn() {
        requireContext().startService(Intent(requireContext(), MyVpnService::class.java))
        // Mode 1 is stored right after the start request, and the label follows.
        AppSettings.setMode(1)
        showConnected(true)
    }

    private fun stopVpn() {
        requireContext().stopService(Intent(requireContext(), MyVpnService::class.java))
        // Mode 0 makes the next tap connect again.
        AppSettings.setMode(0)
        showConnected(false)
    }

    private fun showConnected(connected: Boolean) {
        binding.btnConnect.setText(if (connected) R.string.txjsq_disconnect else R.string.txjsq_connect)
    }

    companion object {
        fun newInstance() = HomeFragment()
    }
}
