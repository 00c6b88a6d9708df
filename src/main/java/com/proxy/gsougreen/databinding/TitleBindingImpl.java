package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

public class TitleBindingImpl extends TitleBinding {

    private static final ViewDataBinding.f_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Every bit is set at start, so r() reports pending work until j() first runs.
     */
    private long dirtyFlags = -1L;

    public TitleBindingImpl(e_2 bindingComponent, View root) {
        // The 2 covers the root (slot 0) and titleText (slot 1).
        this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TitleBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        C(root);
        s();
    }

    @Override
    protected void j() {
        // There are no bound expressions, so a pass only resets the flags.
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
            this.dirtyFlags = 1L;
        }
        A();
    }

    @Override
    protected boolean w(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no change is ever accepted.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231423, 1);
    }
}
