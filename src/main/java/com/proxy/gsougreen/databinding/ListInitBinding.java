/*
 * Abstract binding for a list screen layout. It exposes a logo image, a list container, a
 * RecyclerView and three text views, plus setInitBean() for supplying an InitBean, and declares no
 * field for the bean.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.proxy.gsougreen.bean.InitBean;
import com.shehuan.niv.NiceImageView;

public abstract class ListInitBinding extends ViewDataBinding {
  public final ImageView logoImage;

  public final RelativeLayout listLayout;

  public final RecyclerView recyclerView;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView footerText;

  /**
   * avatarImage, listHeaderLayout and emptyText are accepted but not kept as fields. The argument
   * order from a subclass must still line up with this list.
   */
  protected ListInitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NiceImageView avatarImage, ImageView logoImage, LinearLayout listHeaderLayout,
      RelativeLayout listLayout, RecyclerView recyclerView, TextView titleText,
      TextView subtitleText, TextView footerText, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  public abstract void setInitBean(InitBean initBean);
}
