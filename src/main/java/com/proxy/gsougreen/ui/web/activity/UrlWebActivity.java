/*
 * start puts a WebBean in the "bean" extra and launches the activity. initView reads that bean
 * back, moves the title bar below the status bar and sets the title. It then loads getContent in a
 * WebView with JavaScript and DOM storage on. Links tapped in the page open in the same WebView,
 * not in another app.
 */
package com.proxy.gsougreen.ui.web.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.BarUtils;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BaseActivity;
import com.proxy.gsougreen.bean.WebBean;
import com.proxy.gsougreen.databinding.WebViewBinding;

/**
 * Shows the page at the URL carried in the "bean" extra (WebBean: title, URL), under its title.
 */
public class UrlWebActivity extends BaseActivity<WebViewBinding> {

    public static void start(Context context, WebBean bean) {
        Intent intent = new Intent(context, UrlWebActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extra must be present, as start ensures; without it webBean is null and the
        // following calls throw.
        WebBean webBean = (WebBean) getIntent().getSerializableExtra("bean");
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView.container);
        binding.titleView.title.setText(webBean.getTitle());
        // The back icon hands the WebView to BaseActivity's setWebBack.
        binding.titleView.icon.setOnClickListener(view -> setWebBack(binding.webView));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Loading the URL and returning true keeps every navigation in this WebView.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.webView.loadUrl(webBean.getContent());
    }
}
