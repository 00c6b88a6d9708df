/*
 * Holds one message record parsed from JSON by Gson, with SerializedName mapping the snake_case
 * keys. Gson writes fields directly, so after parsing it is the string getters that turn absent
 * values into "", while numeric fields stay 0. The displayed time is computed from createTime on
 * each call.
 */
package com.proxy.gsougreen.bean;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 消息
 */
public class MessageBean extends BaseBean {

    @SerializedName("create_time")
    private long createTime;
    @SerializedName("device_os")
    private String deviceOs;
    private int id;
    private String oem;
    private int status;
    private String text;
    private String time;
    private String title;
    private int uid;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDeviceOs() {
        return null == deviceOs ? "" : deviceOs;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = null == deviceOs ? "" : deviceOs;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOem() {
        return null == oem ? "" : oem;
    }

    public void setOem(String oem) {
        this.oem = null == oem ? "" : oem;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getText() {
        return null == text ? "" : text;
    }

    public void setText(String text) {
        this.text = null == text ? "" : text;
    }

    /**
     * Multiplies createTime by 1000 because millis2String takes milliseconds, so createTime is
     * read as seconds. For example, 90 becomes 90000 ms and prints as 1970-01-01 00:01:30 in UTC,
     * shifted by the default time zone elsewhere.
     */
    public String getTime() {
        return TimeUtils.millis2String(createTime * 1000, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
    }

    public void setTime(String time) {
        this.time = null == time ? "" : time;
    }

    public String getTitle() {
        return null == title ? "" : title;
    }

    public void setTitle(String title) {
        this.title = null == title ? "" : title;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
