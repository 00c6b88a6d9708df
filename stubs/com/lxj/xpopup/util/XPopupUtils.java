// Stand-in for XPopup's utilities (not served here), under the name its caller uses:
// u(context) is the screen height in pixels (AppListDialog sizes its sheet from it).
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    public static int u(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
