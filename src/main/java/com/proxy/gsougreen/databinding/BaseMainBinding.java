/*
 * Holds public references to the main screen's header, content, pager, images, tab bar and title,
 * so callers reach them without lookups once a subclass has mapped them. The constructor forwards
 * the component, root and field count to ViewDataBinding and stores each view argument except the
 * AppBarLayout.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.proxy.gsougreen.view.NoSlidingViewPager;

/**
 * Represent a databinding layout and data object with binding tags.
 */
@SuppressWarnings("unused")
public abstract class BaseMainBinding extends ViewDataBinding {

    public final ConstraintLayout header, content;
    public final NoSlidingViewPager viewPager;
    public final ImageView logoImage, backImage, menuImage;
    public final RelativeLayout tabBar;
    public final TextView titleText;

    /**
     * Views arrive by position; ActivityMainBinding passes, for example, slot 6 as header and slot
     * 4 as content, so reordering same-typed parameters swaps fields.
     */
    protected BaseMainBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ConstraintLayout header, ConstraintLayout content, NoSlidingViewPager viewPager, ImageView logoImage, ImageView backImage, ImageView menuImage, RelativeLayout tabBar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.content = content;
        this.viewPager = viewPager;
        this.logoImage = logoImage;
        this.backImage = backImage;
        this.menuImage = menuImage;
        this.tabBar = tabBar;
        this.titleText = titleText;
    }
}
