/*
 * Wires an image list layout to ImageListBinding. The constructor finds four views and passes
 * three of them to the superclass. The binding methods keep one pending bit, which a pass simply
 * clears because nothing is bound.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.proxy.gsougreen.R;

public class ImageListBindingImpl extends ImageListBinding {
  // This layout includes no other layouts.
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final android.util.SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(R.id.titleLayout, 1);
    viewsWithIds.put(R.id.imageBack, 2);
    viewsWithIds.put(R.id.imageList, 3);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // pending change bits; -1 marks everything dirty
  private long dirtyFlags = -1L;

  public ImageListBindingImpl(DataBindingComponent _bindingComponent,
      View _root) {
    // Four slots: the root at 0 and the three ids below at 1 to 3.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, includes, viewsWithIds));
  }

  private ImageListBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // image receives slot 2 (R.id.imageBack), container receives slot 1 (R.id.titleLayout) and
    // list receives slot 3 (R.id.imageList).
    super(_bindingComponent, _root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Schedules one pass, which clears the initial bit.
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
    // Nothing is observed, so this always reports no change.
    return false;
  }
}
