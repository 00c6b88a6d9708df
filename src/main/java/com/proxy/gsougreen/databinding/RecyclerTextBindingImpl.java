/*
 * Wires a titled list layout to RecyclerTextBinding, locating three views in the constructor. With
 * nothing bound, the binding methods just manage one pending bit.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.proxy.gsougreen.R;

public class RecyclerTextBindingImpl extends RecyclerTextBinding {
  // This layout includes no other layouts.
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final android.util.SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(R.id.versionTitle, 1);
    viewsWithIds.put(R.id.versionList, 2);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // pending change bits; -1 marks everything dirty
  private long dirtyFlags = -1L;

  public RecyclerTextBindingImpl(DataBindingComponent _bindingComponent,
      View _root) {
    // Three slots: the root at 0, R.id.versionTitle at 1 and R.id.versionList at 2.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, includes, viewsWithIds));
  }

  private RecyclerTextBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // The list argument takes slot 2, the view under R.id.versionList; slot 1, the title text, is
    // passed second.
    super(_bindingComponent, _root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // No expressions exist, so a pass only clears the pending bits.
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
    // No variables are observed, so this never requests a rebind.
    return false;
  }
}
