/*
 * Binds a MessageBean onto a row. setMessage, or a change reported by the observed bean, sets a
 * bit in dirtyFlags and asks for a rebind; executeBindings later copies the bean's title, text and
 * time into the three text views. Bit 0 stands for the bean and bit 1 for invalidateAll. Both bits
 * are read and cleared together under the object's lock, so a change that arrives during a pass
 * starts the next pass.
 */
package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.proxy.gsougreen.bean.MessageBean;

public class MessageItemBindingImpl extends MessageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with bit 1
     * alone.
     */
    private long dirtyFlags = -1L;

    public MessageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the three text views. Since no ids are listed, those views are
        // found by the tags the layout gives bound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MessageBean mMessage = this.mMessage;
        String text1 = null;
        String text2 = null;
        String text3 = null;
        // Either bit, bean change or full invalidate, re-reads the bean. A null bean leaves all
        // three strings null, so the views end up empty.
        if ((dirtyFlags & 3L) != 0L && mMessage != null) {
            text1 = mMessage.getTitle();
            text2 = mMessage.getText();
            text3 = mMessage.getTime();
        }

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
            // Masked with 3 in executeBindings, this bit forces the texts to be rewritten even
            // before any bean was set.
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
            return true;
        }
        return false;
    }

    @Override
    public void setMessage(MessageBean bean) {
        // Moves slot 0's change listener from the previous bean to this one before the new bean is
        // stored and marked dirty.
        updateRegistration(0, bean);
        this.mMessage = bean;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }
}
