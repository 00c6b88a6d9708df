/*
 * Abstract binding for a search input layout. It exposes a clear image, two edit fields, an input
 * container and a submit text view, and holds no data object.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBinding extends ViewDataBinding {
  public final ImageView clearImage;

  public final EditText inputLabelText;

  public final RelativeLayout inputLayout;

  public final EditText inputText;

  public final TextView submitText;

  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout inputLabelLayout, ConstraintLayout inputLayout, EditText inputLabelText,
      EditText inputText, ImageView clearImage, RelativeLayout inputLayout_, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearImage = clearImage;
    this.inputLabelText = inputLabelText;
    // The inputLayout field takes the RelativeLayout parameter inputLayout_, not the
    // ConstraintLayout parameter of the same name, which is dropped.
    this.inputLayout = inputLayout_;
    this.inputText = inputText;
    this.submitText = submitText;
  }
}
