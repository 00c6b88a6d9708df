/*
 * Gson-mapped configuration bean of links, package names, contact fields, a nested log-off block
 * and two values kept encoded. String getters map null to "". realAppid and realAppkey are decoded
 * through CipherUtils.decodeWithKey on every read, while their setters store the encoded text
 * unchanged.
 */
package com.proxy.gsougreen.bean;

import com.google.gson.annotations.SerializedName;
import com.proxy.gsougreen.ui.CipherUtils;

public class InitBean extends BaseBean {

    @SerializedName("agreement_url")
    private String agreementUrl;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("default_package")
    private String defaultPackage;
    /**
     * disallowpackage has no annotation, so its JSON key must be exactly disallowpackage.
     */
    private String disallowpackage;
    @SerializedName("h5_referer")
    private String h5Referer;
    /**
     * Nested object under log_off. Its getter returns it as is, so it is null when the key is
     * absent and callers must check.
     */
    @SerializedName("log_off")
    private LogOffBean logoff;
    @SerializedName("pay_url")
    private String payUrl;
    @SerializedName("privacy_url")
    private String privacyUrl;
    /**
     * Holds the encoded text as received; only the getter decodes it.
     */
    @SerializedName("real_appid")
    private String realAppid;
    @SerializedName("real_appkey")
    private String realAppkey;
    @SerializedName("refund_url")
    private String refundUrl;
    @SerializedName("server_qq_group")
    private String serverQqGroup;
    @SerializedName("service_qq")
    private String serviceQq;

    public String getAgreementUrl() {
        return agreementUrl == null ? "" : agreementUrl;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public String getDefaultPackage() {
        return defaultPackage == null ? "" : defaultPackage;
    }

    public String getDisallowpackage() {
        return disallowpackage == null ? "" : disallowpackage;
    }

    public String getH5Referer() {
        return h5Referer == null ? "" : h5Referer;
    }

    public LogOffBean getLogoff() {
        return logoff;
    }

    public String getPayUrl() {
        return payUrl == null ? "" : payUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl == null ? "" : privacyUrl;
    }

    public String getRealAppid() {
        // A null field returns "" without calling the decoder. Any other value, including "", goes
        // to decodeWithKey, and each call repeats the decode because nothing is cached.
        return realAppid == null ? "" : CipherUtils.decodeWithKey(realAppid, "YOUR_DECRYPT_KEY");
    }

    /**
     * Same rule as getRealAppid(): null gives "", and anything else is decoded on each call.
     */
    public String getRealAppkey() {
        return realAppkey == null ? "" : CipherUtils.decodeWithKey(realAppkey, "YOUR_DECRYPT_KEY");
    }

    public String getRefundUrl() {
        return refundUrl == null ? "" : refundUrl;
    }

    public String getServerQqGroup() {
        return serverQqGroup == null ? "" : serverQqGroup;
    }

    public String getServiceQq() {
        return serviceQq == null ? "" : serviceQq;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl == null ? "" : agreementUrl;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName == null ? "" : companyName;
    }

    public void setDefaultPackage(String defaultPackage) {
        this.defaultPackage = defaultPackage == null ? "" : defaultPackage;
    }

    public void setDisallowpackage(String disallowpackage) {
        this.disallowpackage = disallowpackage == null ? "" : disallowpackage;
    }

    public void setH5Referer(String h5Referer) {
        this.h5Referer = h5Referer == null ? "" : h5Referer;
    }

    /**
     * Stored as given, null included, unlike the String setters.
     */
    public void setLogoff(LogOffBean logoff) {
        this.logoff = logoff;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl == null ? "" : payUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl == null ? "" : privacyUrl;
    }

    /**
     * Expects text that is already encoded, because the getter decodes whatever is stored; plain
     * text passed here would be decoded too.
     */
    public void setRealAppid(String realAppid) {
        this.realAppid = realAppid;
    }

    public void setRealAppkey(String realAppkey) {
        this.realAppkey = realAppkey;
    }

    public void setRefundUrl(String refundUrl) {
        this.refundUrl = refundUrl == null ? "" : refundUrl;
    }

    public void setServerQqGroup(String serverQqGroup) {
        this.serverQqGroup = serverQqGroup == null ? "" : serverQqGroup;
    }

    public void setServiceQq(String serviceQq) {
        this.serviceQq = serviceQq == null ? "" : serviceQq;
    }

}
