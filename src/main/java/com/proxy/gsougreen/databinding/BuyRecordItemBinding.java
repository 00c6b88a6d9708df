/*
 * Abstract binding for a purchase record row. It exposes three text views for the adapter to fill,
 * and setRecord supplies the record that is bound.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.proxy.gsougreen.bean.BuyRecordBean;

/**
 * One buy record: the package, price and time are bound from the record; pay type, pay state and
 * the action button are set by the adapter.
 */
public abstract class BuyRecordItemBinding extends ViewDataBinding {
  public final TextView statusText;

  public final TextView nameText;

  public final TextView amountText;

  /**
   * The record whose name, price and display time the implementation copies into its own text
   * views, not into the three exposed here.
   */
  protected BuyRecordBean mRecord;

  protected BuyRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statusText,
      TextView nameText,
      TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.nameText = nameText;
    this.amountText = amountText;
  }

  public abstract void setRecord(BuyRecordBean bean);
}
