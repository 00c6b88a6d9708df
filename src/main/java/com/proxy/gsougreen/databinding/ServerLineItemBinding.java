/*
 * Declares the line variable over two views: nameView, which the generated subclass fills from the
 * bean, and statusView, which the binding never writes.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.proxy.gsougreen.bean.ServerLineBean;

/**
 * One server line: its name is bound from the line; the adapter marks the chosen one and sets
 * the delay with its icon.
 */
public abstract class ServerLineItemBinding extends ViewDataBinding {
  public final TextView nameView;

  public final TextView statusView;

  /**
   * Set only through setLine, which also registers the bean for change notices.
   */
  protected ServerLineBean mLine;

  protected ServerLineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView,
      TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.statusView = statusView;
  }

  public abstract void setLine(ServerLineBean bean);
}
