/*
 * Declares the one binding variable. MessageItemBindingImpl implements setMessage: it stores the
 * bean in mMessage and queues a rebind that reads it.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.proxy.gsougreen.bean.MessageBean;

/**
 * One message: its title, text and time are bound from the message.
 */
public abstract class MessageItemBinding extends ViewDataBinding {
  protected MessageBean mMessage;

  protected MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMessage(MessageBean bean);
}
