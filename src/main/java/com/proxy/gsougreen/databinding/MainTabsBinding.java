/*
 * Holds the main layout's pager and tab bar as public final fields. A generated subclass finds
 * both views and sets them once through the constructor, and callers then wire the tabs and the
 * pager directly through these fields.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.proxy.gsougreen.view.NoSlidingViewPager;

/**
 * The main screen: the pager of the three tabs and the tab bar under it.
 */
public abstract class MainTabsBinding extends ViewDataBinding {
  public final CommonTabLayout tabLayout;

  public final NoSlidingViewPager viewPager;

  protected MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout tabLayout,
      NoSlidingViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
