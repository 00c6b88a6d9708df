/*
 * Holds a WebView and the included title bar binding of a web page screen; screen code drives both
 * through these fields.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
  public final WebView webView;

  public final ItemHeaderBinding titleView;

  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, ItemHeaderBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.titleView = titleView;
  }
}
