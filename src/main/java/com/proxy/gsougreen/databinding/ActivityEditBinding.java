/*
 * Binds the edit screen's layout. The constructor maps twelve id-tagged views plus the root into a
 * 13-slot array and hands them to BaseEditBinding in the order it expects. It then clears the
 * root's tag, registers itself on the root and marks itself dirty. The layout has no bound
 * variables or expressions, so the dirty flag is the only state: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public class ActivityEditBinding extends BaseEditBinding {

    /**
     * No include tags are mapped, so mapBindings fills the array only from viewIdMap and the root.
     */
    private static final IncludedLayouts includedIds = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings; every slot used here, 1
     * to 12, must stay below the size 13 passed in the constructor.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131231228, 1); // Set the binding tags to ids.

        viewIdMap.put(2131231065, 2);
        viewIdMap.put(2131230884, 3);
        viewIdMap.put(2131230882, 4);
        viewIdMap.put(2131230973, 5);
        viewIdMap.put(2131230881, 6);
        viewIdMap.put(2131230972, 7);
        viewIdMap.put(2131231364, 8);
        viewIdMap.put(2131230883, 9);
        viewIdMap.put(2131230974, 10);
        viewIdMap.put(2131231043, 11);
        viewIdMap.put(2131231365, 12);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1; // All bits set: every binding starts dirty.

    /**
     * Constructor to build this binding with the root view.
     */
    public ActivityEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedIds, viewIdMap));
    }

    private ActivityEditBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Indices must match the viewIdMap entries. For example, formRow is slot 1 and descText is
        // slot 12. A swapped index hands the wrong view to a field or fails the cast.
        super(bindingComponent, root, 0, (ConstraintLayout) views[6], (ConstraintLayout) views[4], (ConstraintLayout) views[9], (ConstraintLayout) views[3], (EditText) views[7], (EditText) views[5], (EditText) views[10], (ImageView) views[11], (ImageView) views[2], (RelativeLayout) views[1], (TextView) views[8], (TextView) views[12]);

        this.rootLayout = (ConstraintLayout) views[0]; // Root view of this layout.
        // Clears the tag that mapBindings used to find this view, leaving the view's tag free for
        // app code.
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Replaces the initial -1 with 1 and requests a rebind, so a first pass of executeBindings
        // is scheduled.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so clearing the flag is all a pass does.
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
        // The superclass is given zero local fields, so onFieldChange returns false for every id
        // and no change ever asks for a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
