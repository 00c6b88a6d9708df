// Stand-in for XPopup's bottom sheet popup (not served here): a BasePopupView shown at the bottom,
// no taller than getMaxHeight().
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/**
 * No drag to dismiss, unlike XPopup's sheet.
 */
public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.BOTTOM;
    }
}
