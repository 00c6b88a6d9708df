/*
 * Base for full-screen data-bound dialog fragments. onCreateView inflates the subclass layout,
 * stretches the dialog window over the whole screen with no padding, and applies the subclass's
 * isCancelable to both touch-outside and cancel. When the dialog is not cancelable, the fragment
 * itself listens for keys and swallows Back, so only code can close the dialog.
 */
package com.proxy.gsougreen.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.proxy.gsougreen.R;

public abstract class BaseDialogFragemnt<DB extends ViewDataBinding> extends DialogFragment implements DialogInterface.OnKeyListener {

    protected abstract int getLayoutId();

    protected abstract void initView();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // getDialog() is non-null only when the fragment is shown as a dialog, so this path needs
        // show() rather than embedding the fragment in a layout.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.edittext_bg_gray);
        window.getDecorView().setPadding(0, 0, 0, 0);

        // 设置自定义宽高
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        getDialog().setCanceledOnTouchOutside( isCancelable());
        getDialog().setCancelable(isCancelable());
        if (!isCancelable()) getDialog().setOnKeyListener(this);
        initView();

        return binding.getRoot();
    }


    protected DB binding;

    @Override
    public abstract boolean isCancelable();

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes both the down and up Back events; any other key falls through to
        // the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }


}
