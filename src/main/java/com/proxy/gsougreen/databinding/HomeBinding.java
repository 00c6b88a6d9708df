/*
 * Holds references to a home screen's banner carousel, round avatar, logo, promotion image, list
 * and two text views, for screen code that fills them directly.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HomeBinding extends ViewDataBinding {
  public final Banner banner;

  public final CircleImageView avatar;

  public final ImageView logo;

  public final ImageView promotionImage;

  public final RecyclerView list;

  public final TextView usernameText;

  public final TextView contactText;

  /**
   * The username argument is stored as usernameText. Parameter order decides each field, so a
   * subclass must follow it exactly, including the rectangleIndicator argument between
   * promotionImage and list.
   */
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner,
      CircleImageView avatar, ImageView logo, ImageView promotionImage,
      RectangleIndicator rectangleIndicator, RecyclerView list, TextView username,
      TextView contactText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.avatar = avatar;
    this.logo = logo;
    this.promotionImage = promotionImage;
    this.list = list;
    this.usernameText = username;
    this.contactText = contactText;
  }
}
