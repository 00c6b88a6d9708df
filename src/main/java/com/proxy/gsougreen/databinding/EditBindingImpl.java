/*
 * Wires an edit screen layout to EditBinding with no bound variables. The constructor looks up
 * seven views by tag and id and hands them to the superclass, and the binding methods only manage
 * a single dirty bit. Because there are no expressions, a binding pass does no view work; it just
 * clears the flag so hasPendingBindings reports false afterwards.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.proxy.gsougreen.R;

public class EditBindingImpl extends EditBinding {
  // This layout includes no other layouts.
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final android.util.SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(R.id.titleLayout, 1);
    viewsWithIds.put(R.id.imageBack, 2);
    viewsWithIds.put(R.id.bg, 3);
    viewsWithIds.put(R.id.editText, 4);
    viewsWithIds.put(R.id.import2, 5);
    viewsWithIds.put(R.id.resultList, 6);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // pending change bits; -1 marks everything dirty
  private long dirtyFlags = -1L;

  public EditBindingImpl(DataBindingComponent _bindingComponent,
      View _root) {
    // Seven slots: slot 0 is the root, found by tag, and slots 1 to 6 come from viewsWithIds.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7, includes, viewsWithIds));
  }

  private EditBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Local field count is 0 because nothing is observed. logo receives slot 2, the view under
    // R.id.imageBack, and inputLayout receives slot 1, the view under R.id.titleLayout.
    super(_bindingComponent, _root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Sets bit 0x1 so one pass is scheduled, and that pass clears the flag.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate, so the pass only resets the pending bits.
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
    // Nothing is registered for observation, so no field change can mark this binding dirty.
    return false;
  }
}
