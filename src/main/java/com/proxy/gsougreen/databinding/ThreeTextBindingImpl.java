/*
 * Wires a three-text row layout to ThreeTextBinding. Four views are found by tag and id in the
 * constructor, and the binding cycle only sets and clears one pending bit.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.proxy.gsougreen.R;

public class ThreeTextBindingImpl extends ThreeTextBinding {
  // This layout includes no other layouts.
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final android.util.SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(R.id.title2, 1);
    viewsWithIds.put(R.id.subtitle, 2);
    viewsWithIds.put(R.id.value, 3);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // pending change bits; -1 marks everything dirty
  private long dirtyFlags = -1L;

  public ThreeTextBindingImpl(DataBindingComponent _bindingComponent,
      View _root) {
    // Four slots: the root at 0 and the three ids below at 1 to 3.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, includes, viewsWithIds));
  }

  private ThreeTextBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Slot order fixes each field: subtitleText gets slot 2 (R.id.subtitle), titleText2 gets slot
    // 3 (R.id.value) and valueText gets slot 1 (R.id.title2).
    super(_bindingComponent, _root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Marks one pass pending, which clears the bit when it runs.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object variable, int fieldId) {
    // Nothing is observed, so field changes never mark this binding dirty.
    return false;
  }
}
