/*
 * Writes an InitBean's getCompanyName(), getServiceQq() and getServerQqGroup() values into three
 * text views, and maps the rest of a sixteen-slot layout into InitBinding's fields. setInitBean()
 * registers the bean, sets bit 1 and schedules a rebind, while invalidateAll() sets value 2.
 * executeBindings() takes and clears the flags under a lock, then rewrites all three texts
 * whenever bit 1 or value 2 is present. With no bean, the texts are set to null.
 */
package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.proxy.gsougreen.bean.InitBean;
import com.shehuan.niv.NiceImageView;

public class InitBindingImpl extends InitBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys twelve view ids to slots 4 through 15. Slots 1 to 3 hold the bound text views and are
     * found by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until the first executeBindings() pass.
     */
    private long dirtyFlags = -1L;

    public InitBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests sixteen slots: the root, three bound text views and the twelve id-keyed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private InitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass parameters: slot 4 becomes titleLayout and slots
        // 1–3 are the three text views executeBindings() writes. The count 1 matches localFieldId 0 in onFieldChange().
        super(bindingComponent, root, 1, (NiceImageView) bindings[6], (ImageView) bindings[5], (RelativeLayout) bindings[11], (RelativeLayout) bindings[10], (RelativeLayout) bindings[9], (RelativeLayout) bindings[12], (RelativeLayout) bindings[7], (RelativeLayout) bindings[4], (TextView) bindings[14], (TextView) bindings[3], (TextView) bindings[15], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[13], (TextView) bindings[8]);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Clears the mapping tags on the three text views that executeBindings() writes. The other
        // child views were found by id.
        this.companyNameText.setTag(null);
        this.serviceQqText.setTag(null);
        this.serverQqGroupText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        InitBean bean = this.mInitBean;
        String companyName = null;
        String serverQqGroup = null;
        String serviceQq = null;
        // Mask 3 accepts bit 1 from a bean change and value 2 from invalidateAll(). Example: after
        // construction the flags are 2, and 2 & 3 = 2, so all three texts are written, as null
        // when no bean is set yet.
        long dirtyFlags_ = dirtyFlags & 3L;
        if (dirtyFlags_ != 0L && bean != null) {
            companyName = bean.getCompanyName();
            serverQqGroup = bean.getServerQqGroup();
            serviceQq = bean.getServiceQq();
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.companyNameText, companyName);
            TextViewBindingAdapter.setText(this.serviceQqText, serviceQq);
            TextViewBindingAdapter.setText(this.serverQqGroupText, serverQqGroup);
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
            // Assigned rather than OR-ed, which drops any earlier bit 1. Value 2 alone still
            // passes mask 3, so every text is refreshed.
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
     * Only fieldId 0, the id data binding uses for a whole-object change, marks the bean dirty.
     * Any other field id returns false and causes no rebind.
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
        // Registering first routes the bean's change callbacks to onFieldChange() with
        // localFieldId 0. A different bean replaces the previous registration.
        this.updateRegistration(0, InitBean);
        this.mInitBean = InitBean;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // Tells observers of this binding that property id 3 changed, then schedules the pass that
        // reads the new bean.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(2131231228, 4);
        sViewsWithIds.put(2131231065, 5);
        sViewsWithIds.put(2131230878, 6);
        sViewsWithIds.put(2131231227, 7);
        sViewsWithIds.put(2131231361, 8);
        sViewsWithIds.put(2131231225, 9);
        sViewsWithIds.put(2131231224, 10);
        sViewsWithIds.put(2131231223, 11);
        sViewsWithIds.put(2131231226, 12);
        sViewsWithIds.put(2131231360, 13);
        sViewsWithIds.put(2131231355, 14);
        sViewsWithIds.put(2131231357, 15);
    }
}
