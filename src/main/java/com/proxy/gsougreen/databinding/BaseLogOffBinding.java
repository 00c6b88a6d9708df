package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.proxy.gsougreen.bean.LogOffBean;

/**
 * Represent a databinding layout and data object with binding tags.
 */
@SuppressWarnings("unused")
public abstract class BaseLogOffBinding extends ViewDataBinding {

    public final ItemHeaderBinding header;

    /**
     * ActivityLogOffBinding reads this in executeBindings; when it is null the title text is set
     * to null.
     */
    protected LogOffBean bean; // Data object bound to the layout.

    protected BaseLogOffBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox agreeCheck, ItemHeaderBinding header, TextView step1Text, TextView whitelistText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
    }
}
