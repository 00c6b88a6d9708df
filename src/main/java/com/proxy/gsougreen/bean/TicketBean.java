/*
 * Holds a ticket string and its expiry as parsed from JSON by Gson, with expire_in and expire_time
 * mapped by SerializedName. The string getters return "" when the server omitted a value.
 */
package com.proxy.gsougreen.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 票据
 */
public class TicketBean extends BaseBean {

    /**
     * Kept as an int, separate from the string expireTime; it is 0 when absent.
     */
    @SerializedName("expire_in")
    private int expireIn;
    @SerializedName("expire_time")
    private String expireTime;
    private String ticket;

    public int getExpireIn() {
        return expireIn;
    }

    public void setExpireIn(int expireIn) {
        this.expireIn = expireIn;
    }

    public String getExpireTime() {
        return null == expireTime ? "" : expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = null == expireTime ? "" : expireTime;
    }

    public String getTicket() {
        return null == ticket ? "" : ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = null == ticket ? "" : ticket;
    }
}
