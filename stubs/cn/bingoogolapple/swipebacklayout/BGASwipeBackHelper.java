// Stand-in for bga-swipebacklayout's helper (not served here), with the members its callers use
// (BeeApplication's init(app, list), SwipeBackActivity/SwipeBackHelper). There is no gesture
// engine: the options are accepted and ignored, nothing is ever sliding, and a back or a
// swipe-back request simply finishes the activity.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;

import java.util.List;

public class BGASwipeBackHelper {
    /** The owning activity's swipe callbacks. */
    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    private final Activity activity;

    /**
     * The delegate is ignored here, unlike the library, which builds its swipe layout around the
     * activity when the delegate supports swipe back and reports slides to it.
     */
    public BGASwipeBackHelper(Activity activity, Delegate listener) {
        this.activity = activity;
    }

    /**
     * Called once from the Application; the list names views that must not start a swipe. Without
     * a gesture engine there is nothing to set up.
     */
    public static void init(Application app, List<Class<?>> problemViews) {
    }

    // swipe options (no gesture engine here, so they have no effect)
    public BGASwipeBackHelper setSwipeBackEnable(boolean value) { return this; }
    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean value) { return this; }
    public BGASwipeBackHelper setIsWeChatStyle(boolean value) { return this; }
    public BGASwipeBackHelper setShadowResId(int drawableRes) { return this; }
    public BGASwipeBackHelper setIsNeedShowShadow(boolean value) { return this; }
    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean value) { return this; }
    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) { return this; }
    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean value) { return this; }

    /** Whether a swipe is in progress: never, without a gesture engine. */
    public boolean isSliding() {
        return false;
    }

    /** Back pressed: the activity finishes with the pop transition. */
    public void backward() {
        BGAKeyboardUtil.closeKeyboard(activity);
        activity.finish();
        executeBackwardAnim();
    }

    /** A swipe-back was executed: the activity finishes without a closing animation. */
    public void swipeBackward() {
        BGAKeyboardUtil.closeKeyboard(activity);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /** Transition hook after a start; subclasses apply their animation. */
    public void executeForwardAnim() {
    }

    /** Transition hook after a finish; subclasses apply their animation. */
    public void executeBackwardAnim() {
    }
}
