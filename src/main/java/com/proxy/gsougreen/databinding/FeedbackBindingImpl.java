/*
 * Maps the feedback layout's views into the fields of FeedbackBinding without binding any data.
 * The static table gives each view id a slot in an eleven-entry array, and the constructor casts
 * those slots into the parent's parameters. The flag methods only record whether a pass is
 * pending, since executeBindings() has nothing to write.
 */
package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class FeedbackBindingImpl extends FeedbackBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ten view ids, mapped to slots 1 through 10. Slot 0 is the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Every bit is set at start, so hasPendingBindings() reports pending work until the first executeBindings() call.
     */
    private long dirtyFlags = -1L;

    public FeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 11 covers the root in slot 0 plus the ten ids listed in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because this layout observes no bean, and onFieldChange() rejects every
        // change.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[3], (EditText) bindings[8], (EditText) bindings[5], (ImageView) bindings[9], (ImageView) bindings[6], (ImageView) bindings[2], (RelativeLayout) bindings[1], (TextView) bindings[10]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag used to find the root during mapping, before setRootTag() records
        // this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here, so a pass only clears the flags, and hasPendingBindings() returns
        // false afterwards.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 1 is the only flag this binding uses. Its only effect is that hasPendingBindings() reports
            // pending work.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no observed change needs a rebind.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231228, 1);
        sViewsWithIds.put(2131231065, 2);
        sViewsWithIds.put(2131230899, 3);
        sViewsWithIds.put(2131230898, 4);
        sViewsWithIds.put(2131230985, 5);
        sViewsWithIds.put(2131231058, 6);
        sViewsWithIds.put(2131230897, 7);
        sViewsWithIds.put(2131230984, 8);
        sViewsWithIds.put(2131231057, 9);
        sViewsWithIds.put(2131231397, 10);
    }
}
