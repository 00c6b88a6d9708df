/*
 * Declares no views and no variables; the generated subclass keeps only the root, so callers go
 * through getRoot().
 */
package com.proxy.gsougreen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The line tip dialog; no caller reads any of its views.
 */
public abstract class TextPairBinding extends ViewDataBinding {
  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
