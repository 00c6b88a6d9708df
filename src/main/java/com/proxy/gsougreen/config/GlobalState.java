package com.proxy.gsougreen.config;

import com.tencent.mmkv.MMKV;

/**
 * Stores the is_global flag in the default MMKV store. initKv must run before isGlobal or
 * setGlobal.
 */
public class GlobalState {
    private static GlobalState instance;
    private MMKV kv;

    public static GlobalState getInstance() {
        if (instance == null) {
            synchronized (GlobalState.class) {
                if (instance == null) {
                    instance = new GlobalState();
                }
            }
        }
        return instance;
    }

    public void initKv() {
        if (kv == null) {
            kv = MMKV.defaultMMKV();
        }
    }

    public boolean isGlobal() {
        // Defaults to false when never set.
        return kv.decodeBool("is_global", false);
    }

    public void setGlobal(boolean isGlobal) {
        kv.encode("is_global", isGlobal);
    }


    /** The sn of the line last chosen on the line screen. */
    public static String selectedLineSn;
    /** The proxy's state: 0 disconnected, 1 connecting, 2 connected, 3 disconnecting, 4 error. */
    public static int connectionState;
}
