package com.proxy.gsougreen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Represent a databinding layout and data object with binding tags.
 */
@SuppressWarnings("unused")
public abstract class BaseSimpleBinding extends ViewDataBinding {

    /**
     * Exposes no child views; subclasses hold only their root.
     */
    protected BaseSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
