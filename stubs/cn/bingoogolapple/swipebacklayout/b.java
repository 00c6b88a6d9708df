// Stand-in for bga-swipebacklayout's helper (not served here), under the names its callers use
// (BeeApplication's b.f(app, list), SwipeBackActivity/SwipeBackHelper). There is no gesture
// engine: the options are accepted and ignored, nothing is ever sliding, and a back or a
// swipe-back request simply finishes the activity.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;

import java.util.List;

public class b {
    private static Application application;

    /** The owning activity's swipe callbacks. */
    public interface b_2 {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    private final Activity activity;
    private final b_2 listener;

    public b(Activity activity, b_2 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Called once from the Application; the list names views that must not start a swipe. */
    public static void f(Application app, List<Class<?>> problemViews) {
        application = app;
    }

    // swipe options (no gesture engine here, so they have no effect)
    public b o(boolean value) { return this; }
    public b k(boolean value) { return this; }
    public b m(boolean value) { return this; }
    public b n(int drawableRes) { return this; }
    public b j(boolean value) { return this; }
    public b l(boolean value) { return this; }
    public b p(float threshold) { return this; }
    public b i(boolean value) { return this; }

    /** Whether a swipe is in progress: never, without a gesture engine. */
    public boolean h() {
        return false;
    }

    /** Back pressed: the activity finishes with the pop transition. */
    public void c() {
        a.a(activity);
        activity.finish();
        e();
    }

    /** A swipe-back was executed: the activity finishes without a closing animation. */
    public void q() {
        a.a(activity);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /** Transition hook after a start; subclasses apply their animation. */
    public void d() {
    }

    /** Transition hook after a finish; subclasses apply their animation. */
    public void e() {
    }
}
