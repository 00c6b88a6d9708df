/*
 * Binds a ServerLineBean's name into nameView. setLine, or a change reported by the bean, sets bit
 * 0, and invalidateAll sets bit 1; executeBindings copies and clears the flags under the lock
 * before writing the name. statusView gets nothing from here.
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
import com.proxy.gsougreen.bean.ServerLineBean;

public class ServerLineItemBindingImpl extends ServerLineItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long dirtyFlags = -1L;

    public ServerLineItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root, then line_name and line_delay at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ServerLineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[2]);
        // Only nameView is written by executeBindings, so only its tag is cleared.
        this.nameView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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

        ServerLineBean mLine = this.mLine;
        String text1 = null;
        // A null line leaves text1 null, so the name view is emptied rather than keeping an
        // earlier name.
        if ((dirtyFlags & 3L) != 0L && mLine != null) {
            text1 = mLine.getName();
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, text1);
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
            // Bit 1, masked with 3 in executeBindings, rewrites the name even before setLine has
            // been called.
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
    public void setLine(ServerLineBean bean) {
        // The listener registration must follow the new bean into slot 0, the one local field the
        // constructor declared.
        updateRegistration(0, bean);
        this.mLine = bean;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_name, 1);
        sViewsWithIds.put(R.id.line_delay, 2);
    }
}
