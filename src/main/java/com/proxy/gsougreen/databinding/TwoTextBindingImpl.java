/*
 * Maps a three-slot layout, the root and two text views, into TwoTextBinding without binding data.
 * invalidateAll() marks a pass as pending, and executeBindings() only clears that mark.
 */
package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class TwoTextBindingImpl extends TwoTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys two view ids to slots 1 and 2, which become firstText and secondText in that order.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Every bit is set at start, so hasPendingBindings() reports pending work until executeBindings() first runs.
     */
    private long dirtyFlags = -1L;

    public TwoTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two ids in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TwoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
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
            // Value 1 only makes hasPendingBindings() true until the next pass clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: this binding observes nothing, so no change triggers a rebind.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231422, 1);
        sViewsWithIds.put(2131231423, 2);
    }
}
