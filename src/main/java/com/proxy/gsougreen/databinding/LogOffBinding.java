/*
 * Holds the included title bar binding and a LogOffBean variable for a log-off screen; a subclass
 * reads mBean when bindings run.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.proxy.gsougreen.bean.LogOffBean;

public abstract class LogOffBinding extends ViewDataBinding {
  public final ItemHeaderBinding titleView;

  /**
   * Bean whose step2 text the subclass shows. When it is null, that text is cleared.
   */
  protected LogOffBean mBean;

  protected LogOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, LinearLayout form, ItemHeaderBinding titleView, TextView submit,
      TextView titleText2, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }
}
