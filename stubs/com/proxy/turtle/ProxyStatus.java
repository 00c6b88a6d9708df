// Stand-in for the proxy engine's status detail (com.proxy.turtle; not to be had here): a code and
// a message that come with each reported state.
package com.proxy.turtle;

public class ProxyStatus {
    private final int code;
    private final String message;

    public ProxyStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
