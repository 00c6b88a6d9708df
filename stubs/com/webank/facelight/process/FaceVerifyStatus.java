// Stand-in for the webank face SDK's compare types (not to be had here), under the name
// RealNameAuthActivity uses; it asks for GRADE.
package com.webank.facelight.f.a;

public enum d_2 {
    GRADE
}
