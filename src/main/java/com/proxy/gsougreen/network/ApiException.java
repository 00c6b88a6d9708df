/*
 * Carries the server's code and message. The message also becomes the exception message, so getMsg
 * and getMessage return the same text.
 */
package com.proxy.gsougreen.network;

/**
 * A backend answer whose code is not 0; code and message are the server's own.
 */
public class ApiException extends RuntimeException {
    private final int code;
    private final String msg;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
