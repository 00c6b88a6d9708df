/*
 * Wires a home screen layout to HomeBinding with no bound expressions. Views are located once in
 * the constructor, and the binding lifecycle only sets and clears one pending bit. Screen code
 * reaches the views through the inherited public fields and sets their content itself.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.proxy.gsougreen.R;

public class HomeBindingImpl extends HomeBinding {
  // This layout includes no other layouts.
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Slots 1 to 8 come from these ids; slot 0 is the root view, found by tag.
   */
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(R.id.logo, 1);
    viewsWithIds.put(R.id.avatar, 2);
    viewsWithIds.put(R.id.promotion, 3);
    viewsWithIds.put(R.id.username, 4);
    viewsWithIds.put(R.id.contact, 5);
    viewsWithIds.put(R.id.banner, 6);
    viewsWithIds.put(R.id.indicator, 7);
    viewsWithIds.put(R.id.homeList, 8);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // pending change bits; -1 marks everything dirty
  private long dirtyFlags = -1L;

  public HomeBindingImpl(DataBindingComponent _bindingComponent,
      View _root) {
    // Nine slots, indices 0 through 8.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 9, includes, viewsWithIds));
  }

  private HomeBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Each cast must match the view type at that id in the layout. For example, slot 6 under
    // R.id.banner becomes the Banner and slot 8 under R.id.homeList becomes the RecyclerView; a
    // mismatch throws ClassCastException at construction.
    super(_bindingComponent, _root, 0
        , (com.youth.banner.Banner) bindings[6]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (com.youth.banner.indicator.RectangleIndicator) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Bit 0x1 makes hasPendingBindings return true until the first pass clears it.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // No expressions exist, so a pass only resets the bits.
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
    // No variables are observed, so field changes never request a rebind.
    return false;
  }
}
