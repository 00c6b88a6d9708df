/*
 * Binds a fragment layout whose root is a NestedScrollView holding one id-mapped TextView. The
 * constructor maps both into a 2-slot array, passes the TextView up, then clears the root's tag,
 * registers itself and marks itself dirty. With no bound data, the dirty flag is the only state,
 * set by invalidateAll and cleared by executeBindings.
 */
package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public class FragmentScrollBinding extends BaseScrollBinding {

    private static final IncludedLayouts includedIds = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // One mapped view in slot 1, plus the root in slot 0, gives the array size 2.
        viewIdMap.put(2131231385, 1); // Set the binding tags to ids.

    }

    private final NestedScrollView scrollView;
    private long dirtyFlags = -1; // All bits set: every binding starts dirty.

    /**
     * Constructor to build this binding with the root view.
     */
    public FragmentScrollBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedIds, viewIdMap));
    }

    private FragmentScrollBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The TextView in slot 1 goes to BaseScrollBinding, which keeps no field for it.
        super(bindingComponent, root, 0, (TextView) views[1]);

        this.scrollView = (NestedScrollView) views[0]; // Root view of this layout.
        // Clears the tag that mapBindings used to find the root.
        this.scrollView.setTag(null);

        setRootTag(root);

        // Sets the flag to 1 and schedules the first pass.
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
        // No local fields exist, so every change returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
