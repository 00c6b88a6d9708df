/*
 * Gson-mapped purchase record. Most fields are stored as received, with null Strings read back as
 * "". getTime() instead derives a formatted timestamp from the create_time value in seconds.
 */
package com.proxy.gsougreen.bean;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class BuyRecordBean extends BaseBean {

    /**
     * Holds seconds, not milliseconds, because getTime() multiplies by 1000. An absent value
     * parses to 0.
     */
    @SerializedName("create_time")
    private int createTime;
    @SerializedName("create_time_show")
    private String createTimeShow;
    private String name;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("order_sn")
    private String orderSn;
    @SerializedName("pak_sn")
    private String pakSn;
    /**
     * Read as an int, so an absent value is 0.
     */
    @SerializedName("pay_status")
    private int payStatus;
    @SerializedName("pay_type")
    private String payType;
    private String time;
    @SerializedName("true_money")
    private String trueMoney;

    public int getCreateTime() {
        return createTime;
    }

    public String getCreateTimeShow() {
        return createTimeShow == null ? "" : createTimeShow;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public String getOrderSn() {
        return orderSn == null ? "" : orderSn;
    }

    public String getPakSn() {
        return pakSn == null ? "" : pakSn;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPayType() {
        return payType == null ? "" : payType;
    }

    public String getTime() {
        // Casting to long before multiplying avoids int overflow. For example, 3,000,000 s becomes
        // 3,000,000,000 ms, which is above the int limit of 2,147,483,647. The result is formatted
        // as yyyy-MM-dd HH:mm:ss in the device's default locale and time zone, so createTime 0
        // gives the epoch start in that zone.
        return TimeUtils.millis2String((long) createTime * 1000, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
    }

    public String getTrueMoney() {
        return trueMoney == null ? "" : trueMoney;
    }

    /**
     * A new createTime changes what getTime() returns on the next call, since nothing is cached.
     */
    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeShow(String createTimeShow) {
        this.createTimeShow = createTimeShow == null ? "" : createTimeShow;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId == null ? "" : orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn == null ? "" : orderSn;
    }

    public void setPakSn(String pakSn) {
        this.pakSn = pakSn == null ? "" : pakSn;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayType(String payType) {
        this.payType = payType == null ? "" : payType;
    }

    public void setTime(String time) {
        this.time = time == null ? "" : time;
    }

    public void setTrueMoney(String trueMoney) {
        this.trueMoney = trueMoney == null ? "" : trueMoney;
    }

}
