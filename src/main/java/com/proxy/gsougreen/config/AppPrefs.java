/*
 * Typed accessors over the default MMKV store for app settings, the login session, credentials,
 * the device id and the cached init response. initKv must run before any other method, because kv
 * stays null until then. Each value uses a fixed key, and getters return the library default or
 * the fallback shown when a key is missing. The device id is stored and returned only once the
 * agreement flag is set.
 */
package com.proxy.gsougreen.config;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.proxy.gsougreen.bean.InitBean;
import com.tencent.mmkv.MMKV;

public class AppPrefs {
    private static AppPrefs instance;

    public static AppPrefs getInstance() {
        if (instance == null) {
            synchronized (AppPrefs.class) {
                if (instance == null) {
                    instance = new AppPrefs();
                }
            }
        }
        return instance;
    }

    private MMKV kv;

    public AppPrefs() {
    }


    public void initKv() {
        if (kv == null)
            kv = MMKV.defaultMMKV();
    }

    public void setSession(String session) {
        kv.encode("session", session);
    }

    public void setAppFirst(boolean isFirst) {
        kv.encode("app_first", isFirst);
    }

    public void setLoginType(boolean loginType) {
        kv.encode("login_type", loginType);
    }


    public void setAppIsShow(boolean isShow) {
        kv.encode("app_is_show", isShow);
    }


    public boolean isAgreed() {
        return kv.decodeBool("agreement", false);
    }

    public String getAllowedPackages() {
        return kv.decodeString("allowedPackages");
    }

    public int getAwardDay() {
        // Integer.valueOf never yields an empty value, so this returns the stored int, which is 0
        // when the key is missing. The key keeps its leading space and must match the setter
        // exactly.
        return ObjectUtils.isEmpty(Integer.valueOf(kv.decodeInt(" award_day"))) ? 0 : kv.decodeInt(" award_day");
    }

    public String getDeviceId() {
        // Returns an empty string until the user has agreed, even if an id was saved earlier.
        return isAgreed() ? kv.decodeString("device_id") : "";
    }

    public String getDisallowedPackages() {
        return kv.decodeString("DISallowedPackages");
    }

    public String getEmail() {
        return kv.decodeString("email");
    }

    public InitBean getInitBean() {
        // setInitBean stores the bean as JSON, and this parses it back on each call, so each read
        // gives a new object.
        return GsonUtils.fromJson(kv.decodeString("init"), InitBean.class);
    }

    public String getPassword() {
        return kv.decodeString("password");
    }

    public String getRd() {
        return ObjectUtils.isEmpty(kv.decodeString("rd")) ? "" : kv.decodeString("rd");
    }

    public String getSession() {
        return ObjectUtils.isEmpty(kv.decodeString("session")) ? "" : kv.decodeString("session");
    }

    public String getUmengToken() {
        return kv.decodeString("umeng_token");
    }

    public boolean isAppFirst() {
        // Defaults to true, so a fresh install counts as a first launch until setAppFirst(false)
        // is called.
        return kv.decodeBool("app_first", true);
    }

    public boolean isLoggedIn() {
        // True when a non-empty session is stored; clearSession makes it false.
        return ObjectUtils.isNotEmpty(getSession());
    }

    public boolean isLoginType() {
        return kv.decodeBool("login_type", true);
    }


    public void clearSession() {
        kv.remove("session");
    }

    public void setAgreement(boolean isAgreement) {
        kv.encode("agreement", isAgreement);
    }

    public void setAllowedPackages(String allowedPackages) {
        kv.encode("allowedPackages", allowedPackages);
    }

    public void setAwardDay(int award_day) {
        kv.encode(" award_day", award_day);
    }

    public void saveDeviceId() {
        // Stores the lowercase MD5 hex of the device's unique id when the user has agreed, and an
        // empty string otherwise.
        kv.encode("device_id", isAgreed() ? EncryptUtils.encryptMD5ToString(DeviceUtils.getUniqueDeviceId()).toLowerCase() : "");
    }


    public void setDisallowedPackages(String disallowedPackages) {
        kv.encode("DISallowedPackages", disallowedPackages);
    }

    public void setEmail(String email) {
        kv.encode("email", email);
    }

    public void setInitBean(InitBean initBean) {
        kv.encode("init", GsonUtils.toJson(initBean));
    }

    public void setPassword(String password) {
        kv.encode("password", password);
    }

    public void setRd(String id) {
        kv.encode("rd", id);
    }



}
