/*
 * Switches between smart and global mode on a pager that cannot be swiped. Page 0 holds
 * SmartFragment and page 1 holds GlobalFragment. setGlobalMode handles every mode change here: it
 * posts the value on LiveDataBus under "is_global", saves it in GlobalState, sets the two selected
 * images, turns the pager, and shows the title only in smart mode. initView restores the saved
 * mode once the pager has its adapter.
 */
package com.proxy.gsougreen.ui.mode.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.BarUtils;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BaseActivity;
import com.proxy.gsougreen.common.LiveDataBus;
import com.proxy.gsougreen.config.GlobalState;
import com.proxy.gsougreen.databinding.BaseMainBinding;
import com.proxy.gsougreen.ui.mode.fragment.GlobalFragment;
import com.proxy.gsougreen.ui.mode.fragment.SmartFragment;

import java.util.ArrayList;

public class SpeedModeActivity extends BaseActivity<BaseMainBinding> {

    /**
     * The order matters: index 0 must be the smart page and index 1 the global page, to match
     * setCurrentItem in setGlobalMode.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> onViewClick(v);

    /**
     * Each id sends this screen either to finish, to the app editor, or to one of the two modes;
     * any other id does nothing.
     */
    private void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.titleText:
                EditAppActivity.start(mActivity);
                break;
            case R.id.global_mode_layout:
                setGlobalMode(true);
                break;
            case R.id.smart_mode_layout:
                setGlobalMode(false);
                break;
        }
    }

    private void setGlobalMode(boolean global) {
        // Posted on every call, including the one from initView, so observers also receive the
        // saved mode at startup.
        LiveDataBus.get().with("is_global").setValue(global);
        GlobalState.getInstance().setGlobal(global);
        binding.logoImage.setSelected(global);
        binding.backImage.setSelected(!global);
        binding.viewPager.setCurrentItem(global ? 1 : 0);
        // The title opens EditAppActivity, so it is hidden in global mode.
        binding.titleText.setVisibility(global ? View.GONE : View.VISIBLE);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SpeedModeActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_spee_mode;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.tabBar);
        binding.menuImage.setOnClickListener(clickListener);
        binding.content.setOnClickListener(clickListener);
        binding.header.setOnClickListener(clickListener);
        binding.titleText.setOnClickListener(clickListener);
        // Swiping is off, so pages change only through setGlobalMode, which keeps the page, the
        // images and GlobalState in step.
        binding.viewPager.setNoScroll(true);
        fragments.add(SmartFragment.newInstance());
        fragments.add(GlobalFragment.newInstance());
        SpeedModePagerAdapter pagerAdapter = new SpeedModePagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter, so setCurrentItem has pages to move to.
        setGlobalMode(GlobalState.getInstance().isGlobal());
    }

    /**
     * The page count and the pages come straight from the fragments list, and every title is
     * empty.
     */
    private class SpeedModePagerAdapter extends FragmentPagerAdapter {

        public SpeedModePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
