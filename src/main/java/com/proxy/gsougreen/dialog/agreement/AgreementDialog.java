/*
 * Shows a non-cancelable consent dialog whose body text comes from the layout, with the two
 * bracketed document titles turned into tappable links that open the matching web page. The two
 * buttons either end the app or record consent. Accepting saves the flag in AppPrefs, posts true
 * on the "agreement" LiveDataBus channel so other screens can continue, then closes the dialog.
 * The links are built in initView, which fills linkTexts before calling buildClickableText.
 */
package com.proxy.gsougreen.dialog.agreement;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BaseDialogFragemnt;
import com.proxy.gsougreen.bean.WebBean;
import com.proxy.gsougreen.common.LiveDataBus;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.databinding.ThreeTextBinding;
import com.proxy.gsougreen.ui.web.activity.UrlWebActivity;

import java.util.ArrayList;
import java.util.List;

public class AgreementDialog extends BaseDialogFragemnt<ThreeTextBinding> {

    /**
     * Phrases to turn into links, filled in initView; each one is matched literally, brackets
     * included.
     */
    private List<String> linkTexts = new ArrayList<>();

    @Override
    public boolean isCancelable() {
        return false;
    }

    /**
     * Returns the source text with a ClickableSpan over every occurrence of every phrase; a null
     * or empty source yields an empty string. For each phrase the search restarts just past the
     * previous match, so matches never overlap: a six-character phrase found at index 3 gets a
     * span from 3 to 9, and the next search starts at 9.
     */
    private CharSequence buildClickableText(String source, List<String> linkTexts) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(source);
        for (String linkText : linkTexts) {
            int startIndex = 0;
            while (startIndex < source.length()) {
                int index = source.indexOf(linkText, startIndex);
                if (index == -1) {
                    break;
                }
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The target page is chosen from the phrase itself: a phrase containing
                        // the user-agreement word opens the user agreement, and every other phrase
                        // opens the privacy policy.
                        if (linkText.contains("用户")) {
                            UrlWebActivity.start(getActivity(), new WebBean("用户协议","https://oss.vendor.example/agreement/user.html"));
                        } else {
                            UrlWebActivity.start(getActivity(), new WebBean("隐私政策", "https://oss.vendor.example/agreement/privacy.html"));
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.main_blue)); // 设置超链接文字颜色
                        ds.setUnderlineText(false); // 隐藏超链接文字下方的横线
                    }
                }, index, index + linkText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                startIndex = index + linkText.length();
            }
        }

        return spannableStringBuilder;
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = view ->
    {
        handleClick(view);
    };

    private void handleClick(View view) {
        switch (view.getId()) {
            // Clicks are routed by view id, and an id matching neither case does nothing. This
            // case ends the app process rather than only dismissing the dialog.
            case R.id.value:

                AppUtils.exitApp();
                dismissAllowingStateLoss();
                break;

            case R.id.subtitle:

                // The flag is saved before the bus event is posted, so anything reacting to the
                // event already finds consent stored.
                AppPrefs.getInstance().setAgreement(true);
                LiveDataBus.get().with("agreement").postValue(true);
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * No arguments are needed; the empty Bundle only gives the fragment an arguments object.
     */
    public static AgreementDialog newInstance() {


        Bundle arguments = new Bundle();

        AgreementDialog dialog = new AgreementDialog();
        dialog.setArguments(arguments);

        return dialog;
    }

    @Override
    protected void initView() {
        // The link text is whatever the layout already set on valueText, so each phrase must
        // appear in that string exactly to become a link.
        String title = binding.valueText.getText().toString();
        linkTexts.add("《用户协议》");
        linkTexts.add("《隐私政策》");
        binding.valueText.setText(buildClickableText(title, linkTexts));
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; without this
        // line the links are drawn but do nothing.
        binding.valueText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.titleText2.setOnClickListener(clickListener);
        binding.subtitleText.setOnClickListener(clickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_agreement;
    }
}
