/*
 * Non-cancelable, non-bottom dialog built from the user-tip layout, with no arguments or state.
 * Its only wired action is a click on titleText, which ends the app through AppUtils.exitApp.
 */
package com.proxy.gsougreen.dialog.agreement;

import android.os.Bundle;

import com.blankj.utilcode.util.AppUtils;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BasesDialogFragemnt;
import com.proxy.gsougreen.databinding.TitleBinding;

public class ExitDialog extends BasesDialogFragemnt<TitleBinding> {
    @Override
    public boolean isCancelable() {
        return false;
    }

    public static ExitDialog newInstance() {
        Bundle arguments = new Bundle();

        ExitDialog dialog = new ExitDialog();
        dialog.setArguments(arguments);

        return dialog;
    }

    @Override
    protected void initView() {
        // No dismiss call is made because the whole app exits.
        binding.titleText.setOnClickListener(view -> AppUtils.exitApp());
    }

    @Override
    public boolean isBottom() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_tip;
    }
}
