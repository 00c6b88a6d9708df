/*
 * Abstract binding for a layout that shows an InitBean's details. It exposes ten views and holds
 * the bean that a subclass reads when it refreshes text. Subclasses map the layout's views into
 * the constructor, and setInitBean() is where data is supplied.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.proxy.gsougreen.bean.InitBean;
import com.shehuan.niv.NiceImageView;

public abstract class InitBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final RelativeLayout serviceQqLayout;

  public final RelativeLayout serverQqGroupLayout;

  public final RelativeLayout titleLayout;

  public final TextView contentText;

  public final TextView companyNameText;

  public final TextView versionText;

  public final TextView serviceQqText;

  public final TextView serverQqGroupText;

  public final TextView descriptionText;

  /**
   * Read by a subclass's executeBindings(). This class never assigns it.
   */
  protected InitBean mInitBean;

  /**
   * Five parameters are not kept as fields: logoImage, companyLayout, contentLayout, versionLayout
   * and labelText. The argument order a subclass passes must still match this list exactly.
   */
  protected InitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NiceImageView logoImage, ImageView avatarImage, RelativeLayout companyLayout,
      RelativeLayout serviceQqLayout, RelativeLayout contentLayout,
      RelativeLayout serverQqGroupLayout, RelativeLayout versionLayout, RelativeLayout titleLayout,
      TextView contentText, TextView companyNameText, TextView versionText,
      TextView serviceQqText, TextView serverQqGroupText, TextView labelText,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.serviceQqLayout = serviceQqLayout;
    this.serverQqGroupLayout = serverQqGroupLayout;
    this.titleLayout = titleLayout;
    this.contentText = contentText;
    this.companyNameText = companyNameText;
    this.versionText = versionText;
    this.serviceQqText = serviceQqText;
    this.serverQqGroupText = serverQqGroupText;
    this.descriptionText = descriptionText;
  }

  public abstract void setInitBean(InitBean initBean);
}
