/*
 * A centred, cancelable tip dialog on the base dialog fragment: it shows dialog_line_tip and wires
 * its close view.
 */
package com.proxy.gsougreen.ui.dialog;

import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BasesDialogFragemnt;
import com.proxy.gsougreen.databinding.TextPairBinding;

/**
 * Explains the two kinds of line on the line screen; its button or a tap outside closes it.
 */
public class LineTipDialog extends BasesDialogFragemnt<TextPairBinding> {

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public boolean isBottom() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_line_tip;
    }

    @Override
    protected void initView() {
        // The close view is looked up on the root view; dismissAllowingStateLoss closes even if
        // the activity state was already saved.
        binding.getRoot().findViewById(R.id.line_tip_close).setOnClickListener(view -> dismissAllowingStateLoss());
    }
}
