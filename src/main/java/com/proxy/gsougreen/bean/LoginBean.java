/*
 * Gson-mapped login result holding account, session, trial, award and VIP values. String getters
 * and setters map null to "". Numeric fields fall back to 0 when their keys are absent, and avatar
 * is returned as parsed.
 */
package com.proxy.gsougreen.bean;

import com.google.gson.annotations.SerializedName;

public class LoginBean extends BaseBean {

    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives: a String, a Double, a
     * map, a list, or null. Callers must check the type before use.
     */
    private Object avatar;
    @SerializedName("award_day")
    private int awardDay;
    @SerializedName("award_flag")
    private int awardFlag;
    private String email;
    @SerializedName("has_reg_day")
    private int hasRegDay;
    @SerializedName("nick_name")
    private String nickName;
    /**
     * rd and session have no annotation and map to keys of the same name.
     */
    private String rd;
    private String session;
    @SerializedName("try_duration")
    private int tryDuration;
    @SerializedName("try_flag")
    private int tryFlag;
    /**
     * uid is an int, so a JSON id above 2,147,483,647 fails to parse rather than wrapping.
     */
    private int uid;
    private String username;
    /**
     * vip_time is a long, unlike the int fields, so it can hold values beyond the int range.
     */
    @SerializedName("vip_time")
    private long vipTime;
    /**
     * yunque_show is read as an int; absent means 0.
     */
    @SerializedName("yunque_show")
    private int yunqueShow;

    public Object getAvatar() {
        return avatar;
    }

    public int getAwardDay() {
        return awardDay;
    }

    public int getAwardFlag() {
        return awardFlag;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public int getHasRegDay() {
        return hasRegDay;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getRd() {
        return rd == null ? "" : rd;
    }

    public String getSession() {
        return session == null ? "" : session;
    }

    public int getTryDuration() {
        return tryDuration;
    }

    public int getTryFlag() {
        return tryFlag;
    }

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username == null ? "" : username;
    }

    public long getVipTime() {
        return vipTime;
    }

    public int getYunqueShow() {
        return yunqueShow;
    }

    /**
     * Accepts any object, including null, with no conversion.
     */
    public void setAvatar(Object avatar) {
        this.avatar = avatar;
    }

    public void setAwardDay(int awardDay) {
        this.awardDay = awardDay;
    }

    public void setAwardFlag(int awardFlag) {
        this.awardFlag = awardFlag;
    }

    public void setEmail(String email) {
        this.email = email == null ? "" : email;
    }

    public void setHasRegDay(int hasRegDay) {
        this.hasRegDay = hasRegDay;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName == null ? "" : nickName;
    }

    public void setRd(String rd) {
        this.rd = rd == null ? "" : rd;
    }

    public void setSession(String session) {
        this.session = session == null ? "" : session;
    }

    public void setTryDuration(int tryDuration) {
        this.tryDuration = tryDuration;
    }

    public void setTryFlag(int tryFlag) {
        this.tryFlag = tryFlag;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username == null ? "" : username;
    }

    public void setVipTime(long vipTime) {
        this.vipTime = vipTime;
    }

    public void setYunqueShow(int yunqueShow) {
        this.yunqueShow = yunqueShow;
    }
}
