/*
 * Binds a fragment layout holding a container and a WebView. The constructor maps two id-tagged
 * views and the root into a 3-slot array, passes them to BaseWebBinding, then clears the root's
 * tag, registers itself and marks itself dirty. Nothing is bound to data, so invalidateAll and
 * executeBindings only set and clear the dirty flag that hasPendingBindings reads.
 */
package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public class FragmentWebBinding extends BaseWebBinding {

    private static final IncludedLayouts includedIds = null;
    /**
     * The two mapped slots, 1 and 2, must stay below the array size 3 used in the constructor.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131231228, 1); // Set the binding tags to ids.

        viewIdMap.put(2131231499, 2);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1; // All bits set: every binding starts dirty.

    /**
     * Constructor to build this binding with the root view.
     */
    public FragmentWebBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedIds, viewIdMap));
    }

    private FragmentWebBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 1 becomes the container and slot 2 the WebView, matching BaseWebBinding's parameter
        // order.
        super(bindingComponent, root, 0, (RelativeLayout) views[1], (WebView) views[2]);

        this.rootLayout = (ConstraintLayout) views[0]; // Root view of this layout.
        // Clears the tag that mapBindings read from the root.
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
        // Zero local fields, so no change ever needs a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
