/*
 * Holds the RecyclerView of a layout that also has a version title text; only the list is kept as
 * a field.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {
  public final RecyclerView list;

  protected RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, TextView versionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
