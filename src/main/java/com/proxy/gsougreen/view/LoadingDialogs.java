/*
 * Wraps a plain Dialog holding the loading layout. create binds it to the activity on top at that
 * moment, as given by ActivityUtils. The setters only forward to the dialog and its text view, so
 * calls belong on the main thread while that activity is alive.
 */
package com.proxy.gsougreen.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.proxy.gsougreen.R;

/**
 * The "loading" dialog that screens and requests show while they wait: the view_dialog_loading
 * layout over the activity on top.
 */
public class LoadingDialogs {
    private final Dialog dialog;
    private final TextView loadingText;

    private LoadingDialogs(Activity activity) {
        // Inflated with no parent, so the root's layout params from the XML are not applied here.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_loading, null);
        loadingText = view.findViewById(R.id.loading_text);
        dialog = new Dialog(activity);
        dialog.setContentView(view);
    }

    public static LoadingDialogs create() {
        // The dialog stays tied to the activity on top when create runs; later screen changes do
        // not move it.
        return new LoadingDialogs(ActivityUtils.getTopActivity());
    }

    public void setLoadingText(String text) {
        loadingText.setText(text);
    }

    /** Whether back closes the dialog. */
    public void applyCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /** Whether a touch outside closes the dialog. */
    public void setClosable(boolean closable) {
        dialog.setCanceledOnTouchOutside(closable);
    }

    public void show() {
        // The isShowing check makes repeated show calls harmless.
        if (!dialog.isShowing()) dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void cancel() {
        // Unlike dismiss, cancel also fires a cancel listener if one is set.
        dialog.cancel();
    }
}
