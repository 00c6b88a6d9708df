package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.proxy.gsougreen.bean.AppBean;
import com.shehuan.niv.NiceImageView;

public class AppItemBindingImpl extends AppItemBinding {

    private static final ViewDataBinding.f_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * The bean's name is written to this view, not to iconImage, which is the only view the
     * superclass exposes.
     */
    private final TextView mboundView1;
    private long dirtyFlags = -1L;

    public AppItemBindingImpl(e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AppItemBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        // Count 1 matches localFieldId 0, the bean. Slot 2 is the icon keyed in sViewsWithIds, and
        // slot 1 is the text view below.
        super(bindingComponent, root, 1, (NiceImageView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        C(root);
        s();
    }

    @Override
    protected void j() {
        long dirtyFlags = 0L;
        // Snapshot and reset under the lock. A bean change after this sets value 1 again for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AppBean mBean = this.mBean;
        String text = null;
        // Mask 3 joins value 1 (bean set or changed) and value 2 (full rebind from s()). With a
        // null bean, the text is written as null.
        long dirtyFlags_ = dirtyFlags & 3L;
        if (dirtyFlags_ != 0L && mBean != null) {
            text = mBean.getName();
        }

        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.j.a.b(this.mboundView1, text);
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
            // Assigned, not OR-ed, because value 2 alone already passes the mask 3 checked in j().
            this.dirtyFlags = 2L;
        }

        this.A();
    }

    @Override
    protected boolean w(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeBean((AppBean)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBean(AppBean bean, int fieldId) {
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
    public void setAppBean(AppBean bean) {
        this.E(0, bean);
        this.mBean = bean;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(2);
        super.A();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231164, 2);
    }
}
