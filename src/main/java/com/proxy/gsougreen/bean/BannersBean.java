/*
 * Gson-mapped banner entry whose snake_case JSON keys map to camelCase fields through
 * @SerializedName. Gson writes fields directly and bypasses setters, so parsed fields can still be
 * null. For that reason every String getter maps null to "", and every String setter stores ""
 * instead of null.
 */
package com.proxy.gsougreen.bean;

import com.google.gson.annotations.SerializedName;

public class BannersBean extends BaseBean {

    @SerializedName("btn_name")
    private String btnName;
    /**
     * Kept as an int, so a missing btn_show parses to 0.
     */
    @SerializedName("btn_show")
    private int btnShow;
    @SerializedName("btn_title")
    private String btnTitle;
    @SerializedName("btn_url")
    private String btnUrl;
    /**
     * The keys code, id and title match their field names, so they need no annotation.
     */
    private String code;
    private String id;
    @SerializedName("img_url")
    private String imgUrl;
    /**
     * is_active arrives as a string, not a boolean, and getIsActive() returns it unparsed.
     */
    @SerializedName("is_active")
    private String isActive;
    @SerializedName("jump_title")
    private String jumpTitle;
    @SerializedName("jump_url")
    private String jumpUrl;
    @SerializedName("sub_title")
    private String subTitle;
    private String title;

    /**
     * Example: JSON without btn_name leaves the field null, and this returns "" rather than null.
     */
    public String getBtnName() {
        return btnName == null ? "" : btnName;
    }

    public int getBtnShow() {
        return btnShow;
    }

    public String getBtnTitle() {
        return btnTitle == null ? "" : btnTitle;
    }

    public String getBtnUrl() {
        return btnUrl == null ? "" : btnUrl;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }

    public String getIsActive() {
        return isActive == null ? "" : isActive;
    }

    public String getJumpTitle() {
        return jumpTitle == null ? "" : jumpTitle;
    }

    public String getJumpUrl() {
        return jumpUrl == null ? "" : jumpUrl;
    }

    public String getSubTitle() {
        return subTitle == null ? "" : subTitle;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName == null ? "" : btnName;
    }

    /**
     * Any int is stored as given; no range is enforced.
     */
    public void setBtnShow(int btnShow) {
        this.btnShow = btnShow;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle == null ? "" : btnTitle;
    }

    public void setBtnUrl(String btnUrl) {
        this.btnUrl = btnUrl == null ? "" : btnUrl;
    }

    public void setCode(String code) {
        this.code = code == null ? "" : code;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl == null ? "" : imgUrl;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive == null ? "" : isActive;
    }

    public void setJumpTitle(String jumpTitle) {
        this.jumpTitle = jumpTitle == null ? "" : jumpTitle;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl == null ? "" : jumpUrl;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle == null ? "" : subTitle;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }
}
