/*
 * Static constants shared across the app; the private constructor stops anyone making an instance.
 */
package com.proxy.gsougreen.common;

import android.os.Environment;

/**
 * Fixed settings: where a downloaded update is saved, and the order number the real-name check
 * sends with its face verification.
 */
public final class CommConfig {
    /**
     * Resolved once, when the class loads, from the public Downloads directory; a later change to
     * storage does not update it.
     */
    public static final String DEFAULT_SAVE_FILE_PATH =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    public static final String TENCENT_RZ_ORDER = "gsougreen_real_name";

    private CommConfig() {
    }
}
