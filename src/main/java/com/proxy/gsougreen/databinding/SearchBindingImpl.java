/*
 * Maps an eight-slot search layout into SearchBinding's fields without binding any data. The
 * static table keys seven view ids to slots 1 through 7, and the constructor casts them in the
 * order the parent expects and calls invalidateAll(). A pass only clears the pending flag.
 */
package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class SearchBindingImpl extends SearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Every bit is set at start, so hasPendingBindings() reports pending work until the first executeBindings() pass.
     */
    private long dirtyFlags = -1L;

    public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids listed in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because nothing is observed and onFieldChange() returns false for
        // every change. Slot 1 becomes the RelativeLayout stored as inputLayout, slot 2 becomes
        // clearImage and slot 7 becomes submitText.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[3], (EditText) bindings[6], (EditText) bindings[4], (ImageView) bindings[2], (RelativeLayout) bindings[1], (TextView) bindings[7]);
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
            // Value 1 only marks a pass as pending for hasPendingBindings(). executeBindings()
            // clears it without reading it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231228, 1);
        sViewsWithIds.put(2131231065, 2);
        sViewsWithIds.put(2131230888, 3);
        sViewsWithIds.put(2131230977, 4);
        sViewsWithIds.put(2131230887, 5);
        sViewsWithIds.put(2131230976, 6);
        sViewsWithIds.put(2131231382, 7);
    }
}
