/*
 * Swipe-back helper that replaces the library's forward and backward transition hooks with the
 * app's own slide animation pairs, applied to the activity it was built for.
 */
package com.proxy.gsougreen.base.activity;

import android.app.Activity;

import com.proxy.gsougreen.R;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

/**
 * 自定义滑动帮助类
 */

public class SwipeBackHelper extends BGASwipeBackHelper {

    /**
     * Kept so the overridden animation hooks can call overridePendingTransition on it.
     */
    private Activity activity = null;

    public SwipeBackHelper(Activity activity, Delegate listener) {
        super(activity, listener);
        this.activity = activity;
    }


    /**
     * overridePendingTransition only takes effect when called right after startActivity or finish,
     * so callers must invoke these helpers at that point.
     */
    public static void applyPushAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public static void applyPopAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void executeForwardAnim() {
        applyPushAnimation(activity);
    }

    @Override
    public void executeBackwardAnim() {
        applyPopAnimation(activity);
    }

}
