package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Represent a databinding layout and data object with binding tags.
 */
@SuppressWarnings("unused")
public abstract class BaseTitleBinding extends ViewDataBinding {

    /**
     * Subclasses with a titled layout call this with their title TextView as the last argument.
     */
    protected BaseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
