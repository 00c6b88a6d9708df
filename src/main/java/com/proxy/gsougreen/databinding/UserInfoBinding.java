/*
 * Holds ten views of the login layout as public final fields for callers to read and wire; nothing
 * is bound from a variable. The generated subclass decides which id each field gets, and several
 * names differ from their ids.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The login form: e-mail and password inputs, the agreement check and the login, quick-login,
 * register and forgotten-password buttons.
 */
public abstract class UserInfoBinding extends ViewDataBinding {
  /**
   * Mapped from the checkBox id.
   */
  public final CheckBox checkBox;

  /**
   * Receives the agreement_text view.
   */
  public final TextView actionText;

  public final ImageView avatarImage;

  public final TextView badgeImage;

  public final TextView detailText;

  public final EditText editName;

  public final EditText editPhone;

  /**
   * Receives info_layout, the first slot after the root.
   */
  public final RelativeLayout infoLayout;

  public final TextView remarkText;

  public final TextView titleText;

  protected UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox,
      TextView actionText,
      ImageView avatarImage,
      TextView badgeImage,
      TextView detailText,
      EditText editName,
      EditText editPhone,
      RelativeLayout infoLayout,
      TextView remarkText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.actionText = actionText;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.detailText = detailText;
    this.editName = editName;
    this.editPhone = editPhone;
    this.infoLayout = infoLayout;
    this.remarkText = remarkText;
    this.titleText = titleText;
  }
}
