/*
 * Binds a tab item holding an image, a LinearLayout and a text view. The constructor maps three
 * id-tagged views and the root into a 4-slot array and passes them by position to its superclass.
 * It then clears the root's tag, registers itself and marks itself dirty. No data is bound, so the
 * dirty flag set by invalidateAll and cleared by executeBindings is the only state.
 */
package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public class ItemTabBinding extends HeaderBinding {

    private static final IncludedLayouts includedIds = null;
    /**
     * Slots 1 to 3 must stay below the array size 4 passed to mapBindings.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131231086, 1); // Set the binding tags to ids.

        viewIdMap.put(2131231382, 2);
        viewIdMap.put(2131231047, 3);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1; // All bits set: every binding starts dirty.

    /**
     * Constructor to build this binding with the root view.
     */
    public ItemTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedIds, viewIdMap));
    }

    private ItemTabBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // By position, the ImageView is slot 3, the LinearLayout slot 1 and the TextView slot 2;
        // changing viewIdMap requires changing these indices too.
        super(bindingComponent, root, 0, (ImageView) views[3], (LinearLayout) views[1], (TextView) views[2]);

        this.rootLayout = (ConstraintLayout) views[0]; // Root view of this layout.
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Replaces the initial -1 with 1 and schedules the first pass.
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
        // Zero local fields were given to the superclass, so no change triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
