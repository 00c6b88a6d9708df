/*
 * Sets up process-wide state when the app process starts. The static block registers three
 * BusUtils subscribers by reflection before any instance exists. onCreate stores the application
 * in instance, initializes MMKV and the three preference singletons, and starts services only when
 * AppPrefs reports agreement. initServices is public and static, so it can also run later once
 * agreement is given, but it reads instance and so must run after onCreate.
 */
package com.proxy.gsougreen;

import android.app.Application;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.config.GlobalState;
import com.proxy.gsougreen.config.UserCache;
import com.proxy.turtle.ProxyManager;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class BeeApplication extends Application {
    /**
     * Assigned in onCreate. It stays null until then, so any call to initServices before onCreate
     * passes null to every service it initializes.
     */
    private static BeeApplication instance;

    static {
        // utilcode's bus plugin registers the BusUtils subscribers at build time through registerBus(tag,
        // class, method, param type, param name, sticky, thread mode); without it they are registered
        // here, once per process: the mine tab's user refresh, the main screen's tab switch, the smart
        // mode's app list.
        try {
            // Both methods are looked up by their declared names and made accessible, so the
            // registration works even though it is called from outside BusUtils.
            Method bus = BusUtils.class.getDeclaredMethod("getInstance"), reg = BusUtils.class.getDeclaredMethod("registerBus",
                    String.class, String.class, String.class, String.class, String.class, boolean.class, String.class);
            bus.setAccessible(true);
            reg.setAccessible(true);
            reg.invoke(bus.invoke(null), "update_user_info", "com.proxy.gsougreen.ui.main.fragment.MineFragment", "userUpdate", "java.lang.String", "message", false, "MAIN");
            reg.invoke(bus.invoke(null), "no_update_app", "com.proxy.gsougreen.ui.main.activity.MainActivity", "upApp", "int", "params", false, "MAIN");
            reg.invoke(bus.invoke(null), "allowedPackages", "com.proxy.gsougreen.ui.mode.fragment.SmartFragment", "upApp", "com.proxy.gsougreen.bean.AppSectionBean", "data", false, "MAIN");
        } catch (ReflectiveOperationException e) {
            // The exception is thrown inside a static initializer, so any missing method or failed
            // invoke aborts loading of the application class itself.
            throw new IllegalStateException(e);
        }
    }

    public static void initServices() {
        // Only the proxy setup is limited to the main process; the device id save and the two
        // utility inits below run in every process that calls this method.
        if (ProcessUtils.isMainProcess()) {
            ProxyManager.getInstance().init(instance);
            ProxyManager.getInstance().setDeviceType("android");
            ProxyManager.getInstance().setLogEnable(Boolean.FALSE);
            ProxyManager.getInstance().setDeviceSn(DeviceUtils.getUniqueDeviceId());
            ProxyManager.getInstance().setVersion(String.valueOf(22));
            ProxyManager.getInstance().setOem("leiting");
        }
        AppPrefs.getInstance().saveDeviceId();
        Utils.init(instance);
        BGASwipeBackHelper.init(instance, new ArrayList<>());

    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //kv
        MMKV.initialize(this);
        // These calls come after MMKV.initialize, and isAgreed below is read only after AppPrefs
        // has run initKv.
        AppPrefs.getInstance().initKv();
        UserCache.getInstance().initKv();
        GlobalState.getInstance().initKv();
        // services start only once the user has agreed
        if (AppPrefs.getInstance().isAgreed()) {
            // instance was assigned a few lines above, so initServices passes this application to
            // the services.
            initServices();
        }
    }
}
