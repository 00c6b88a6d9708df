/*
 * Maps a ten-slot list layout into ListInitBinding's fields and keeps the bookkeeping of a data
 * binding without writing any values. The constructor casts the mapped views, clears the root tag
 * and calls invalidateAll(), and executeBindings() then only clears the flags. onFieldChange()
 * still sets bit 1 for a whole-object change on local field 0, which keeps hasPendingBindings()
 * true until the next pass.
 */
package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.proxy.gsougreen.bean.InitBean;
import com.shehuan.niv.NiceImageView;

public class ListInitBindingImpl extends ListInitBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Nine view ids keyed to slots 1 through 9. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Every bit is set at start. The constructor's closing invalidateAll() call replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public ListInitBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine ids in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ListInitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 1 matches localFieldId 0 in onFieldChange(). Slot 1 is listLayout, slot 7 is recyclerView, and
        // slots 8 and 9 are titleText and subtitleText.
        super(bindingComponent, root, 1, (NiceImageView) bindings[3], (ImageView) bindings[2], (LinearLayout) bindings[5], (RelativeLayout) bindings[1], (RecyclerView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears every flag, whatever set it, so hasPendingBindings() turns false after each pass.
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
            // Value 2 replaces any pending bits. It only marks a pass as pending, since
            // executeBindings() reads no flags.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeBean((InitBean)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * For fieldId 0, a whole-object change, sets bit 1 and returns true so the library schedules a
     * rebind. Any other id returns false.
     */
    private boolean onChangeBean(InitBean InitBean, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public void setInitBean(InitBean InitBean) {
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231228, 1);
        sViewsWithIds.put(2131231065, 2);
        sViewsWithIds.put(2131230878, 3);
        sViewsWithIds.put(2131231399, 4);
        sViewsWithIds.put(2131231227, 5);
        sViewsWithIds.put(2131231361, 6);
        sViewsWithIds.put(2131231236, 7);
        sViewsWithIds.put(2131231355, 8);
        sViewsWithIds.put(2131231357, 9);
    }
}
