// Stand-in for the Alipay SDK's pay result (billing; not to be had here): the result code that
// BuyFragment maps to a message ("9000" paid, "6001" cancelled, ...).
package com.alipay.sdk.util;

public class H5PayResultModel {
    private final String resultCode;

    public H5PayResultModel(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultCode() {
        return resultCode;
    }
}
