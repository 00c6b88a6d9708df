/*
 * Abstract binding for a feedback form layout. It exposes two edit fields, three image views, a
 * picker container and a submit text view, and holds no data object, so a subclass only maps
 * views.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FeedbackBinding extends ViewDataBinding {
  public final EditText contactEdit;

  public final EditText contentEdit;

  public final ImageView imageOne;

  public final ImageView imageThree;

  public final ImageView imageTwo;

  public final RelativeLayout pickerLayout;

  public final TextView submitText;

  /**
   * The three ConstraintLayout parameters are accepted but not kept as fields, so callers can
   * reach only the seven views stored here.
   */
  protected FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contactLayout, ConstraintLayout contentLayout, ConstraintLayout imageLayout,
      EditText contactEdit, EditText contentEdit, ImageView imageOne, ImageView imageThree,
      ImageView imageTwo, RelativeLayout pickerLayout, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactEdit = contactEdit;
    this.contentEdit = contentEdit;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.pickerLayout = pickerLayout;
    this.submitText = submitText;
  }
}
