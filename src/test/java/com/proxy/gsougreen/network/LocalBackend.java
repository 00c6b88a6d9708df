/*
 * Shared support for the network and screen tests. start reopens MMKV, AppPrefs and UserCache on
 * every call. It starts BackendServer and fetches the API host only on the first call, then reuses
 * that server. await polls a condition every 10 ms for up to 10 s, idling the Robolectric main
 * looper in between. It is the wait used by record, which collects LiveData values, and by
 * apiError, which subscribes through the app's Rx transformer and BaseObserver. asksToExit reports
 * whether an action calls System.exit(0), without letting the JVM exit.
 */
package com.proxy.gsougreen.network;

import static org.junit.Assert.assertTrue;


import androidx.lifecycle.LiveData;

import com.proxy.gsougreen.base.BaseResponseBean;
import com.proxy.gsougreen.callback.ResultCallback;
import com.proxy.gsougreen.config.ApiHostMgr;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.config.UserCache;
import com.proxy.gsougreen.net.observer.BaseObserver;
import com.tencent.mmkv.MMKV;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.reactivex.Observable;

/** Test support: one local backend per test JVM sandbox, the app's stores opened, and waits. */
public final class LocalBackend {
    /**
     * Static, so later tests reuse it. It stays null until the first start.
     */
    private static BackendServer server;

    /** Opens the app's stores (fresh per test) and the host fetched from the local server. */
    public static synchronized BackendServer start() throws Exception {
        // Stores are reopened on every call because each test runs with a fresh application.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AppPrefs.getInstance().initKv();
        UserCache.getInstance().initKv();
        // Only the first caller starts the server and fetches the host. The method is
        // synchronized, so two callers cannot both start one.
        if (server == null) {
            server = BackendServer.start();
            CountDownLatch fetched = new CountDownLatch(1);
            // onFail is empty, so a failed fetch only shows up as the latch wait below timing out
            // after 10 seconds.
            ApiHostMgr.getInstance().fetchHost(new ResultCallback() {
                @Override
                public void onFail(String msg) {
                }

                @Override
                public void onSuccess() {
                    fetched.countDown();
                }
            });
            assertTrue(fetched.await(10, TimeUnit.SECONDS));
        }
        return server;
    }

    /** Runs the main looper until the condition holds (background calls post their results there). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before any sleep, so one that already holds returns at once
        // without idling the looper.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            // Runs the tasks posted to the main thread, such as observeOn(mainThread) deliveries,
            // which the condition may be waiting on.
            ShadowLooper.shadowMainLooper().idle();
        }
    }

    /** Every value the live data takes from now on, nulls included. */
    public static <T> List<T> record(LiveData<T> data) {
        List<T> values = new ArrayList<>();
        // observeForever needs no lifecycle owner. The observer is never removed, so the list
        // keeps filling for the rest of the test.
        data.observeForever(values::add);
        return values;
    }

    /** Subscribes the way the view models do and waits for the ApiException the observer gets. */
    public static <T> ApiException apiError(Observable<BaseResponseBean<T>> call) throws InterruptedException {
        // A one-element array lets the anonymous observer hand the error out.
        ApiException[] error = new ApiException[1];
        call.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxApiTransformers.apiTransformer())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void setDisposable(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void handleData(T data) {
                    }

                    @Override
                    public void handleApiError(ApiException apiException) {
                        // The superclass handler runs first, so the app's own error handling still
                        // happens before the error is captured.
                        super.handleApiError(apiException);
                        error[0] = apiException;
                    }
                });
        // The error reaches the observer on the main thread, so waiting must idle the main looper.
        await(() -> error[0] != null);
        return error[0];
    }

    /** Whether the action asks the process to exit (the exit is refused so the test JVM lives on). */
    @SuppressWarnings("removal")
    public static boolean asksToExit(Runnable action) {
        // checkPermission allows everything, so only checkExit changes behaviour. It turns any
        // exit into a SecurityException carrying the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            return false;
        } catch (SecurityException e) {
            // Only status 0 counts. Another status, or a SecurityException with a different
            // message, gives false.
            return e.getMessage().equals("exit 0");
        } finally {
            // Removed in finally, so later tests run without the exit trap.
            System.setSecurityManager(null);
        }
    }
}
