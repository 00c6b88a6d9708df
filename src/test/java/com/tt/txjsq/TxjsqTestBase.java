/*
 * Base for the page tests: before each test it starts the local backend, keeps it and its txjsq
 * part in static fields for the helpers, initialises utilcode with the Robolectric application and
 * re-initialises AppState. The helpers build an activity through the full create, start and resume
 * setup, read the newest toast after running the main looper, name the next started activity, and
 * lay out a view at 1080 by 1920 so that a RecyclerView creates its rows.
 */
package com.tt.txjsq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.proxy.gsougreen.network.LocalBackend;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.TxjsqBackend;
import state.AppState;

/** Shared setup of the txjsq screen tests: the local backend, utilcode and the app's state; helpers. */
public abstract class TxjsqTestBase {
    /**
     * Static so that the static helpers can reach it; each setUp assigns it again.
     */
    static BackendServer server;
    static TxjsqBackend tx;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        tx = server.txjsq;
        Utils.init(RuntimeEnvironment.getApplication());
        AppState.INSTANCE.init();
    }

    /** Signs a new mobile in on the server and keeps its session as the login page would. */
    static String signIn(String mobile) throws Exception {
        AppState.INSTANCE.saveSession(tx.signIn(mobile));
        return mobile;
    }

    static <T extends Activity> T start(Class<T> page, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible; a null
        // intent leaves the controller to build a default one.
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    static String toast() {
        // Idling first runs main-looper tasks such as a toast posted from a network callback; the
        // result is null while no toast has been shown, which is what await polls past.
        shadowOf(Looper.getMainLooper()).idle();
        Toast latest = ShadowToast.getLatestToast();
        return latest == null ? null : ((TextView) latest.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static String nextStarted() {
        // Robolectric removes the intent it returns, so each call gives the next started activity,
        // or null when none is left.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static void layOut(View view) {
        // An exact 1080 by 1920 measure and layout makes the view place its children; the idle
        // then runs whatever the layout posted.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Like LocalBackend.await, letting the main looper's clock run on for delayed posts. */
    static void settle(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
