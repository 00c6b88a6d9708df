/*
 * Holds a token and its lifetime, read from the JSON keys access_token and expire_in.
 */
package com.proxy.gsougreen.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The face-check access token the backend holds for the real-name check.
 */
public class AccessTokenBean extends BaseBean {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("expire_in")
    private int expireIn;

    public String getAccessToken() {
        // Returns "" when the reply has no token, so callers never get null.
        return null == accessToken ? "" : accessToken;
    }

    public int getExpireIn() {
        // Zero when the reply has no expire_in, because that is the int default.
        return expireIn;
    }
}
