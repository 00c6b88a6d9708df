/*
 * Hosts a three-tab main screen: a pager of home, vip and mine fragments kept in step with a tab
 * bar. initView builds titles, fragments and tab entries by index, so the title and icon arrays
 * must stay aligned, and it wires the tab listener and a "TO_BUY" event that both move the pager.
 * Tabs other than home require login, and swiping is off, so pages change only through tab
 * selection or that event. initData asks the view model for an update check and shows an update
 * dialog on success. Back presses either go to the launcher or need a second press within two
 * seconds to exit.
 */
package com.tt.txjsq.page

import android.content.Intent
import android.view.KeyEvent
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.proxy.gsougreen.R
import com.tt.txjsq.base.BindBaseActivity
import com.tt.txjsq.entity.CheckUpEntity
import com.tt.txjsq.entity.MainIconBean
import com.tt.txjsq.page.dialog.UpdateDialog
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.tt.txjsq.page.adapter.MainPagerAdapter
import settings.AppSettings
import databinding.ActivityMainPageBinding as MainPageBinding
import viewmodel.AppViewModel
import state.AppState
import com.tt.txjsq.page.fragment.HomeFragment
import com.tt.txjsq.page.fragment.MineFragment
import com.tt.txjsq.page.fragment.VipFragment
import ext.launchAndCollect

/**
 *   主页
 */
class MainPageActivity : BindBaseActivity<MainPageBinding>(R.layout.activity_main_page) {

    /**
     * viewModel
     */
    private val viewModel: AppViewModel by viewModels()

    /**
     * 参数
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * One tab entry per title, built in initView from the same index into titles and both icon
     * arrays.
     */
    private var tabEntities: ArrayList<CustomTabEntity> = ArrayList()
    private var titles: Array<String> = arrayOf()
    /**
     * Icon ids indexed by tab position; their order must match titles, or a tab shows another
     * tab's icon.
     */
    private val mIconUnSelectIds = arrayOf(
        R.mipmap.home_unselect,
        R.mipmap.vip_unselect, R.mipmap.mine_unselect
    )
    private val mIconSelectIds = arrayOf(
        R.mipmap.home_select,
        R.mipmap.vip_select, R.mipmap.mine_select
    )

    /**
     * Time of the last back press in milliseconds; starting at 0 makes the first press always fall
     * outside the two-second window.
     */
    private var lastBackPressTime = 0L


    override fun initView() {
        // Blocks screenshots and screen recording of this window unless the config check value is
        // exactly "on".
        if (AppState.getConfig().check != "on") window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        titles = arrayOf("首页", "会员", "我的")
        // fragment初始化
        fragments.add(HomeFragment.newInstance())
        fragments.add(VipFragment.newInstance())
        fragments.add(MineFragment.newInstance())
        // With three titles, indices 0 to 2 pair each title with its selected and unselected icon;
        // a title without a matching icon entry would throw.
        for (i in titles.indices) {
            tabEntities.add(MainIconBean(titles[i], mIconSelectIds[i], mIconUnSelectIds[i]))
        }
        binding.viewpager.adapter = MainPagerAdapter(this, fragments)
        binding.viewpager.isUserInputEnabled = false
        binding.tab.setTabData(tabEntities)
        binding.viewpager.currentItem = 0
        // A limit of 3 keeps all three fragments alive when switching tabs.
        binding.viewpager.offscreenPageLimit = 3
        initTabListener()
        // Observed with this activity's lifecycle; the int is a page index, and both pager and tab
        // are set so they stay in agreement.
        LiveEventBus.get("TO_BUY", Int::class.java).observe(this) {
            binding.viewpager.currentItem = it
            binding.tab.currentTab = it
        }
    }

    override fun initData() {
        // Failures are ignored, so a failed update check shows nothing.
        launchAndCollect({ viewModel.checkUp() }) {
            onSuccess = {
                showUpdateDialog(this@MainPageActivity, it)
            }
            onFailed = { _, _ -> }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back mode 1 sends the app to the launcher instead of exiting, and returning true stops
        // the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && AppSettings.getBackMode() == 1) {
            val i = Intent(Intent.ACTION_MAIN)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            i.addCategory(Intent.CATEGORY_HOME)
            startActivity(i)
            return true
        }

        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            val curTime: Long = System.currentTimeMillis()
            // Example: last press 0, press at 10000 gives a toast and records 10000; a press at
            // 11500 differs by 1500, so the app exits; a press at 12500 instead would differ by
            // 2500 and toast again.
            if (curTime - lastBackPressTime > 2000) {
                ToastUtils.showShort("再次点击退出")
                lastBackPressTime = curTime
            } else {
                AppUtils.exitApp()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 初始化tab点击事件
     */
    private fun initTabListener() {
        binding.tab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Guard for logged-out users: the tab snaps back to home and the login page opens,
                // while the pager stays put.
                if (position != 0 && !AppState.isLogin()) {
                    binding.tab.setCurrentTab(0)
                    ActivityUtils.startActivity(LoginPageActivity::class.java)
                    return
                }
                binding.viewpager.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {

            }

        })
    }


    /**
     *   检测版本更新
     */
    fun showUpdateDialog(activity: FragmentActivity, check: CheckUpEntity?) {
        val manager = activity.supportFragmentManager
        // Checking the tag first avoids stacking a second update dialog; a null check result shows
        // none.
        if (manager.findFragmentByTag("APP_UPDATE") == null) {
            val updateDialog = check?.let { UpdateDialog.newInstance(it) }
            updateDialog?.show(manager, "APP_UPDATE")
        }
    }


}
