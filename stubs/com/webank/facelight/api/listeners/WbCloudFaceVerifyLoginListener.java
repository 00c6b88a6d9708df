// Stand-in for the webank face SDK's listeners (not to be had here), under the names
// RealNameAuthActivity uses: a for the sign-in, b for the face check's result.
package com.webank.facelight.c;

public class c {
    public interface a {
        void onLoginSuccess();

        void onLoginFailed(d.a error);
    }

    public interface b {
        void onFinish(d.b result);
    }
}
