/*
 * Shows the payment web page in a WebView and offers each link the page navigates to to the Alipay
 * SDK first. initView configures the WebView, stores a Referer header, builds the page address
 * from the pay URL plus the session, and then loads it. Links the SDK does not take are loaded in
 * place with the same headers or sent to other apps. A payment the SDK does take reports back
 * through notifyPayResult, which turns the result code into a toast on the UI thread.
 */
package com.proxy.gsougreen.ui.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BaseFragment;
import com.proxy.gsougreen.bean.InitBean;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.databinding.BaseWebBinding;

import java.util.HashMap;
import java.util.Map;

public class BuyFragment extends BaseFragment<BaseWebBinding> {

  /**
   * Filled with the Referer in initView and sent with the first load and with every later http(s)
   * link loaded in place.
   */
  Map<String, String> extraHeaders = new HashMap<>();
  /**
   * The pay URL with the session appended; it stays empty until initView sets it.
   */
  private String baseUrl = "";

  /**
   * Maps the Alipay result code to a toast. Only "9000" also posts update_user_info, and any code
   * not listed gets pay_error_other.
   */
  private void handlePayResult(H5PayResultModel model) {
    final String resultCode = model.getResultCode();
    if (TextUtils.equals(resultCode, "9000")) {
      BusUtils.post("update_user_info", "success");
      ToastUtils.showShort(getActivity().getResources().getString(R.string.pay_success));
    } else if (TextUtils.equals(resultCode, "8000")) {
      ToastUtils.showShort(getActivity().getResources().getString(R.string.pay_check));
    } else if (TextUtils.equals(resultCode, "4000")) {
      ToastUtils.showShort(getActivity().getResources().getString(R.string.pay_failed));
    } else if (TextUtils.equals(resultCode, "6001")) {
      ToastUtils.showShort(getActivity().getResources().getString(R.string.pay_cancel));
    } else if (TextUtils.equals(resultCode, "6002")) {
      ToastUtils.showShort(getActivity().getResources().getString(R.string.pay_network_error));
    } else if (TextUtils.equals(resultCode, "6004")) {
      ToastUtils.showShort(getActivity().getResources().getString(R.string.pay_checked));
    } else {
      ToastUtils.showShort(getActivity().getResources().getString(R.string.pay_error_other));
    }
  }

  /**
   * True means the SDK took the URL as a payment and will report later through the callback. False
   * makes shouldOverrideUrlLoading load or dispatch the link itself.
   */
  private boolean alipay(final String url) {
    final PayTask task = new PayTask(getActivity());
    final boolean isIntercepted =
        task.payInterceptorWithUrl(url, true, result -> notifyPayResult(url, result));
    LogUtils.e(isIntercepted);
    return isIntercepted;
  }

  private void notifyPayResult(final String url, H5PayResultModel result) {
    // An empty URL drops the result, so no toast appears and nothing is posted.
    if (TextUtils.isEmpty(url)) {
      return;
    }

    // handlePayResult shows toasts, so it runs on the UI thread whatever thread delivers the SDK
    // callback.
    getActivity().runOnUiThread(() -> handlePayResult(result));
  }

  private boolean handleBackKey(final View v, final int keyCode, final KeyEvent event) {
    boolean result = false;
    // Acts only on the first key-down of a back press. It returns true only when the page has
    // history to step back through; otherwise false leaves the back press to the host.
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
        if (binding.webView != null) {
          if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            result = true;
          }
        }
      }
    }
    return result;
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void initWebView() {
    //设置WebView的相关属性
    final WebSettings webSettings = binding.webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setAllowFileAccess(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setDomStorageEnabled(true);
    String agent = webSettings.getUserAgentString();
    // Appends "(MDAPP)" to the platform's default user agent, so every request from this WebView
    // carries it.
    webSettings.setUserAgentString(agent + "(MDAPP)");
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不加载缓存内容

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //判断系统版本号
      binding.webView.getSettings().setLoadsImagesAutomatically(true);
    } else {
      binding.webView.getSettings().setLoadsImagesAutomatically(false);
    }

    //清除历史记录等信息
    binding.webView.clearHistory();
    binding.webView.clearFormData();
    // Together with LOAD_NO_CACHE, each setup starts without stored pages, so the pay page is
    // always fetched anew.
    binding.webView.clearCache(true);
    binding.webView.setWebViewClient(new WebViewClient() {
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
      }

      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
      }

      //未被支付宝拦截时，http(s) 链接在本页加载，其他协议交给外部应用
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
          if (!alipay(url)) {
            if (url.startsWith("http:") || url.startsWith("https:")) {
              view.loadUrl(url, extraHeaders);
            } else {
              Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
              startActivity(intent);
            }
          }
          // Always true, so the WebView never follows a link on its own and every navigation goes
          // through this method.
          return true;
        } catch (Exception e) {
          // Any exception, such as no app able to open a scheme, is swallowed and the link still
          // counts as handled.
          return true;
        }
      }
    });
    binding.webView.setOnKeyListener(this::handleBackKey);
  }

  private void loadUrl() {
    binding.webView.loadUrl(baseUrl, extraHeaders);
  }

  public static BuyFragment newInstance() {
    Bundle args = new Bundle();
    BuyFragment fragment = new BuyFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // Pushes the container down by the status bar height so the page is not drawn under the bar.
    BarUtils.addMarginTopEqualStatusBarHeight(binding.container);
    initWebView();
    final InitBean bean = AppPrefs.getInstance().getInitBean();
    extraHeaders.put("Referer", bean.getH5Referer());
    // The session string is concatenated onto the pay URL as is, with no separator added.
    baseUrl = bean.getPayUrl() + AppPrefs.getInstance().getSession();
    loadUrl();
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_buy;
  }
}
