// Stand-in for XPopup's utilities (not served here), with the member its caller uses:
// getScreenHeight(context) is the screen height in pixels (AppListDialog sizes its sheet from it).
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
