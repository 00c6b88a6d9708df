/*
 * About page with a server-provided list of entries plus fixed rows for after-sales, agreement and
 * privacy. initView sets up the adapter over aboutList and starts the ViewModel fetch.
 * onAboutLoaded refills both aboutList and the adapter, and an item tap looks up its URL in
 * aboutList by position. Fixed-row URLs come from the stored init bean.
 */
package com.proxy.gsougreen.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.base.BaseActivity;
import com.proxy.gsougreen.bean.AboutBean;
import com.proxy.gsougreen.bean.WebBean;
import com.proxy.gsougreen.databinding.ListInitBinding;
import com.proxy.gsougreen.viewmodel.about.AboutViewModel;
import com.proxy.gsougreen.ui.mine.adapter.AboutAdapter;
import com.proxy.gsougreen.ui.web.activity.RefundWebActivity;
import com.proxy.gsougreen.ui.web.activity.UrlWebActivity;

import java.util.ArrayList;
import java.util.List;

public class AboutV2Activity extends BaseActivity<ListInitBinding> {

    /**
     * Created with the activity. fetchAbout is called in initView, and its result arrives on
     * aboutResult.
     */
    private AboutViewModel viewModel = new AboutViewModel();

    private AboutAdapter adapter;
    /**
     * Mirrors the adapter's contents so openItemUrl can index it by the clicked position.
     */
    private List<AboutBean.ListBean> aboutList = new ArrayList<>();

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::handleClick;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about_v2;
    }

    private void observeAbout() {
        viewModel.aboutResult.observe(this, this::onAboutLoaded);
    }

    private void onAboutLoaded(AboutBean bean) {
        // Clearing first means a repeated answer replaces the entries instead of adding to them.
        aboutList.clear();
        aboutList.addAll(bean.getList());
        // The adapter gets the bean's own list, while aboutList holds a filled copy of the same
        // items.
        adapter.setList(bean.getList());
    }

    private void openItemUrl(BaseQuickAdapter adapter, View v, int pos) {
        // An item with an empty URL opens nothing.
        if (!aboutList.get(pos).getUrl().isEmpty()) {
            UrlWebActivity.start(mActivity,new WebBean(aboutList.get(pos).getName(),aboutList.get(pos).getUrl()));
        }
    }

    /**
     * Handles back, after-sales, agreement and privacy by view id; any other id does nothing.
     */
    private void handleClick(View v) {
        switch (v.getId()) {
            case R.id.title_back: {
                finish();
                break;
            }
            case R.id.version_label: {
                RefundWebActivity.start(mActivity, new WebBean("售后服务", AppPrefs.getInstance().getInitBean().getRefundUrl()));
                break;
            }
            case R.id.content_label: {
                UrlWebActivity.start(mActivity, new WebBean(getResources().getString(R.string.service_agreement), AppPrefs.getInstance().getInitBean().getAgreementUrl()));
                break;
            }
            case R.id.privacy_button: {
                UrlWebActivity.start(mActivity, new WebBean(getResources().getString(R.string.about_private), AppPrefs.getInstance().getInitBean().getPrivacyUrl()));
                break;
            }

        }
    }

    public static void start(Activity context) {
        context.startActivity(new Intent(context, AboutV2Activity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.listLayout);

        binding.logoImage.setOnClickListener(clickListener);
        binding.subtitleText.setOnClickListener(clickListener);
        binding.titleText.setOnClickListener(clickListener);

        binding.footerText.setText("1.2.2");
        // The adapter starts over aboutList, which is empty until the fetch answers.
        adapter = new AboutAdapter(aboutList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);
        // Every item tap goes to openItemUrl, which bounds-relies on aboutList matching the
        // adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> openItemUrl(adapter,view,position));

        binding.setInitBean(AppPrefs.getInstance().getInitBean());

        // The fetch is started before the result observer is registered.
        viewModel.fetchAbout();
        observeAbout();

    }
}
