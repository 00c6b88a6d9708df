/*
 * Holds public references to an icon, a container and a title, set once from the views a subclass
 * passes in after mapping.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Represent a databinding layout and data object with binding tags.
 */
@SuppressWarnings("unused")
public abstract class ItemHeaderBinding extends ViewDataBinding {

    public final ImageView icon;
    public final RelativeLayout container;
    public final TextView title;

    /**
     * Parameter order is icon, container, title; ItemCardBinding passes slots 2, 1 and 3 in that
     * order.
     */
    protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, RelativeLayout container, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.title = title;
    }
}
