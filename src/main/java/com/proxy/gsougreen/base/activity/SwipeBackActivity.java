/*
 * Base activity that adds swipe-to-go-back to screens extending it. onCreate builds and configures
 * a SwipeBackHelper before the framework's onCreate runs, and the activity acts as the helper's
 * delegate for the swipe callbacks. A back press is handed to the helper unless a swipe is in
 * progress, and a completed swipe closes the page.
 */
package com.proxy.gsougreen.base.activity;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.proxy.gsougreen.R;

import cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

public class SwipeBackActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate {

    /**
     * Set only in onCreate. onBackPressed and onSwipeBackLayoutExecuted dereference it, so they
     * rely on onCreate having run first.
     */
    protected SwipeBackHelper mSwipeBackHelper;


    private void initSwipeBackFinish() {

        mSwipeBackHelper = new SwipeBackHelper(this, this);
        // 滑动返回参数配置
        mSwipeBackHelper.setSwipeBackEnable(true);
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        mSwipeBackHelper.setIsWeChatStyle(true);
        mSwipeBackHelper.setShadowResId(R.drawable.swipe_back_shadow);
        mSwipeBackHelper.setIsNeedShowShadow(true);
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
        mSwipeBackHelper.setIsNavigationBarOverlap(false);
    }


    @Override
    public void onBackPressed() {
        // Ignoring back during a drag keeps a key press from starting a second close while the
        // page is moving.
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        mSwipeBackHelper.backward();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 代理滑动
        initSwipeBackFinish();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    /**
     * This and onSwipeBackLayoutCancel are empty hooks that subclasses may override.
     */
    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        if (Build.VERSION.SDK_INT < 28) {
            mSwipeBackHelper.swipeBackward();
        } else {
            BGAKeyboardUtil.closeKeyboard(this);
            finish();
            // Zero resource ids turn off the exit animation, since the page has already slid away.
            overridePendingTransition(0, 0);
        }
    }
}
