/*
 * Binds a LogOffBean to a log-off screen that embeds a title bar from an included layout. The
 * constructor maps eight slots and adopts the title bar binding as a child. Each binding pass
 * writes the bean's step2 text and then runs the child's pass. Pending work lives in three bits:
 * 0x1 means the title bar changed, 0x2 the bean changed and 0x4 a full invalidate. Both
 * invalidation and the pending check reach into the child, so parent and child refresh together.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.proxy.gsougreen.BR;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.bean.LogOffBean;

public class LogOffBindingImpl extends LogOffBinding {
  // The title bar comes from the included layout_title_view.
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
  static {
    // Eight entries match the eight slots passed to mapBindings; the include inside the root
    // (index 0) is stored at slot 2.
    includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    includes.setIncludes(0, new String[] {"layout_title_view"}, new int[] {2}, new int[] {R.layout.layout_title_view});
  }

  private static final android.util.SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(R.id.checkBox, 3);
    viewsWithIds.put(R.id.noticeText, 4);
    viewsWithIds.put(R.id.form, 5);
    viewsWithIds.put(R.id.submit, 6);
    viewsWithIds.put(R.id.stepTitle, 7);
  }

  // views
  private final android.widget.RelativeLayout rootLayout;

  /**
   * Slot 1, found by tag. It is the only view this class writes, and it gets the bean's step2
   * text.
   */
  private final android.widget.TextView step2Text;

  // pending change bits; -1 marks everything dirty
  private long dirtyFlags = -1L;

  public LogOffBindingImpl(DataBindingComponent _bindingComponent,
      View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 8, includes, viewsWithIds));
  }

  private LogOffBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Local field count 2 gives observer slot 0 to the title bar and slot 1 to the bean, matching
    // the cases in onFieldChange.
    super(_bindingComponent, _root, 2
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (ItemHeaderBinding) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        );
    // Adopts the title bar as a contained binding, so its rebind requests are routed through this
    // binding.
    this.setContainedBinding(titleView);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.step2Text = (android.widget.TextView) bindings[1];
    this.step2Text.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock, so bits set during the pass survive for the next one.
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        // value of bean.step2
        java.lang.String field = null;
        // localize variables for thread safety
        com.proxy.gsougreen.bean.LogOffBean bean = mBean;

        // Mask 0x6 selects the bean bit 0x2 and the invalidate bit 0x4. A title bar change alone
        // gives flags 0x1, and 0x1 & 0x6 = 0, so step2Text is left unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            if (bean != null) {
                // read bean.step2
                field = bean.getStep2();
            }
        }
    if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.step2Text, field);
    }
    // Runs after this binding's own views, so the title bar is refreshed in the same pass.
    executeBindingsOn(titleView);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the title bar counts as pending here too.
    if (titleView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigning 0x4 replaces any earlier bits; the child is invalidated separately on the next
        // line.
        dirtyFlags = 0x4L;
    }
    titleView.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object variable, int fieldId) {
    // Slot ids follow the constructor's local field count: 0 is the title bar and 1 is the bean.
    // Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleView((ItemHeaderBinding) variable, fieldId);
      case 1 :
        return onChangeBean((LogOffBean) variable, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleView(ItemHeaderBinding TitleView, int fieldId) {
    // Only BR._all marks the title bar dirty; narrower property ids are ignored, and the same rule
    // applies to the bean below.
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBean(LogOffBean Bean, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
}
