/*
 * Binds the main screen's layout. The constructor maps nine id-tagged views and the root into a
 * 10-slot array and passes them to BaseMainBinding. It then clears the root's tag, registers
 * itself on the root and marks itself dirty. There are no bound variables, so executeBindings only
 * clears the dirty flag that invalidateAll sets and hasPendingBindings reads.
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

import com.google.android.material.appbar.AppBarLayout;
import com.proxy.gsougreen.view.NoSlidingViewPager;

@SuppressWarnings("unused")
public class ActivityMainBinding extends BaseMainBinding {

    private static final IncludedLayouts includedIds = null;
    /**
     * Every slot mapped here, 1 to 9, must stay below the array size 10 passed to mapBindings.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131231228, 1); // Set the binding tags to ids.

        viewIdMap.put(2131231065, 2);
        viewIdMap.put(2131230766, 3);
        viewIdMap.put(2131230904, 4);
        viewIdMap.put(2131231063, 5);
        viewIdMap.put(2131230903, 6);
        viewIdMap.put(2131231062, 7);
        viewIdMap.put(2131230923, 8);
        viewIdMap.put(2131231412, 9);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1; // All bits set: every binding starts dirty.

    /**
     * Constructor to build this binding with the root view.
     */
    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedIds, viewIdMap));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Indices must match viewIdMap; for example, the NoSlidingViewPager is slot 8 and
        // titleText is slot 9. The AppBarLayout in slot 3 is passed, but BaseMainBinding keeps no
        // field for it.
        super(bindingComponent, root, 0, (AppBarLayout) views[3], (ConstraintLayout) views[6], (ConstraintLayout) views[4], (NoSlidingViewPager) views[8], (ImageView) views[7], (ImageView) views[5], (ImageView) views[2], (RelativeLayout) views[1], (TextView) views[9]);

        this.rootLayout = (ConstraintLayout) views[0]; // Root view of this layout.
        // Clears the tag that mapBindings used to find the root, leaving it free for app code.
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
        // Zero local fields were given to the superclass, so no field change triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
