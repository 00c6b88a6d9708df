package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

public class FeedbackBindingImpl extends FeedbackBinding {

    private static final ViewDataBinding.f_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Every bit is set at start, so r() reports pending work until the first j() call.
     */
    private long dirtyFlags = -1L;

    public FeedbackBindingImpl(e_2 bindingComponent, View root) {
        // The 11 covers slots 0–10, all of which are read in the private constructor.
        this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FeedbackBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because this layout observes no bean, and w() rejects every
        // change.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[3], (EditText) bindings[8], (EditText) bindings[5], (ImageView) bindings[9], (ImageView) bindings[6], (ImageView) bindings[2], (RelativeLayout) bindings[1], (TextView) bindings[10]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        C(root);
        s();
    }

    @Override
    protected void j() {
        // No expressions are bound, so a pass only clears the flags.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean r() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void s() {
        synchronized(this) {
            // Value 1 is the only flag this binding uses. Its only effect is that r() reports
            // pending work.
            this.dirtyFlags = 1L;
        }
        A();
    }

    @Override
    protected boolean w(int localFieldId, Object object, int fieldId) {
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
