/*
 * Holds the web layout's container and WebView as public final fields, set once when a subclass
 * constructor passes them in after mapping.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Represent a databinding layout and data object with binding tags.
 */
@SuppressWarnings("unused")
public abstract class BaseWebBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final WebView webView;

    /**
     * The container comes before the WebView; FragmentWebBinding passes slot 1 and then slot 2.
     */
    protected BaseWebBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.webView = webView;
    }
}
