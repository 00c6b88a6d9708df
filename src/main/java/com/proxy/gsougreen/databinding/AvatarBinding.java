/*
 * Abstract binding that exposes the dialog's single text view so the dialog can attach its close
 * click.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The VIP speed-up dialog; its one view closes it.
 */
public abstract class AvatarBinding extends ViewDataBinding {
  public final TextView avatarView;

  protected AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
  }
}
