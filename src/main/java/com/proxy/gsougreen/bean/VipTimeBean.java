/*
 * Carries connection settings and a VIP duration as parsed from JSON by Gson. serverIp and
 * serverPort hold the received text and pass through CipherUtils.decodeWithKey with the same fixed
 * key on each read. The other string getters return the raw value, or "" for null.
 */
package com.proxy.gsougreen.bean;

import com.google.gson.annotations.SerializedName;
import com.proxy.gsougreen.ui.CipherUtils;

/**
 * VIP时长信息
 */
public class VipTimeBean extends BaseBean {

    @SerializedName("client_ip")
    private String clientIp;
    @SerializedName("close_vpn")
    private String closeVpn;
    private String dns;
    @SerializedName("server_ip")
    private String serverIp;
    @SerializedName("server_port")
    private String serverPort;
    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("vip_duration")
    private long vipDuration;

    public String getClientIp() {
        return null == clientIp ? "" : clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = null == clientIp ? "" : clientIp;
    }

    public String getCloseVpn() {
        return null == closeVpn ? "" : closeVpn;
    }

    public void setCloseVpn(String closeVpn) {
        this.closeVpn = null == closeVpn ? "" : closeVpn;
    }

    public String getDns() {
        return null == dns ? "" : dns;
    }

    public void setDns(String dns) {
        this.dns = null == dns ? "" : dns;
    }

    public String getServerIp() {
        // A null serverIp short-circuits to "" before the decoder is called.
        return null == serverIp ? "" : CipherUtils.decodeWithKey(serverIp, "L@xc[7Y{<lu+1^K*");
    }

    public void setServerIp(String serverIp) {
        this.serverIp = null == serverIp ? "" : serverIp;
    }

    public String getServerPort() {
        return null == serverPort ? "" : CipherUtils.decodeWithKey(serverPort, "L@xc[7Y{<lu+1^K*");
    }

    public void setServerPort(String serverPort) {
        // Unlike setServerIp, this stores null unchanged; the null check in getServerPort turns it
        // into "" on read.
        this.serverPort = serverPort;
    }

    public long getVipDuration() {
        return vipDuration;
    }

    public void setVipDuration(long vipDuration) {
        this.vipDuration = vipDuration;
    }
}
