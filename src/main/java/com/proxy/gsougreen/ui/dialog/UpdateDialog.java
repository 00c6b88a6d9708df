/*
 * Builds an argument-free prompt on the dialog_speed_vip layout, reported as neither cancelable
 * nor bottom-aligned. avatarView is the only view that initView wires.
 */
package com.proxy.gsougreen.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BasesDialogFragemnt;
import com.proxy.gsougreen.databinding.AvatarBinding;

/**
 * Non-cancelable dialog with avatarView as its only exit. Tapping it posts "no_update_app" with 1
 * on BusUtils, as ExpireDialog does, then dismisses with state loss allowed.
 */
public class UpdateDialog extends BasesDialogFragemnt<AvatarBinding> {

    /**
     * One listener instance is created with the fragment and reused. It routes by view id, so a
     * click from any other view it is attached to does nothing.
     */
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = view -> onViewClick(view);

    private void onViewClick(View view) {
        // The id check keeps clicks from other views from posting the event or closing the dialog.
        if (view.getId() == R.id.avatarView) {
            BusUtils.post("no_update_app", 1);
            dismissAllowingStateLoss();
        }
    }

    public static UpdateDialog newInstance() {
        Bundle args = new Bundle();
        UpdateDialog fragment = new UpdateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public boolean isBottom() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_speed_vip;
    }

    @Override
    protected void initView() {
        binding.avatarView.setOnClickListener(clickListener);
    }
}
