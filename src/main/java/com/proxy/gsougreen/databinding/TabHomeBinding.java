/*
 * Holds five views of the line layout as public final fields. Nothing is bound from a variable, so
 * callers set up the tabs and the pager themselves.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * The line screen: title bar with back and tip buttons, the line-kind tabs and their pager.
 */
public abstract class TabHomeBinding extends ViewDataBinding {
  /**
   * Receives the title bar view, not the layout's root; the root stays private to the subclass.
   */
  public final RelativeLayout layoutRoot;

  public final ImageView imageLeft;

  /**
   * A TextView, unlike imageLeft.
   */
  public final TextView imageRight;

  public final SlidingTabLayout slidingTabs;

  public final ViewPager viewPager;

  protected TabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutRoot,
      ImageView imageLeft,
      TextView imageRight,
      SlidingTabLayout slidingTabs,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.slidingTabs = slidingTabs;
    this.viewPager = viewPager;
  }
}
