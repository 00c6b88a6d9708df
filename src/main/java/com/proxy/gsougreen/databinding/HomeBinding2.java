/*
 * Abstract binding that exposes the message screen's header, back icon and list for the screen to
 * wire up; it binds no data.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The message list screen: its title bar, back button and list.
 */
public abstract class HomeBinding2 extends ViewDataBinding {
  public final RelativeLayout headerLayout;

  public final ImageView iconView;

  /**
   * No adapter or layout manager is set here; the screen must set both before any rows appear.
   */
  public final RecyclerView listView;

  protected HomeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerLayout,
      ImageView iconView,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.iconView = iconView;
    this.listView = listView;
  }
}
