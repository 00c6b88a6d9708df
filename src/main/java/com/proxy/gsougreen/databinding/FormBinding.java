/*
 * Holds references to a form's name, phone and code inputs, their clear buttons, the submit
 * container, and the hint and submit texts. No variables are bound; the constructor only stores
 * view arguments into public fields for screen code to use.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
  public final EditText nameEdit;

  public final EditText phoneEdit;

  public final EditText codeEdit;

  public final ImageView clearNameButton;

  public final ImageView clearPhoneButton;

  public final RelativeLayout submitLayout;

  public final TextView hintText;

  public final TextView submitText;

  /**
   * Parameter order fixes which view lands in which field. A subclass must pass the four container
   * layouts first, then the three inputs in name, phone, code order, then the buttons and texts.
   */
  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout nameLayout, ConstraintLayout phoneLayout, ConstraintLayout codeLayout,
      ConstraintLayout actionsLayout, EditText nameEdit, EditText phoneEdit, EditText codeEdit,
      ImageView clearNameButton, ImageView clearPhoneButton, RelativeLayout submitLayout,
      TextView hintText, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.clearNameButton = clearNameButton;
    this.clearPhoneButton = clearPhoneButton;
    this.submitLayout = submitLayout;
    this.hintText = hintText;
    this.submitText = submitText;
  }
}
