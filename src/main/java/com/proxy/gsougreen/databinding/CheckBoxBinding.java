/*
 * Holds references to a check-box row's views: a CheckBox and three text views for title,
 * description and action.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final TextView titleText;

  public final TextView descriptionText;

  public final TextView actionText;

  protected CheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, LinearLayout reset, TextView phoneText, TextView description,
      TextView agreement, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    // The phoneText argument becomes titleText, description becomes descriptionText and agreement
    // becomes actionText.
    this.titleText = phoneText;
    this.descriptionText = description;
    this.actionText = agreement;
  }
}
