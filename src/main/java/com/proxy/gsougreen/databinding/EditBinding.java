/*
 * Holds references to an edit screen's text input, logo image, input container and result list,
 * for code that drives the screen directly.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EditBinding extends ViewDataBinding {
  public final EditText editText;

  public final ImageView logo;

  public final RelativeLayout inputLayout;

  public final RecyclerView list;

  /**
   * Parameter order decides which view each field gets, so a subclass must pass the views in
   * exactly this order.
   */
  protected EditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bg, EditText editText, ImageView import2, ImageView logo,
      RelativeLayout inputLayout, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.logo = logo;
    this.inputLayout = inputLayout;
    this.list = list;
  }
}
