/*
 * Callback with two outcomes: success, or failure carrying an error string.
 */
package com.proxy.gsougreen.callback;

public interface ResultCallback {
    void onSuccess();

    void onFail(String error);
}
