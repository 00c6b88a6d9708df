/*
 * Holds references to an image list screen's image, its container layout and the RecyclerView,
 * with no bound variables.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {
  public final ImageView image;

  public final RelativeLayout container;

  public final RecyclerView list;

  protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, RelativeLayout container, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.list = list;
  }
}
