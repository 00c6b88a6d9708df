/*
 * Binds an item layout that has no mapped child views, only its ConstraintLayout root. The
 * constructor maps the root alone into a 1-slot array, clears its tag, registers itself and marks
 * itself dirty; executeBindings then only clears that flag.
 */
package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public class ItemSimpleBinding extends BaseSimpleBinding {

    private static final IncludedLayouts includedIds = null;
    /**
     * Null because no view ids are mapped; mapBindings then fills only slot 0 with the root.
     */
    private static final SparseIntArray viewIdMap = null;

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1; // All bits set: every binding starts dirty.

    /**
     * Constructor to build this binding with the root view.
     */
    public ItemSimpleBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 1 holds just the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedIds, viewIdMap));
    }

    private ItemSimpleBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);

        this.rootLayout = (ConstraintLayout) views[0]; // Root view of this layout.
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Sets the flag to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields, so every change returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
