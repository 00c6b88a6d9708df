// Stand-in for the webank face SDK's error (not to be had here): its domain, code, description and
// reason.
package com.webank.facelight.api.result;

public class WbFaceError {
    private final String domain, code, desc, reason;

    public WbFaceError(String domain, String code, String desc, String reason) {
        this.domain = domain;
        this.code = code;
        this.desc = desc;
        this.reason = reason;
    }

    public String getCode() { return code; }
    public String getDesc() { return desc; }
    public String getDomain() { return domain; }
    public String getReason() { return reason; }
}
