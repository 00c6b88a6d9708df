/*
 * Abstract binding that exposes the speed tab's header, connect animation, animated number and
 * five text views for the screen to drive; it binds no data.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.proxy.gsougreen.view.NumberAnimTextView;

/**
 * The speed tab: the connect animation and button, the line and mode pickers and the two speeds.
 */
public abstract class LottieHeaderBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final LottieAnimationView lottieAnimation;

  /**
   * A custom view type, so the layout needs a NumberAnimTextView at this id or the cast in the
   * implementation fails.
   */
  public final NumberAnimTextView numberText;

  public final TextView titleText;

  public final TextView valueText;

  public final TextView hintText;

  /**
   * Receives the speed_down view.
   */
  public final TextView subtitleText;

  /**
   * Receives the speed_up view.
   */
  public final TextView footerText;

  protected LottieHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout,
      LottieAnimationView lottieAnimation,
      NumberAnimTextView numberText,
      TextView titleText,
      TextView valueText,
      TextView hintText,
      TextView subtitleText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.lottieAnimation = lottieAnimation;
    this.numberText = numberText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
