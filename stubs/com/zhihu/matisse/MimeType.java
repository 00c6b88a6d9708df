// Stand-in for Matisse's MIME types (not served here), with the member RefundWebActivity uses:
// ofImage() is the set of image types.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    /**
     * One wildcard type stands in for Matisse's separate image formats.
     */
    IMAGE("image/*");

    final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(IMAGE);
    }
}
