// Stand-in for the webank face SDK's entry point (not to be had here), with the members
// RealNameAuthActivity uses: getInstance(), initSdk(..) signs in with the input data in the bundle,
// startWbFaceVerifySdk(..) runs the face check and reports its result. Face verification needs the
// device's camera, which is not here, so the check reports failure unless a test sets success.
// Sign-in fails with the "WBFaceErrorDomainParams" domain when an input value is missing.
// Callbacks come on the main thread.
package com.webank.facelight.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.webank.facelight.api.result.WbFaceError;
import com.webank.facelight.api.result.WbFaceVerifyResult;
import com.webank.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private static volatile boolean passForTest;

    private final Handler main = new Handler(Looper.getMainLooper());

    /** The values that the face check is started with. */
    public static class InputData implements Serializable {
        final String faceId, orderNo, appId, version, nonce, userId, sign, keyLicence;
        final FaceVerifyStatus.Mode compareType;

        public InputData(String faceId, String orderNo, String appId, String version, String nonce,
                 String userId, String sign, FaceVerifyStatus.Mode compareType, String keyLicence) {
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

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** For tests only: whether later face checks pass; false (the default) makes them fail. */
    public static void setPassForTest(boolean pass) {
        passForTest = pass;
    }

    public void initSdk(Context context, Bundle bundle, WbCloudFaceVerifyLoginListener listener) {
        Object input = bundle == null ? null : bundle.getSerializable("inputData");
        if (input instanceof InputData && ((InputData) input).complete()) {
            main.post(listener::onLoginSuccess);
        } else {
            main.post(() -> listener.onLoginFailed(
                    new WbFaceError("WBFaceErrorDomainParams", "-1", "input data incomplete", "missing input value")));
        }
    }

    public void startWbFaceVerifySdk(Activity activity, WbCloudFaceVerifyResultListener listener) {
        WbFaceVerifyResult result = passForTest ? new WbFaceVerifyResult(true, null)
                : new WbFaceVerifyResult(false, new WbFaceError("WBFaceErrorDomainDevice", "-2", "face check unavailable", "no camera"));
        main.post(() -> listener.onFinish(result));
    }
}
