/*
 * Holds three text views of a row layout for code that sets their text directly; no variables are
 * bound.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {
  public final TextView subtitleText;

  public final TextView titleText2;

  public final TextView valueText;

  /**
   * Parameter order decides which field each view lands in, so a subclass must pass subtitle, then
   * title, then value.
   */
  protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleText, TextView titleText2, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText2 = titleText2;
    this.valueText = valueText;
  }
}
