package com.proxy.gsougreen.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The loading spinner with a text, shown over the activity on top. Without an activity on top
 * it shows nothing.
 */
public class LoadingDialogs {
    private final Dialog dialog;
    private TextView text;

    private LoadingDialogs(Activity activity) {
        dialog = activity == null ? null : new Dialog(activity);
        if (dialog == null) return;
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(48, 48, 48, 48);
        layout.addView(new ProgressBar(activity));
        text = new TextView(activity);
        layout.addView(text);
        dialog.setContentView(layout);
    }

    public static LoadingDialogs create() {
        return new LoadingDialogs(ActivityUtils.getTopActivity());
    }

    public void setLoadingText(String msg) {
        if (text != null) text.setText(msg);
    }

    public void applyCancelable(boolean cancelable) {
        if (dialog != null) dialog.setCancelable(cancelable);
    }

    public void setClosable(boolean closable) {
        applyCancelable(closable);
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void cancel() {
        if (dialog != null && dialog.isShowing()) dialog.cancel();
    }
}
