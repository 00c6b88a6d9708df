/*
 * Binds one about entry. setItem registers the bean, marks it dirty and requests a rebind;
 * executeBindings later writes the entry's name into the first text view. Dirty state is a bit
 * mask: bit 1 means the item changed and bit 2 means everything was invalidated, and one pass
 * clears both under the lock. This class never writes valueText or imageIcon, so their contents
 * and visibility must be set by whoever holds the binding.
 */
package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.proxy.gsougreen.R;
import com.proxy.gsougreen.bean.AboutBean;

public class AboutItemBindingImpl extends AboutItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;
    /**
     * All bits start set, so the first pass binds even before any invalidation.
     */
    private long dirtyFlags = -1L;

    public AboutItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: the root at 0, the name text at 1, and the two views from the id
        // table at 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AboutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used to observe the item bean.
        super(bindingComponent, root, 1, (TextView) bindings[2], (ImageView) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The mask is read and reset under the lock, so a change flagged during this pass sets a
        // fresh bit and brings another rebind instead of being lost.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AboutBean.ListBean mItem = this.mItem;
        String text1 = null;
        // Mask 3 covers bit 1 (item changed) and bit 2 (invalidate all). After invalidateAll the
        // mask is 2, and 2 & 3 = 2, which is non-zero, so the name is rebound even if the item did
        // not change.
        if ((dirtyFlags & 3L) != 0L && mItem != null) {
            text1 = mItem.getName();
        }

        // With a null item, text1 stays null and the name view is cleared.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, text1);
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
            // Overwrites the mask instead of ORing into it, but bit 2 alone already makes the next
            // pass rebind everything.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the bean; any of its property changes marks it dirty.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            // Returning true tells the base class the change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    public void setItem(AboutBean.ListBean bean) {
        // Registering slot 0 first swaps observation from the old bean to the new one before the
        // field changes.
        updateRegistration(0, bean);
        this.mItem = bean;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_value, 2);
        sViewsWithIds.put(R.id.about_arrow, 3);
    }
}
