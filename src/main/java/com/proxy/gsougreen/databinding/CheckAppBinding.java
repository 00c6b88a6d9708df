/*
 * Holds typed references to the views of a check screen and the CheckAppBean variable bound into
 * it. A subclass maps the inflated views into these fields and implements setBean to push the
 * bean's text into them.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.proxy.gsougreen.bean.CheckAppBean;

public abstract class CheckAppBinding extends ViewDataBinding {
  public final LinearLayout checkLayout;

  public final LinearLayout form;

  public final ProgressBar progressBar;

  public final TextView submit;

  public final TextView titleText;

  public final TextView titleText2;

  public final TextView versionText;

  public final View view;

  /**
   * Bean read by the subclass each time bindings run. It may be null until setBean is called, and
   * then the bound texts are cleared.
   */
  protected CheckAppBean mBean;

  protected CheckAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout checkBox, LinearLayout checkLayout, LinearLayout form, ProgressBar progressBar2,
      TextView submit, TextView titleText, TextView titleText2, TextView versionText, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkLayout = checkLayout;
    this.form = form;
    this.progressBar = progressBar2;
    this.submit = submit;
    this.titleText = titleText;
    this.titleText2 = titleText2;
    this.versionText = versionText;
    this.view = view;
  }

  public abstract void setBean(CheckAppBean bean);
}
