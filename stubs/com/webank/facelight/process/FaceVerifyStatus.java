// Stand-in for the webank face SDK's face check modes (not to be had here); RealNameAuthActivity
// asks for GRADE.
package com.webank.facelight.process;

public class FaceVerifyStatus {
    public enum Mode {
        GRADE
    }
}
