// Stand-in for the webank face SDK's entry point (not to be had here), under the names
// RealNameAuthActivity uses: a() the instance, b(..) signs in with the input data in the bundle,
// c(..) runs the face check and reports its result. Face verification needs the device's camera,
// which is not here, so the check reports failure unless a test sets success. Sign-in fails with
// the "WBFaceErrorDomainParams" domain when an input value is missing. Callbacks come on the main
// thread.
package com.webank.facelight.c;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.webank.facelight.f.a.d_2;

import java.io.Serializable;

public class b {
    private static final b INSTANCE = new b();
    private static volatile boolean passForTest;

    private final Handler main = new Handler(Looper.getMainLooper());

    /** The values that the face check is started with. */
    public static class a implements Serializable {
        final String faceId, orderNo, appId, version, nonce, userId, sign, keyLicence;
        final d_2 compareType;

        public a(String faceId, String orderNo, String appId, String version, String nonce,
                 String userId, String sign, d_2 compareType, String keyLicence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.compareType = compareType;
            this.keyLicence = keyLicence;
        }

        boolean complete() {
            for (String v : new String[]{faceId, orderNo, appId, version, nonce, userId, sign, keyLicence}) {
                if (v == null || v.isEmpty()) return false;
            }
            return compareType != null;
        }
    }

    public static b a() {
        return INSTANCE;
    }

    /** For tests only: whether later face checks pass; false (the default) makes them fail. */
    public static void setPassForTest(boolean pass) {
        passForTest = pass;
    }

    public void b(Context context, Bundle bundle, c.a listener) {
        Object input = bundle == null ? null : bundle.getSerializable("inputData");
        if (input instanceof a && ((a) input).complete()) {
            main.post(listener::onLoginSuccess);
        } else {
            main.post(() -> listener.onLoginFailed(
                    new d.a("WBFaceErrorDomainParams", "-1", "input data incomplete", "missing input value")));
        }
    }

    public void c(Activity activity, c.b listener) {
        d.b result = passForTest ? new d.b(true, null)
                : new d.b(false, new d.a("WBFaceErrorDomainDevice", "-2", "face check unavailable", "no camera"));
        main.post(() -> listener.onFinish(result));
    }
}
