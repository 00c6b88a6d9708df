/*
 * Abstract binding for an item view that shows a name. It exposes the name text view and holds the
 * MineBean that a subclass reads when it refreshes that text.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.proxy.gsougreen.bean.MineBean;

public abstract class MineItemBinding extends ViewDataBinding {
  public final TextView nameText;

  protected MineBean mBean;

  protected MineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView nameImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  public abstract void setMineBean(MineBean bean);
}
