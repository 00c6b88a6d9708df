/*
 * Maps nine views of the speed layout into the fields: the root at 0 and eight id views at 1 to 8,
 * in the id table's order. No data is bound, so the dirty mask only tracks whether a pass is
 * pending.
 */
package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.view.NumberAnimTextView;

public class LottieHeaderBindingImpl extends LottieHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long dirtyFlags = -1L;

    public LottieHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine is the root plus the eight id entries below; adding a mapped view means raising
        // this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LottieHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows its slot number, so a view of another type at one of these ids throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (LottieAnimationView) bindings[2], (NumberAnimTextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
            // Marks a pass as pending.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no rebind is requested.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.speed_header, 1);
        sViewsWithIds.put(R.id.speed_lottie, 2);
        sViewsWithIds.put(R.id.speed_number, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.value_text, 5);
        sViewsWithIds.put(R.id.hint_text, 6);
        // The down and up speeds land in subtitleText and footerText.
        sViewsWithIds.put(R.id.speed_down, 7);
        sViewsWithIds.put(R.id.speed_up, 8);
    }
}
