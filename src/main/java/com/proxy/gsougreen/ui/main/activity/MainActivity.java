/*
 * Hosts the three main tabs. initView builds SpeedFragment, BuyFragment and MineFragment plus a
 * matching TabBean for each, and keeps the ViewPager and the tab layout in step with a listener on
 * each side. The activity is registered with BusUtils from onCreate to onDestroy. upApp lets
 * callers switch tabs directly, and onKeyDown replaces the normal back behaviour.
 */
package com.proxy.gsougreen.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BusUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BaseActivity;
import com.proxy.gsougreen.bean.TabBean;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.config.GlobalState;
import com.proxy.gsougreen.ui.FragmentListAdapter;
import com.proxy.gsougreen.databinding.MainTabsBinding;
import com.proxy.gsougreen.ui.main.fragment.BuyFragment;
import com.proxy.gsougreen.ui.main.fragment.MineFragment;
import com.proxy.gsougreen.ui.main.fragment.SpeedFragment;

import java.util.ArrayList;

public class MainActivity extends BaseActivity<MainTabsBinding> {
    /**
     * mMains, mIconSelectIds and mIconUnselectIds are read by the same index, so they must keep
     * the same length and the same order as the fragments added in initView.
     */
    String[] mMains = new String[]{"首页", "会员", "我的"};
    private final int[] mIconUnselectIds = new int[]{R.mipmap.ic_tab_speed, R.mipmap.ic_tab_vip, R.mipmap.ic_tab_mine};
    private final int[] mIconSelectIds = new int[]{R.mipmap.ic_tab_speed_selected, R.mipmap.ic_tab_vip_selected, R.mipmap.ic_tab_mine_selected};
    private final ArrayList<com.flyco.tablayout.listener.CustomTabEntity> mTabEntities = new ArrayList<>();
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Holds the time of the last back press that showed the exit toast; starting at 0 means the
     * first press always exceeds the 2000 ms window.
     */
    private long exitTime = 0;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // The caller is finished so it does not stay beneath the main screen in the back stack.
        activity.finish();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        AppPrefs.getInstance().setDisallowedPackages("com.proxy.gsougreen");
        mFragments.add(SpeedFragment.newInstance());
        mFragments.add(BuyFragment.newInstance());
        mFragments.add(MineFragment.newInstance());
        for (int i = 0; i < mMains.length; i++) {
            mTabEntities.add(new TabBean(mMains[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        binding.tabLayout.setTabData(mTabEntities);
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), mFragments);
        binding.viewPager.setAdapter(adapter);
        // A limit of 3 covers every other page from any of the three, so once created no tab
        // fragment is torn down when switching tabs.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setNoScroll(true);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                binding.viewPager.setCurrentItem(position);
            }
        });
        // Pager changes flow back to the tab bar, so a setCurrentItem call from anywhere keeps the
        // highlighted tab correct.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus no longer delivers to this activity
        // after it is destroyed.
        BusUtils.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While GlobalState.connectionState is 2, back opens the home screen instead and leaves
        // this activity in place; returning true skips the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && GlobalState.connectionState == 2) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Double-press exit works like this: a press at 10000 ms shows the toast and stores
            // 10000, and a second press at 11500 is only 1500 ms later, within 2000, so exitApp
            // runs.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort("再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                com.blankj.utilcode.util.AppUtils.exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets both the pager and the tab bar; params must be a tab index from 0 to 2.
     */
    public void upApp(int params) {
        binding.viewPager.setCurrentItem(params);
        binding.tabLayout.setCurrentTab(params);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }
}
