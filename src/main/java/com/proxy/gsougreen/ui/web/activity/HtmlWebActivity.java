/*
 * Shows a title bar and a WebView that renders HTML carried in a serialized WebBean extra under
 * "bean", instead of loading a URL. initView reads the bean, sets the title and wires the back
 * click. It then configures the WebView and only afterwards loads the content, so the settings and
 * client already apply to that first load.
 */
package com.proxy.gsougreen.ui.web.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BaseActivity;
import com.proxy.gsougreen.bean.WebBean;
import com.proxy.gsougreen.databinding.WebViewBinding;

public class HtmlWebActivity extends BaseActivity<WebViewBinding> {

    private WebBean webBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web;
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::onViewClick;

    private void onViewClick(View view) {
        int id = view.getId();
        // Clicks are matched by view id, and only title_back calls setWebBack.
        if (id == R.id.title_back) setWebBack(binding.webView);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The "bean" extra is required, because getTitle is called on it directly in the next
        // steps.
        webBean = (WebBean) getIntent().getSerializableExtra("bean");
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView.container);
        binding.titleView.title.setText(webBean.getTitle());

        binding.titleView.icon.setOnClickListener(clickListener);

        setupWebView();
        // With a null base URL the HTML has no origin, so relative links in it do not resolve
        // against any site.
        binding.webView.loadDataWithBaseURL(null, webBean.getContent(), "text/html", "utf-8",null);
    }

    private void setupWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // The marker is appended to the WebView's default user agent, so pages see the default
        // string followed by it.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "(MDAPP|PAOTUI)");
        // Images load automatically on API 19 and above, and not below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            binding.webView.getSettings().setLoadsImagesAutomatically(false);
        }
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page title is used only when the bean title is empty. setTitle sets the
                // activity title, not titleView.titleText.
                if (ObjectUtils.isNotEmpty(binding.webView) && ObjectUtils.isEmpty(webBean.getTitle())) setTitle(view.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same WebView, and returning true keeps the
                // system from handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
