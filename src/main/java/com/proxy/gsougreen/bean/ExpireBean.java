/*
 * Gson-mapped bean of button, image and jump-link fields plus a boolean mark. Getters return ""
 * for null Strings, while setters store their argument as given, null included.
 */
package com.proxy.gsougreen.bean;

import com.google.gson.annotations.SerializedName;

public class ExpireBean extends BaseBean {

    @SerializedName("btn_name")
    private String btnName;
    /**
     * btn_show is kept as a String. Gson also accepts a JSON number here and stores its text.
     */
    @SerializedName("btn_show")
    private String btnShow;
    @SerializedName("btn_url")
    private String btnUrl;
    @SerializedName("img")
    private String img;
    @SerializedName("is_active")
    private String isActive;
    /**
     * is_closed and is_active are Strings and are returned unparsed.
     */
    @SerializedName("is_closed")
    private String isClosed;
    @SerializedName("jump_title")
    private String jumpTitle;
    @SerializedName("jump_url")
    private String jumpUrl;
    /**
     * mark has no annotation, so it maps to a JSON key named mark if one is present; otherwise it
     * stays false.
     */
    private boolean mark;

    public String getBtnName() {
        return btnName == null ? "" : btnName;
    }

    public String getBtnShow() {
        return btnShow == null ? "" : btnShow;
    }

    public String getBtnUrl() {
        return btnUrl == null ? "" : btnUrl;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public String getIsActive() {
        return isActive == null ? "" : isActive;
    }

    public String getIsClosed() {
        return isClosed == null ? "" : isClosed;
    }

    public String getJumpTitle() {
        return jumpTitle == null ? "" : jumpTitle;
    }

    public String getJumpUrl() {
        return jumpUrl == null ? "" : jumpUrl;
    }

    public boolean isMark() {
        return mark;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setBtnShow(String btnShow) {
        this.btnShow = btnShow;
    }

    public void setBtnUrl(String btnUrl) {
        this.btnUrl = btnUrl;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsClosed(String isClosed) {
        this.isClosed = isClosed;
    }

    public void setJumpTitle(String jumpTitle) {
        this.jumpTitle = jumpTitle;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    /**
     * No setter here calls notifyPropertyChanged, so changing mark does not by itself refresh
     * data-bound views.
     */
    public void setMark(boolean mark) {
        this.mark = mark;
    }
}
