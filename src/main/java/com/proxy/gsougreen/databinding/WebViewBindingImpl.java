/*
 * Wires a web page layout to WebViewBinding and embeds a title bar from an included layout as a
 * child binding. It binds no expressions of its own, so each pass only clears its bits and then
 * runs the child's pass. Bit 0x1 marks a title bar change and bit 0x2 a full invalidate. Both the
 * pending check and invalidation reach into the child.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.proxy.gsougreen.BR;
import com.proxy.gsougreen.R;

public class WebViewBindingImpl extends WebViewBinding {
  // The title bar comes from the included layout_title_view.
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
  static {
    // Three entries match the three mapped slots; the include in the root (index 0) goes to slot
    // 1.
    includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    includes.setIncludes(0, new String[] {"layout_title_view"}, new int[] {1}, new int[] {R.layout.layout_title_view});
  }

  private static final android.util.SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(R.id.webView, 2);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // pending change bits; -1 marks everything dirty
  private long dirtyFlags = -1L;

  public WebViewBindingImpl(DataBindingComponent _bindingComponent,
      View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, includes, viewsWithIds));
  }

  private WebViewBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Local field count 1 gives observer slot 0 to the title bar; the WebView comes from slot 2,
    // under R.id.webView.
    super(_bindingComponent, _root, 1
        , (android.webkit.WebView) bindings[2]
        , (ItemHeaderBinding) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Adopts the title bar as a contained binding, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.titleView);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        this.dirtyFlags = 0;
    }
    // The child keeps its own pending bits, so its pass is run here even though this binding
    // writes nothing itself.
    executeBindingsOn(titleView);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // A title bar with pending work keeps this binding pending too.
    if (titleView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x2L;
    }
    // Invalidating the child here means one call refreshes the whole screen.
    titleView.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleView((ItemHeaderBinding) variable, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleView(ItemHeaderBinding TitleView, int fieldId) {
    // Only BR._all sets bit 0x1; other property ids are ignored and return false.
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
