/*
 * Holds a user's account data as parsed from JSON by Gson, with SerializedName mapping the
 * snake_case server keys. Gson writes fields directly, so the setters' null checks apply only to
 * later manual updates. The string getters return "" when a key was absent, and numeric fields are
 * 0. VIP data comes in two forms, a numeric vipTime and a display string vipTimeShow, which the
 * class keeps apart without converting between them.
 */
package com.proxy.gsougreen.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 用户信息
 */
public class UserBean extends BaseBean {
    @SerializedName("award_day")
    private int awardDay;
    private String email;
    /**
     * isBind, isCoupon and isRead are strings while isReal is an int, so each flag must be
     * compared in its own type. A missing string flag reads as "", not as any false value.
     */
    @SerializedName("is_bind")
    private String isBind;
    @SerializedName("is_coupon")
    private String isCoupon;
    @SerializedName("is_read")
    private String isRead;
    @SerializedName("is_real")
    private int isReal;
    @SerializedName("last_ip")
    private String lastIp;
    /**
     * The login time is kept as the server's string, not parsed into a number.
     */
    @SerializedName("last_login_time")
    private String lastLoginTime;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("time_limit")
    private long timeLimit;
    /**
     * uid is a long here but an int in MessageBean, so narrowing it to match that field can lose
     * high bits.
     */
    private long uid;
    private String username;
    /**
     * vipTime and vipTimeShow are independent fields; setting one does not update the other.
     */
    @SerializedName("vip_time")
    private long vipTime;
    @SerializedName("vip_time_show")
    private String vipTimeShow;

    public int getAwardDay() {
        return awardDay;
    }

    public void setAwardDay(int awardDay) {
        this.awardDay = awardDay;
    }

    public String getEmail() {
        return null == email ? "" : email;
    }

    public void setEmail(String email) {
        this.email = null == email ? "" : email;
    }

    public String getIsBind() {
        return null == isBind ? "" : isBind;
    }

    public void setIsBind(String isBind) {
        this.isBind = null == isBind ? "" : isBind;
    }

    public String getIsCoupon() {
        return null == isCoupon ? "" : isCoupon;
    }

    public void setIsCoupon(String isCoupon) {
        this.isCoupon = null == isCoupon ? "" : isCoupon;
    }

    public String getIsRead() {
        return null == isRead ? "" : isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = null == isRead ? "" : isRead;
    }

    public int getIsReal() {
        return isReal;
    }

    public void setIsReal(int isReal) {
        this.isReal = isReal;
    }

    public String getLastIp() {
        return null == lastIp ? "" : lastIp;
    }

    public void setLastIp(String lastIp) {
        this.lastIp = null == lastIp ? "" : lastIp;
    }

    public String getLastLoginTime() {
        return null == lastLoginTime ? "" : lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = null == lastLoginTime ? "" : lastLoginTime;
    }

    public String getNickName() {
        return null == nickName ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = null == nickName ? "" : nickName;
    }

    public long getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(long timeLimit) {
        this.timeLimit = timeLimit;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return null == username ? "" : username;
    }

    public void setUsername(String username) {
        this.username = null == username ? "" : username;
    }

    public long getVipTime() {
        return vipTime;
    }

    public void setVipTime(long vipTime) {
        this.vipTime = vipTime;
    }

    public String getVipTimeShow() {
        return null == vipTimeShow ? "" : vipTimeShow;
    }

    public void setVipTimeShow(String vipTimeShow) {
        this.vipTimeShow = null == vipTimeShow ? "" : vipTimeShow;
    }
}
