/*
 * Abstract binding for an item view. It exposes the icon image and holds the AppBean that a
 * subclass reads when it refreshes the item's name text.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.proxy.gsougreen.bean.AppBean;
import com.shehuan.niv.NiceImageView;

public abstract class AppItemBinding extends ViewDataBinding {
  public final NiceImageView iconImage;

  protected AppBean mBean;

  protected AppItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NiceImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
  }

  public abstract void setAppBean(AppBean bean);
}
