/*
 * Shows a non-cancelable, non-bottom prompt whose single click listener is set on nameText and
 * avatarImage. The listener routes by view id: submit_view opens RealNameAuthActivity and then
 * dismisses, and wechat_face_image only dismisses.
 */
package com.proxy.gsougreen.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BasesDialogFragemnt;
import com.proxy.gsougreen.databinding.HeaderBinding;
import com.proxy.gsougreen.ui.main.activity.RealNameAuthActivity;

public class RealNameDialog extends BasesDialogFragemnt<HeaderBinding> {

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = view -> onViewClick(view);

    private void onViewClick(View view) {
        // A click from a view with any other id matches no case and leaves the dialog open.
        switch (view.getId()) {
            case R.id.submit_view:
                RealNameAuthActivity.start(getActivity());
                // falls through to dismiss the dialog
            case R.id.wechat_face_image:
                // Allowing state loss keeps this dismiss from throwing if it runs after the host
                // has saved its state, as can happen once the started activity takes over.
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * No arguments are needed; the empty Bundle only gives the fragment non-null arguments.
     */
    public static RealNameDialog newInstance() {
        Bundle args = new Bundle();
        RealNameDialog fragment = new RealNameDialog();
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
        return R.layout.dialog_wechat_face;
    }

    @Override
    protected void initView() {
        binding.nameText.setOnClickListener(clickListener);
        binding.avatarImage.setOnClickListener(clickListener);
    }
}
