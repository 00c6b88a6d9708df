/*
 * Abstract binding that exposes two image views, the picture and the close control, for the dialog
 * to load and wire up.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * The expiry popup: its picture and its close button.
 */
public abstract class ImagePairBinding extends ViewDataBinding {
  /**
   * The picture; imageSecond is the close control.
   */
  public final ImageView imageFirst;

  public final ImageView imageSecond;

  protected ImagePairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFirst,
      ImageView imageSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
  }
}
