package com.proxy.gsougreen.config;

import com.blankj.utilcode.util.m;
import com.proxy.gsougreen.bean.UserBean;
import com.tencent.mmkv.MMKV;

/**
 * Keeps the user record and user id in the default MMKV store. initKv must run before any access.
 */
public class UserCache {
    private static UserCache instance;

    public static UserCache getInstance() {
        if (instance == null) {
            synchronized (UserCache.class) {
                if (instance == null) {
                    instance = new UserCache();
                }
            }
        }
        return instance;
    }

    private MMKV kv;

    public void initKv() {
        if (kv == null)
            kv = MMKV.defaultMMKV();
    }

    public UserBean getUser() {
        return m.c(kv.decodeString("user"), UserBean.class);
    }

    /**
     * Removes only "user". The separate "user_id" entry stays until overwritten.
     */
    public void clearUser() {
        kv.remove("user");
    }

    /**
     * Written under "user", the same key getUser reads back.
     */
    public void setUser(UserBean userBean) {
        kv.encode("user", m.g(userBean));
    }

    public void setUserId(String id) {
        kv.encode("user_id", id);
    }
    public String getUserId() {
        return kv.decodeString("user_id");
    }

}
