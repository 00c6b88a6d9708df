/*
 * Binds a small title layout whose root is a LinearLayout holding one id-mapped TextView. The
 * constructor maps both into a 2-slot array, passes the TextView up, then clears the root's tag,
 * registers itself and marks itself dirty. With no bound data, executeBindings only clears the
 * dirty flag that invalidateAll sets.
 */
package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public class IncludeTitleBinding extends BaseTitleBinding {

    private static final IncludedLayouts includedIds = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 1 is the only mapped view, and slot 0 is the root, hence the array size 2.
        viewIdMap.put(2131231398, 1); // Set the binding tags to ids.

    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1; // All bits set: every binding starts dirty.

    /**
     * Constructor to build this binding with the root view.
     */
    public IncludeTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedIds, viewIdMap));
    }

    private IncludeTitleBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // BaseTitleBinding receives the TextView but stores no field for it.
        super(bindingComponent, root, 0, (TextView) views[1]);

        this.rootLayout = (LinearLayout) views[0]; // Root view of this layout.
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);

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
        // No local fields, so every id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
