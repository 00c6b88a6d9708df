/*
 * Binds an AppBean's name to the text view of an item layout, and the parent exposes the icon
 * image. Changes are tracked in a bit field: setAppBean() and bean change callbacks set bit 1,
 * invalidateAll() sets value 2, and executeBindings() takes and clears both under a lock before
 * writing the text. The constructor maps the views, clears their tags and calls invalidateAll(),
 * so the first pass writes the text even if no bean has been set.
 */
package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.proxy.gsougreen.bean.AppBean;
import com.shehuan.niv.NiceImageView;

public class AppItemBindingImpl extends AppItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a layout view id to slot 2 of the bindings array, which becomes the icon image. Slots 0
     * and 1 are found through tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;
    /**
     * Starts with every bit set. The constructor's invalidateAll() call overwrites it with 2
     * before any pass runs.
     */
    private long dirtyFlags = -1L;

    public AppItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks the library for an array of three views: the root layout, the text view and the
        // icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AppItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (NiceImageView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and clearing under the lock means a flag set by another thread during the pass
        // is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AppBean mBean = this.mBean;
        String text = null;
        // Mask 3 joins value 1 (bean set or changed) and value 2 (full rebind from invalidateAll()). With a
        // null bean, the text is written as null.
        long dirtyFlags_ = dirtyFlags & 3L;
        if (dirtyFlags_ != 0L && mBean != null) {
            text = mBean.getName();
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not OR-ed, because value 2 alone already passes the mask 3 checked in executeBindings().
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeBean((AppBean)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBean(AppBean bean, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public void setAppBean(AppBean bean) {
        // Registration comes first, so later change callbacks from this bean reach onFieldChange()
        // as localFieldId 0. Passing a different bean replaces the earlier registration.
        this.updateRegistration(0, bean);
        this.mBean = bean;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231164, 2);
    }
}
