/*
 * About page whose rows open the after-sales, agreement and privacy web pages, or a chat through
 * an installed messaging app. All URLs and the service number come from the stored init bean. The
 * layout is also data-bound to that bean, and the after-sales row is enabled only when its URL is
 * present.
 */
package com.proxy.gsougreen.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BaseActivity;
import com.proxy.gsougreen.bean.WebBean;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.databinding.InitBinding;
import com.proxy.gsougreen.ui.web.activity.RefundWebActivity;
import com.proxy.gsougreen.ui.web.activity.UrlWebActivity;

public class AboutActivity extends BaseActivity<InitBinding> {

    /**
     * One listener serves every clickable row. handleClick matches on view id, and an id without a
     * case does nothing because there is no default.
     */
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::handleClick;

    private void handleClick(View v) {
        switch (v.getId()) {
            case R.id.title_back: {
                finish();
                break;
            }
            case R.id.qq_group_row: {
                // The after-sales page opens in RefundWebActivity, while the agreement and privacy
                // pages use UrlWebActivity.
                RefundWebActivity.start(mActivity, new WebBean("售后服务", AppPrefs.getInstance().getInitBean().getRefundUrl()));
                break;
            }
            case R.id.service_qq_row: {
                // The chat opens only when the QQ package is installed and the service number is
                // non-empty. Without QQ installed, only a toast is shown.
                if (AppUtils.isAppInstalled("com.tencent.mobileqq")){
                    if (ObjectUtils.isNotEmpty(AppPrefs.getInstance().getInitBean().getServiceQq())){
                        // The service number is put into the chat URI query as the uin value and
                        // opened with ACTION_VIEW.
                        String url = "mqqwpa://im/chat?chat_type=crm&uin="+AppPrefs.getInstance().getInitBean().getServiceQq()+"&version=1&src_type=web&web_src=http:://wpa.b.qq.com";

                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                } else {
                    ToastUtils.showShort("请安装QQ客户端");
                }
                break;
            }
            case R.id.content_label: {
                UrlWebActivity.start(mActivity, new WebBean(getResources().getString(R.string.service_agreement), AppPrefs.getInstance().getInitBean().getAgreementUrl()));
                break;
            }
            case R.id.description_text: {
                UrlWebActivity.start(mActivity, new WebBean(getResources().getString(R.string.about_private), AppPrefs.getInstance().getInitBean().getPrivacyUrl()));
                break;
            }

        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pushes the title bar below the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleLayout);

        binding.avatarImage.setOnClickListener(clickListener);
        binding.serviceQqLayout.setOnClickListener(clickListener);
        binding.contentText.setOnClickListener(clickListener);
        binding.descriptionText.setOnClickListener(clickListener);

        // The version label is a fixed string.
        binding.versionText.setText("1.2.2");

        // Gives the layout's data binding the stored init bean so bound fields can fill
        // themselves.
        binding.setInitBean(AppPrefs.getInstance().getInitBean());

        // Unless the refund URL is non-empty, the refund button keeps its layout visibility and
        // gets no listener, so the refund case is reachable only then.
        if (ObjectUtils.isNotEmpty(AppPrefs.getInstance().getInitBean().getRefundUrl())) {
            binding.serverQqGroupLayout.setVisibility(View.VISIBLE);
            binding.serverQqGroupLayout.setOnClickListener(clickListener);
        }
    }
}
