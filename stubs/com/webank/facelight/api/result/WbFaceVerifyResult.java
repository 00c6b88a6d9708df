// Stand-in for the webank face SDK's face check result (not to be had here): whether it passed,
// its error, and the live rate and similarity (empty: no check is made here).
package com.webank.facelight.api.result;

public class WbFaceVerifyResult {
    private final boolean success;
    private final WbFaceError error;

    public WbFaceVerifyResult(boolean success, WbFaceError error) {
        this.success = success;
        this.error = error;
    }

    public WbFaceError getError() { return error; }
    public String getLiveRate() { return ""; }
    public String getSimilarity() { return ""; }
    public boolean isSuccess() { return success; }
}
