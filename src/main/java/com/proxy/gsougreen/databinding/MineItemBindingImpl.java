/*
 * Writes a MineBean's name into the item's text view, with the rest of the item mapped through
 * MineItemBinding. setMineBean() registers the bean, sets bit 1 and schedules a rebind, and
 * invalidateAll() sets value 2. executeBindings() takes and clears both under a lock before
 * writing the text, and a null bean writes null text.
 */
package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.proxy.gsougreen.bean.MineBean;

public class MineItemBindingImpl extends MineItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys one view id to slot 2, the image. Slot 1, the name text, is found by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Every bit is set at start. The constructor's closing invalidateAll() call replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public MineItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 1 matches localFieldId 0, the bean, in onFieldChange(). Slot 1 is nameText, and slot 2 is the
        // image keyed in sViewsWithIds.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (TextView) bindings[1]);
        // Clears the mapping tag on the one view that executeBindings() writes.
        this.nameText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and clearing the flags under the lock keeps a bit set by another thread during
        // this pass for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MineBean mBean = this.mBean;
        String name = null;
        // Example: calling setMineBean() on a fresh binding turns flags 2 into 3, and 3 & 3 = 3,
        // so getName() is read once and written.
        long dirtyFlags_ = dirtyFlags & 3L;
        if (dirtyFlags_ != 0L && mBean != null) {
            name = mBean.getName();
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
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
            // Assigned, not OR-ed, because value 2 alone passes mask 3, so a full rebind rewrites
            // the name.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeBean((MineBean)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBean(MineBean bean, int fieldId) {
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
    public void setMineBean(MineBean bean) {
        this.updateRegistration(0, bean);
        this.mBean = bean;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // Tells this binding's observers that property id 6 changed, before the rebind is
        // scheduled.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231053, 2);
    }
}
