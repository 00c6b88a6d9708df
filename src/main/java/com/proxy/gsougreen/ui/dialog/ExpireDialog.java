/*
 * Shows a non-cancelable dialog built from an ExpireBean. newInstance stores the bean under "data"
 * in the fragment arguments, and initView reads it back, loads its image into imageFirst and wires
 * both images. Tapping imageFirst takes the update path, and tapping imageSecond only dismisses.
 */
package com.proxy.gsougreen.ui.dialog;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BaseDialogFragemnt;
import com.proxy.gsougreen.bean.ExpireBean;
import com.proxy.gsougreen.databinding.ImagePairBinding;

public class ExpireDialog extends BaseDialogFragemnt<ImagePairBinding> {

    private ExpireBean expireBean;

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Posts "no_update_app" with 1 on BusUtils, the same call UpdateDialog makes, then dismisses.
     */
    private void onUpdateClick(View view) {

        BusUtils.post("no_update_app", 1);
        dismiss();
    }

    public static ExpireDialog newInstance(ExpireBean expireBean) {
        Bundle args = new Bundle();
        args.putSerializable("data", expireBean);
        ExpireDialog fragment = new ExpireDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isCancelable() {
        // Reports false so the dialog counts as not cancelable; when imageSecond is hidden, the
        // imageFirst tap is this class's only way to dismiss it.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_exprie;
    }

    @Override
    protected void initView() {
        expireBean = (ExpireBean) getArguments().getSerializable("data");

        Glide.with(getActivity()).load(expireBean.getImg()).into(binding.imageFirst);

        // Only the exact string "1" hides the close image. Because equals is called on the
        // literal, null or any other value keeps it visible.
        binding.imageSecond.setVisibility("1".equals(expireBean.getIsClosed()) ? View.GONE : View.VISIBLE);
        binding.imageSecond.setOnClickListener(view -> onCloseClick(view));
        binding.imageFirst.setOnClickListener(view -> onUpdateClick(view));
    }
}
