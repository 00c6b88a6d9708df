/*
 * A generic reply wrapper read from the backend's JSON. Callers check the code first, then read
 * data or msg; the fields have no setters here.
 */
package com.proxy.gsougreen.base;

/**
 * The backend's answer envelope: code 0 is success and data holds the payload (null for calls
 * that answer nothing); any other code carries the server's message in msg.
 */
public class BaseResponseBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
