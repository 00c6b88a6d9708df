/*
 * Base for data-bound dialog fragments built as an AlertDialog in onCreateDialog. The subclass
 * layout becomes the dialog view, and initView runs before the dialog is returned. onStart then
 * widens the window to full width and places it at the bottom or in the centre, depending on
 * isBottom.
 */
package com.proxy.gsougreen.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.proxy.gsougreen.R;

public abstract class BasesDialogFragemnt<DB extends ViewDataBinding> extends DialogFragment {

    protected abstract int getLayoutId();

    protected abstract void initView();


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.GridViewDialog);
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), getLayoutId(), null, false);
        builder.setView(binding.getRoot());
        builder.setCancelable(isCancelable());
        // Also sets the fragment's own cancelable flag, because a DialogFragment applies that flag
        // to its dialog when the dialog is shown, replacing the builder's value.
        setCancelable(isCancelable());
        initView();
        return builder.create();
    }

    protected DB binding;

    @Override
    public abstract boolean isCancelable();

    public abstract boolean isBottom();

    @Override
    public void onStart() {
        super.onStart();
        // The window attributes are set after super.onStart has shown the dialog, so they apply to
        // the live window.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (isBottom()) {
            attributes.gravity = Gravity.BOTTOM;
        } else {
            attributes.gravity = Gravity.CENTER;
        }
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }



}
