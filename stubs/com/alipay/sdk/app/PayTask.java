// Stand-in for the Alipay SDK's PayTask (billing; not to be had here). It takes over Alipay pay
// links that a pay page opens and reports a result through the callback. Nothing is paid here:
// the result is "6001" (the user cancelled, i.e. unpaid) unless a test sets another code.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {
    /** The code reported for an intercepted pay link. */
    private static volatile String resultCode = "6001";

    public interface Callback {
        void onPayResult(H5PayResultModel result);
    }

    public PayTask(Activity activity) {
    }

    /** For tests only: the result code later pay links report; null restores "6001" (unpaid). */
    public static void setResultCodeForTest(String code) {
        resultCode = code == null ? "6001" : code;
    }

    /**
     * Returns true, and reports the result, when url is an Alipay pay link (an alipay(s): scheme
     * or an alipay.com host); any other url is left to the caller.
     */
    public boolean payInterceptorWithUrl(String url, boolean showLoading, Callback callback) {
        if (url == null) return false;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        String host = uri.getHost() == null ? "" : uri.getHost().toLowerCase();
        boolean payLink = scheme.equals("alipays") || scheme.equals("alipay")
                || host.equals("alipay.com") || host.endsWith(".alipay.com");
        if (!payLink) return false;
        if (callback != null) callback.onPayResult(new H5PayResultModel(resultCode));
        return true;
    }
}
