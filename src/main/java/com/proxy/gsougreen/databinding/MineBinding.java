/*
 * Holds six text views of the layout as public final fields that callers fill themselves. Nothing
 * is bound from a variable; the generated subclass passes each view in by its id, for example the
 * view with id nameView as nameView.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The ping dialog: network type, the measured and shown figures, and its close button.
 */
public abstract class MineBinding extends ViewDataBinding {
  public final TextView statusView;

  public final TextView timeView;

  public final TextView valueView;

  public final TextView countView;

  public final TextView levelView;

  public final TextView nameView;

  protected MineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statusView,
      TextView timeView,
      TextView valueView,
      TextView countView,
      TextView levelView,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusView = statusView;
    this.timeView = timeView;
    this.valueView = valueView;
    this.countView = countView;
    this.levelView = levelView;
    this.nameView = nameView;
  }
}
