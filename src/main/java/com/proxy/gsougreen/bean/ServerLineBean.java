/*
 * Describes one server line as returned in JSON, mapped by Gson with SerializedName for the
 * snake_case keys. String getters turn null into "", and numeric fields such as port, load, score
 * and delayTime stay 0 when a key is absent. The sn field keeps the text as received. Each read
 * passes it through CipherUtils.decodeWithKey with a fixed key, so callers get what the decoder
 * returns while the field holds the received form. isSelect carries selection state and is changed
 * through setSelect.
 */
package com.proxy.gsougreen.bean;

import com.google.gson.annotations.SerializedName;
import com.proxy.gsougreen.ui.CipherUtils;

/**
 * 线路信息
 */
public class ServerLineBean extends BaseBean {

    private String agreement;
    /**
     * Keys like cate_line differ from the Java names, so each annotation must match the server key
     * exactly. Otherwise Gson leaves the field null or 0.
     */
    @SerializedName("cate_line")
    private String cateLine;
    private String city;
    @SerializedName("city_id")
    private String cityId;
    @SerializedName("connect_num")
    private int connectNum;
    private String country;
    @SerializedName("country_id")
    private String countryId;
    @SerializedName("delay_time")
    private int delayTime;
    private int id;
    private String ip;
    private int load;
    private String name;
    /**
     * The port arrives as a number, while srvPort below is kept as a string; they are read from
     * separate keys.
     */
    private int port;
    private String remark;
    private int score;
    private String sn;
    @SerializedName("srv_code")
    private String srvCode;
    @SerializedName("srv_port")
    private String srvPort;

    /**
     * Not annotated, so Gson would read it from a key named isSelect; when that key is absent it
     * stays false until setSelect is called.
     */
    private boolean isSelect;

    public String getAgreement() {
        return null == agreement ? "" : agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = null == agreement ? "" : agreement;
    }

    public String getCateLine() {
        return null == cateLine ? "" : cateLine;
    }

    public void setCateLine(String cateLine) {
        this.cateLine = null == cateLine ? "" : cateLine;
    }

    public String getCity() {
        return null == city ? "" : city;
    }

    public void setCity(String city) {
        this.city = null == city ? "" : city;
    }

    public String getCityId() {
        return null == cityId ? "" : cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = null == cityId ? "" : cityId;
    }

    public int getConnectNum() {
        return connectNum;
    }

    public void setConnectNum(int connectNum) {
        this.connectNum = connectNum;
    }

    public String getCountry() {
        return null == country ? "" : country;
    }

    public void setCountry(String country) {
        this.country = null == country ? "" : country;
    }

    public String getCountryId() {
        return null == countryId ? "" : countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = null == countryId ? "" : countryId;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIp() {
        return null == ip ? "" : ip;
    }

    public void setIp(String ip) {
        this.ip = null == ip ? "" : ip;
    }

    public int getLoad() {
        return load;
    }

    public void setLoad(int load) {
        this.load = load;
    }

    public String getName() {
        return null == name ? "" : name;
    }

    public void setName(String name) {
        this.name = null == name ? "" : name;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getRemark() {
        return null == remark ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = null == remark ? "" : remark;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getSn() {
        // Decoding runs on every call and the result is not cached, so repeated reads repeat the
        // work. A null sn yields "" without calling the decoder.
        return null == sn ? "" : CipherUtils.decodeWithKey(sn, "L@xc[7Y{<lu+1^K*");
    }

    public void setSn(String sn) {
        // Stores the value unchanged, null included. The null check in getSn covers that case, and
        // whatever is stored here is what getSn passes to the decoder.
        this.sn = sn;
    }

    public String getSrvCode() {
        return null == srvCode ? "" : srvCode;
    }

    public void setSrvCode(String srvCode) {
        this.srvCode = null == srvCode ? "" : srvCode;
    }

    public String getSrvPort() {
        return null == srvPort ? "" : srvPort;
    }

    public void setSrvPort(String srvPort) {
        this.srvPort = null == srvPort ? "" : srvPort;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
