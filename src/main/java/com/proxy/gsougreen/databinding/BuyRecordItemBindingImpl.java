/*
 * Binds a purchase record to three text views. setRecord observes the bean and flags a rebind;
 * executeBindings then copies the name, true money and display time in one pass. Dirty bit 1 marks
 * a new or changed record and bit 2 a full invalidation; either one rewrites all three texts
 * together. The exposed views in slots 4 to 6 are never written here; the adapter fills them.
 */
package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.proxy.gsougreen.R;
import com.proxy.gsougreen.bean.BuyRecordBean;

public class BuyRecordItemBindingImpl extends BuyRecordItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    /**
     * All bits start set, so the first pass binds.
     */
    private long dirtyFlags = -1L;

    public BuyRecordItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven views: the root at 0, the three bound texts at 1 to 3, and the three id views at 4
        // to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BuyRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field names differ from the ids: statusText gets record_pay_type, nameText gets
        // record_status and amountText gets item_action_btn, as the id table sets them.
        super(bindingComponent, root, 1, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change flagged mid-pass is kept for the next
            // rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BuyRecordBean mRecord = this.mRecord;
        String text1 = null;
        String text2 = null;
        String text3 = null;
        // A null record leaves all three strings null, which clears the three views.
        if ((dirtyFlags & 3L) != 0L && mRecord != null) {
            text1 = mRecord.getName();
            text2 = mRecord.getTrueMoney();
            text3 = mRecord.getCreateTimeShow();
        }

        // For example, setRecord makes the mask 1; 1 & 3 is non-zero, so all three views are
        // rewritten even when only one property changed.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, text1);
            TextViewBindingAdapter.setText(this.mboundView2, text2);
            TextViewBindingAdapter.setText(this.mboundView3, text3);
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
            // Bit 2 forces a full rebind on the next pass.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the bean; any of its property changes marks it dirty.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            // True asks the base class to schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    public void setRecord(BuyRecordBean bean) {
        // Observation moves to the new bean before it is stored, so its later property changes
        // reach onFieldChange.
        updateRegistration(0, bean);
        this.mRecord = bean;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.record_pay_type, 4);
        sViewsWithIds.put(R.id.record_status, 5);
        sViewsWithIds.put(R.id.item_action_btn, 6);
    }
}
