/*
 * Binds the log-off screen: one TextView shows the bean's step-one text, and an included header
 * layout gets its own nested binding. Dirty bits drive the work: 1 marks a header change, 2 a bean
 * change, and 4 a full invalidation. executeBindings snapshots and clears the bits under the lock,
 * updates the text when bit 2 or 4 is set, then runs the header's bindings. hasPendingBindings and
 * invalidateAll both also reach into the header, so the two bindings stay in step.
 */
package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proxy.gsougreen.bean.LogOffBean;

@SuppressWarnings("unused")
public class ActivityLogOffBinding extends BaseLogOffBinding {

    /**
     * Six slots in all: the root, the text view, the included header and the three id-mapped
     * views.
     */
    private static final IncludedLayouts includedIds = new IncludedLayouts(6);
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The include inside the root (slot 0) tagged layout_title_view is bound as a nested
        // binding into slot 2, using the listed layout resource.
        includedIds.setIncludes(0, new String[]{"layout_title_view"}, new int[]{2}, new int[]{2131427451});

        viewIdMap.put(2131230861, 3); // Set the binding tags to ids.
        viewIdMap.put(2131231429, 4);
        viewIdMap.put(2131231400, 5);
    }

    private final RelativeLayout root;
    /**
     * Comes from slot 1, which has no viewIdMap entry, so mapBindings finds it by its binding tag;
     * it receives the step-one text.
     */
    private final TextView titleText;
    private long dirtyFlags = -1; // All bits set: every binding starts dirty.

    /**
     * Constructor to build this binding with the root view.
     */
    public ActivityLogOffBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedIds, viewIdMap));
    }

    private ActivityLogOffBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Two local fields: field 0 is the header binding and field 1 the bean, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2, (CheckBox) views[3], (ItemHeaderBinding) views[2], (TextView) views[5], (TextView) views[4]);

        setContainedBinding(this.header); // Associate another binding to this layout.

        this.root = (RelativeLayout) views[0]; // Root view of this layout.
        this.root.setTag(null);

        this.titleText = (TextView) views[1]; // Initialize a TextView that this layout contains.
        this.titleText.setTag(null);

        setRootTag(root);

        // Sets bit 4 and invalidates the header, so the first pass writes the title text and
        // refreshes the header.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String TitleTextLogOffStep1 = null; // Initialize a variable with null.
        LogOffBean bean = this.bean;
        // 6 is bits 2 and 4, meaning a bean change or a full invalidation. Example: after
        // invalidateAll the flags are 4, and 4 & 6 = 4, so the text is set. A header change alone
        // (1) gives 1 & 6 = 0 and skips the update.
        if ((dirtyFlags & 6) != 0) {
            // With no bean, the text is set to null, which empties the view.
            if (bean != null) {
                TitleTextLogOffStep1 = bean.getStep1();
            }
        }
        if ((dirtyFlags & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, TitleTextLogOffStep1); // Bind data to a view.
        }
        // Runs even when none of this binding's own bits were set, so header changes still reach
        // the header's views.
        executeBindingsOn(this.header); // Run the included header's bindings.
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the nested header also counts as pending here.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits 1 and 2 are dropped; bit 4 already covers
            // the text update.
            dirtyFlags = 4;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((ItemHeaderBinding) object, fieldId);
            case 1:
                return onBeanChanged((LogOffBean) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 2 and reports a change; any other id returns false, so no rebind is
     * requested.
     */
    private boolean onBeanChanged(LogOffBean bean, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    /**
     * Checks any changes to the binding variables.
     *
     * @return If any of the variables have changed.
     */
    private boolean onHeaderChanged(ItemHeaderBinding binding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 is not tested by executeBindings; the header's refresh comes from
                    // executeBindingsOn instead.
                    dirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }
}
