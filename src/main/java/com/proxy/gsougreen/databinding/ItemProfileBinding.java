/*
 * Holds public references to a profile-style item's two sections, avatar, action row and two text
 * views, each set once by the constructor from the views a subclass passes in after mapping.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Represent a databinding layout and data object with binding tags.
 */
@SuppressWarnings("unused")
public abstract class ItemProfileBinding extends ViewDataBinding {

    public final ConstraintLayout header, content;
    public final ImageView avatar;
    public final RelativeLayout actionRow;
    public final TextView nameText, subtitleText;

    /**
     * Same-typed parameters are matched by position; ItemSettingsBinding, for example, passes slot
     * 5 as header and slot 4 as content.
     */
    protected ItemProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout header, ConstraintLayout content, ImageView avatar, RelativeLayout actionRow, TextView nameText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.content = content;
        this.avatar = avatar;
        this.actionRow = actionRow;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }
}
