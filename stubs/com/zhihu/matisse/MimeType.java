// Stand-in for Matisse's MIME type set (not served here), under the names RefundWebActivity uses:
// g() is the set of image types.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum b {
    IMAGE("image/*");

    final String mimeType;

    b(String mimeType) {
        this.mimeType = mimeType;
    }

    public static Set<b> g() {
        return EnumSet.of(IMAGE);
    }
}
