/*
 * Finds ten views of the login layout by id and passes them to UserInfoBinding in the order of its
 * constructor, which differs from the id order. The root ConstraintLayout is kept only here, and
 * with no variables the flags only mark the first pass.
 */
package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proxy.gsougreen.R;

public class UserInfoBindingImpl extends UserInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long dirtyFlags = -1L;

    public UserInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root at 0 and the ten ids of the static block at 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view's type in the layout: bindings[7] must be a CheckBox and
     * bindings[1] a RelativeLayout, or building the binding throws ClassCastException. The
     * remaining texts go by id: agreement_text to actionText, detail_text to detailText and
     * remark_text to remarkText.
     */
    private UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The screen's click ids tell the views apart: avatarImage is the password eye (verify_button),
        // badgeImage the login button, titleText the quick-login button; editName takes the e-mail and
        // editPhone the password.
        super(bindingComponent, root, 0, (CheckBox) bindings[7], (TextView) bindings[8], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[9], (EditText) bindings[2], (EditText) bindings[3], (RelativeLayout) bindings[1], (TextView) bindings[10], (TextView) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate; clearing the flags finishes the pass.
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers and the indices read in the constructor must change together; for
        // example, moving checkBox off 7 would hand a different view to the CheckBox cast.
        sViewsWithIds.put(R.id.info_layout, 1);
        sViewsWithIds.put(R.id.email_input, 2);
        sViewsWithIds.put(R.id.password_input, 3);
        sViewsWithIds.put(R.id.verify_button, 4);
        sViewsWithIds.put(R.id.badge_image, 5);
        sViewsWithIds.put(R.id.quick_login_button, 6);
        sViewsWithIds.put(R.id.checkBox, 7);
        sViewsWithIds.put(R.id.agreement_text, 8);
        sViewsWithIds.put(R.id.detail_text, 9);
        sViewsWithIds.put(R.id.remark_text, 10);
    }
}
