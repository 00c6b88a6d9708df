/*
 * Binds a card item laid out like a header, with an icon, a container and a title. The constructor
 * maps three id-tagged views and the root into a 4-slot array and fills ItemHeaderBinding's public
 * fields from them. It then clears the root's tag, registers itself and marks itself dirty. No
 * data is bound, so the dirty flag is the only state.
 */
package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public class ItemCardBinding extends ItemHeaderBinding {

    private static final IncludedLayouts includedIds = null;
    /**
     * Slots 1 to 3 must stay below the array size 4 passed to mapBindings.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131231228, 1); // Set the binding tags to ids.

        viewIdMap.put(2131231065, 2);
        viewIdMap.put(2131231426, 3);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1; // All bits set: every binding starts dirty.

    /**
     * Constructor to build this binding with the root view.
     */
    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedIds, viewIdMap));
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // By position, icon is slot 2, container is slot 1 and title is slot 3; these must follow
        // the viewIdMap entries above.
        super(bindingComponent, root, 0, (ImageView) views[2], (RelativeLayout) views[1], (TextView) views[3]);

        this.rootLayout = (ConstraintLayout) views[0]; // Root view of this layout.
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Replaces the initial -1 with 1 and requests the first rebind.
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
        // Zero local fields, so no change triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
