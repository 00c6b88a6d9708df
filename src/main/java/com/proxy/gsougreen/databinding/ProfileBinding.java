/*
 * Abstract binding for a profile form layout. It exposes two edit fields, two image views, an info
 * container and a submit text view, and carries no data object, so a subclass only maps views into
 * the constructor.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding extends ViewDataBinding {
  public final EditText emailText;

  public final EditText nameText;

  public final ImageView avatarImage;

  public final ImageView infoImage;

  public final RelativeLayout infoLayout;

  public final TextView submitText;

  /**
   * The three ConstraintLayout parameters are not kept as fields. Only the six views stored below
   * are reachable.
   */
  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emailLayout, ConstraintLayout nameLayout, ConstraintLayout avatarLayout,
      EditText emailText, EditText nameText, ImageView avatarImage, ImageView infoImage,
      RelativeLayout infoLayout, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailText = emailText;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.infoImage = infoImage;
    this.infoLayout = infoLayout;
    this.submitText = submitText;
  }
}
