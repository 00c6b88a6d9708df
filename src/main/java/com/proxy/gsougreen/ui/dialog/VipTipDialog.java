/*
 * Tells the user how many free trial minutes they have received. The count arrives as a string
 * under the "string" argument, and a tap on secondText records the flag in AppPrefs before
 * dismissing.
 */
package com.proxy.gsougreen.ui.dialog;

import android.os.Bundle;
import android.view.View;

import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BasesDialogFragemnt;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.databinding.TwoTextBinding;

public class VipTipDialog extends BasesDialogFragemnt<TwoTextBinding> {

    private String minutes;

    private void onConfirmClick(View view) {
        // The flag is stored before dismiss() runs, so it is saved whenever the confirm tap
        // happens.
        AppPrefs.getInstance().setAppIsShow(true);
        dismiss();
    }

    public static VipTipDialog newInstance(String minutes) {
        Bundle args = new Bundle();
        args.putString("string", minutes);
        VipTipDialog fragment = new VipTipDialog();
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
        return R.layout.dialog_user_time;
    }

    @Override
    protected void initView() {

        // Called in addition to the isCancelable override, so the DialogFragment itself also
        // refuses back-press and outside-touch dismissal.
        setCancelable(false);

        minutes = getArguments().getString("string");
        // minutes goes into %s unchanged; if the argument is missing, the text shows "null".
        binding.firstText.setText(String.format("尊敬的用户您好，您已获得%s分钟免费试用时长", minutes));
        binding.secondText.setOnClickListener(view -> onConfirmClick(view));
    }
}
