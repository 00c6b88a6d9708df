package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Represent a databinding layout and data object with binding tags.
 */
@SuppressWarnings("unused")
public abstract class BaseScrollBinding extends ViewDataBinding {

    /**
     * Subclasses pass their title TextView last, after the base binding arguments.
     */
    protected BaseScrollBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
