/*
 * Shows the line-selection screen. initView builds one LineFragment per entry of titles and serves
 * them through a ViewPagerAdapter backed by the same fragments list and titles array. It then
 * links the pager to a sliding tab strip. The back icon closes the screen, and the right icon
 * opens the line tip dialog through GoCode.
 */
package com.proxy.gsougreen.ui.line.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.BarUtils;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BaseActivity;
import com.proxy.gsougreen.common.GoCode;
import com.proxy.gsougreen.databinding.TabHomeBinding;
import com.proxy.gsougreen.ui.line.LineFragment;

import java.util.ArrayList;

public class LineActivity extends BaseActivity<TabHomeBinding> {

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> handleClick(v);
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * This array sets both the page count and the tab labels, because fragments gets one entry per
     * title, so adding a title adds a page.
     */
    private String[] titles = new String[]{"影音专线", "手游专线"};
    private ViewPagerAdapter pagerAdapter;

    private void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.image_left) {
            LineActivity.this.finish();
        } else if (id == R.id.image_right) {
            GoCode.showLineTipDialog(mActivity);
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LineActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.layoutRoot);
        binding.imageLeft.setOnClickListener(clickListener);
        binding.imageRight.setOnClickListener(clickListener);
        // Fragment i is created with titles[i], so getItem(i) and getPageTitle(i) always describe
        // the same page.
        for (int i = 0; i < titles.length; i++) {
            fragments.add(LineFragment.newInstance(titles[i]));
        }
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setId(binding.viewPager.getId());
        // The strip is linked after setAdapter, so the pager already holds its pages when the tab
        // strip is attached.
        binding.slidingTabs.setViewPager(binding.viewPager);
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // 页数
        @Override
        public int getCount() {
            return fragments.size();
        }

        // 不销毁已创建的页面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        // 页面标题
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        // 对应位置的页面
        @Override
        public Fragment getItem(int position) {

            // Returns the instance built in initView instead of creating a new one; position stays
            // within 0..titles.length-1 because getCount returns fragments.size().
            return fragments.get(position);
        }

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_line;
    }
}
