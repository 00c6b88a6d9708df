/*
 * Binds a settings item laid out like a profile item. The constructor maps six id-tagged views and
 * the root into a 7-slot array and fills ItemProfileBinding's public fields from them. It then
 * clears the root's tag, registers itself and marks itself dirty. No data is bound, so
 * invalidateAll and executeBindings only set and clear the dirty flag that hasPendingBindings
 * reads.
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
public class ItemSettingsBinding extends ItemProfileBinding {

    private static final IncludedLayouts includedIds = null;
    /**
     * Slots 1 to 6 must stay below the array size 7 used in the constructor.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131231228, 1); // Set the binding tags to ids.

        viewIdMap.put(2131231065, 2);
        viewIdMap.put(2131231425, 3);
        viewIdMap.put(2131230880, 4);
        viewIdMap.put(2131230879, 5);
        viewIdMap.put(2131231362, 6);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1; // All bits set: every binding starts dirty.

    /**
     * Constructor to build this binding with the root view.
     */
    public ItemSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedIds, viewIdMap));
    }

    private ItemSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Indices follow the viewIdMap slots: for example, avatar is slot 2, actionRow slot 1,
        // nameText slot 6 and subtitleText slot 3.
        super(bindingComponent, root, 0, (ConstraintLayout) views[5], (ConstraintLayout) views[4], (ImageView) views[2], (RelativeLayout) views[1], (TextView) views[6], (TextView) views[3]);

        this.rootLayout = (ConstraintLayout) views[0]; // Root view of this layout.
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Sets the flag to 1 and schedules the first binding pass.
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
        // The superclass has zero local fields, so every id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
