/*
 * Binds the order screen's layout. The constructor maps nine id-tagged views and the root into a
 * 10-slot array and passes them by position to its superclass. It then clears the root's tag,
 * registers itself on the root and marks itself dirty. Nothing is bound to data, so the dirty flag
 * is the only state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reads it.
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
public class ActivityOrderBinding extends ProfileBinding {

    private static final IncludedLayouts includedIds = null;
    /**
     * Every slot mapped here, 1 to 9, must stay below the array size 10 used in the constructor.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131231228, 1); // Set the binding tags to ids.

        viewIdMap.put(2131231065, 2);
        viewIdMap.put(2131230902, 3);

        viewIdMap.put(2131230900, 4);
        viewIdMap.put(2131230986, 5);

        viewIdMap.put(2131230901, 6);

        viewIdMap.put(2131230987, 7);
        viewIdMap.put(2131231061, 8);
        viewIdMap.put(2131231410, 9);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1; // All bits set: every binding starts dirty.

    /**
     * Constructor to build this binding with the root view.
     */
    public ActivityOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedIds, viewIdMap));
    }

    private ActivityOrderBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Views go to the superclass by position, so these indices must follow the viewIdMap
        // slots; for example, the RelativeLayout is slot 1 and the TextView slot 9.
        super(bindingComponent, root, 0, (ConstraintLayout) views[4], (ConstraintLayout) views[6], (ConstraintLayout) views[3], (EditText) views[5], (EditText) views[7], (ImageView) views[8], (ImageView) views[2], (RelativeLayout) views[1], (TextView) views[9]);

        this.rootLayout = (ConstraintLayout) views[0]; // Root view of this layout.
        // Clears the tag that mapBindings read, so the root's tag is free again.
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
        // With zero local fields, every id falls to the default case and returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
