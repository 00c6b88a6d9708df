/*
 * Abstract view holder for an about row. It exposes the value text and arrow image, and setItem is
 * how a row receives its entry.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.proxy.gsougreen.bean.AboutBean;

/**
 * One entry of the about list: its name, a value shown when the entry has no URL, and an arrow
 * shown when it has one.
 */
public abstract class AboutItemBinding extends ViewDataBinding {
  public final TextView valueText;

  public final ImageView imageIcon;

  /**
   * The entry the implementation reads when it rebinds; setItem stores it.
   */
  protected AboutBean.ListBean mItem;

  protected AboutItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView valueText,
      ImageView imageIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
    this.imageIcon = imageIcon;
  }

  public abstract void setItem(AboutBean.ListBean bean);
}
