/*
 * Opens a web page inside the app, using the bean's content with the stored session appended as
 * the URL, and lets the page pick an image through Matisse. The WebChromeClient's file chooser
 * stores the page's callback and opens the picker with request code 1000. onActivityResult passes
 * the picked image back, and onResume answers any callback still pending with null. The progress
 * dialog started in initView closes once load progress reaches 100. Links that are not http or
 * https are handed to the system as view intents.
 */
package com.proxy.gsougreen.ui.web.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BaseActivity;
import com.proxy.gsougreen.bean.WebBean;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.databinding.WebViewBinding;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.List;

public class RefundWebActivity extends BaseActivity<WebViewBinding> {

    private WebBean webBean;
    /**
     * Callback from onShowFileChooser, held until the picker returns; it must receive one value
     * and is cleared after use.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Single-Uri callback, answered in onActivityResult or released with null in onResume in the
     * same way as filePathCallback.
     */
    private ValueCallback<Uri> uploadCallback;

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::onViewClick;

    private void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.title_back) setWebBack(binding.webView);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1000, the code used in openImagePicker, is handled, and only while a
        // callback is pending.
        if (requestCode == 1000 && filePathCallback != null) {
            Uri results[] = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<String> listPic = Matisse.obtainPathResult(data);
                // get(0) requires at least one picked path in the result.
                String dataString = listPic.get(0);
                ClipData clipData = data.getClipData();
                // ClipData URIs are collected first, but a non-null first path replaces them with
                // the first Matisse URI; with the picker capped at one image, the result is that
                // single image.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) results = new Uri[]{Matisse.obtainResult(data).get(0)};
            }
            // A null value is passed on cancel or missing data, which the WebView takes as no file
            // chosen.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

    private void openImagePicker() {
        SelectionCreator selectionCreator = Matisse.from(mActivity)
                .choose(MimeType.ofImage());
        // maxSelectable(1) caps the choice at one image, and forResult(1000) must match the code
        // checked in onActivityResult and handleFileChooserResult.
        selectionCreator.countable(true);
        selectionCreator.maxSelectable(1);
        selectionCreator.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        selectionCreator.thumbnailScale(0.85f);
        selectionCreator.imageEngine(new GlideEngine());
        selectionCreator.showPreview(false);
        selectionCreator.forResult(1000);
    }

    /**
     * Launch helper; the bean goes into the "bean" extra that initView reads back.
     */
    public static void start(Activity activity, WebBean bean) {
        Intent intent = new Intent(activity, RefundWebActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webBean = (WebBean) getIntent().getSerializableExtra("bean");
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView.container);
        binding.titleView.title.setText(webBean.getTitle());

        binding.titleView.icon.setOnClickListener(clickListener);
        // This dialog is closed by onProgressChanged once progress reaches 100.
        startProgressDialog(true);
        setupWebView();
        // The session value is appended as it is to the content string, with no separator added.
        binding.webView.loadUrl(webBean.getContent() + AppPrefs.getInstance().getSession());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The activity title comes from the page unless that title is empty or is the
                // literal "Title".
                if (!ObjectUtils.isEmpty(view.getTitle()) && !view.getTitle().equals("Title")) setTitle(view.getTitle());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, android.net.http.SslError error) {
                // Any SSL error cancels the load.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // http and https stay in the WebView, and any other scheme goes to an
                    // ACTION_VIEW intent. When no activity can handle that intent, the thrown
                    // exception makes the method return false so the WebView deals with the URL
                    // itself.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return true;
                    } else {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
            }
        });
        WebSettings webSettings = binding.webView.getSettings();
        // These flags stop file URLs from reading other files or other origins while file access
        // in general stays allowed.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);
        // On API 21 and above, compatibility mode lets some http content load inside https pages.
        if (Build.VERSION.SDK_INT >= 21)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "(MDAPP)");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            binding.webView.getSettings().setLoadsImagesAutomatically(false);
        }
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 means a full load; the dialog close can run more than once if a
                // page reports 100 again.
                if (newProgress == 100) stopProgressDialog();
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                // The outer field is set from the parameter of the same name, and returning true
                // tells the WebView the callback will be answered later.
                RefundWebActivity.this.filePathCallback = filePathCallback;
                openImagePicker();
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are only passed to super.
        if (requestCode == 1000) {
            // With no pending callback, or when data is empty, nothing is answered here;
            // onResume then answers any pending callback with null.
            if (uploadCallback == null && filePathCallback == null) return;
            // With no data the callback stays pending until onResume answers it with null.
            if (ObjectUtils.isEmpty(data)) return;
            // get(0) needs at least one URI in the picker result.
            Uri result = Matisse.obtainResult(data).get(0);
            LogUtils.e("结果", result, ObjectUtils.isEmpty(data));
            if (filePathCallback != null) {
                // handleFileChooserResult checks the request code and callback again and clears
                // filePathCallback after answering it.
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (uploadCallback != null) {
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }
        }
    }

    @Override
    protected void onResume() {
        // When the app returns from the picker, onActivityResult runs before onResume, so
        // callbacks already answered are null by now and only unanswered ones get null here.
        super.onResume();
        // 选择未完成时仍需回调 null，释放等待中的回调
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }
}
