/*
 * Stores the current user as JSON and the user id as a string in the default MMKV store, the same
 * store AppPrefs uses, so their keys must not clash. initKv must be called before any getter or
 * setter.
 */
package com.proxy.gsougreen.config;

import com.blankj.utilcode.util.GsonUtils;
import com.proxy.gsougreen.bean.UserBean;
import com.tencent.mmkv.MMKV;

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
        // Parses the stored JSON on each call; clearUser removes the key.
        return GsonUtils.fromJson(kv.decodeString("user"), UserBean.class);
    }

    public void clearUser() {
        kv.remove("user");
    }

    public void setUser(UserBean userBean) {
        kv.encode("user", GsonUtils.toJson(userBean));
    }

    public void setUserId(String id) {
        kv.encode("user_id", id);
    }
    public String getUserId() {
        return kv.decodeString("user_id");
    }

}
