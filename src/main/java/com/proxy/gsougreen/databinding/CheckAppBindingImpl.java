/*
 * Binds a CheckAppBean to the check screen. The constructor locates every view by tag or id,
 * setBean records the bean and marks it dirty, and executeBindings copies the bean's version_show
 * and content strings into two text views. A long bit set tracks pending work: bit 0x1 means the
 * bean changed and bit 0x2 means a full invalidate. Every change to the bits happens under the
 * instance lock, and each change ends in requestRebind, so the copy happens on a later pass rather
 * than at once.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.proxy.gsougreen.BR;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.bean.CheckAppBean;

public class CheckAppBindingImpl extends CheckAppBinding {
  // This layout includes no other layouts.
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps view ids to slots in the bindings array. Slots 0 to 2 are not listed because the root,
   * versionShowText and titleText are found by tag instead.
   */
  private static final android.util.SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new android.util.SparseIntArray();
    viewsWithIds.put(R.id.checkBoxLayout, 3);
    viewsWithIds.put(R.id.formLayout, 4);
    viewsWithIds.put(R.id.progressBar, 5);
    viewsWithIds.put(R.id.versionText, 6);
    viewsWithIds.put(R.id.checkLayout, 7);
    viewsWithIds.put(R.id.subtitle, 8);
    viewsWithIds.put(R.id.divider, 9);
    viewsWithIds.put(R.id.titleText2, 10);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Slot 1 of the bindings array, found by tag. This class writes the bean's version_show into it.
   */
  private final android.widget.TextView versionShowText;

  // pending change bits; -1 marks everything dirty
  private long dirtyFlags = -1L;

  public CheckAppBindingImpl(DataBindingComponent _bindingComponent,
      View _root) {
    // Eleven slots cover indices 0 through 10, the largest index used in the private constructor.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 11, includes, viewsWithIds));
  }

  private CheckAppBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Local field count 1 reserves observer slot 0 for the bean. Each slot number must match
    // viewsWithIds; for example, progressBar receives slot 5, the view registered under
    // R.id.progressBar.
    super(_bindingComponent, _root, 1
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[9]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the lookup tag on each view that carries a bound expression once it has been mapped.
    this.rootLayout.setTag(null);
    this.versionShowText = (android.widget.TextView) bindings[1];
    this.versionShowText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(_root);
    // Sets the invalidate bit, so the first pass writes both texts even before any bean is set.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock. A change that lands while this method runs sets fresh
    // bits and is handled by the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        // value of bean.content
        java.lang.String beanContent = null;
        // value of bean.version_show
        java.lang.String beanVersionShow = null;
        // localize variables for thread safety
        com.proxy.gsougreen.bean.CheckAppBean bean = mBean;

        // Either bit passes the 0x3 mask: after setBean the flags are 0x1, and 0x1 & 0x3 is
        // nonzero. With a null bean both strings stay null, so both views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (bean != null) {
                // read bean.content
                beanContent = bean.getContent();
                // read bean.version_show
                beanVersionShow = bean.getVersion_show();
            }
        }
    if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.versionShowText, beanVersionShow);
            TextViewBindingAdapter.setText(this.titleText, beanContent);
    }
  }

  @Override
  public void setBean(CheckAppBean Bean) {
    // Points observer slot 0 at the new bean, replacing any earlier one, so onFieldChange hears
    // that bean's change events.
    updateRegistration(0, Bean);
    this.mBean = Bean;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // Announces property id 2 to this binding's listeners after the bean is stored.
    notifyPropertyChanged(2);
    super.requestRebind();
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
        // Assigns rather than ORs, so any pending bean bit is replaced. 0x2 alone still passes the
        // 0x3 mask and refreshes both texts.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object variable, int fieldId) {
    // Slot 0 is the bean registered in setBean. Any other slot id returns false without marking
    // anything dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeBean((CheckAppBean) variable, fieldId);
    }
    return false;
  }
  private boolean onChangeBean(CheckAppBean Bean, int fieldId) {
    // Only a whole-object change (BR._all) marks the bean dirty. A change reported under a single
    // property id returns false and triggers no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
