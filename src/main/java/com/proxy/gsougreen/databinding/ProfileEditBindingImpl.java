/*
 * Finds the twelve views of the forget_ layout by id and passes them to FormBinding in the order
 * of its constructor, which is not the id order. No variables are bound, so executeBindings only
 * clears the flag that invalidateAll set.
 */
package com.proxy.gsougreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.proxy.gsougreen.R;

public class ProfileEditBindingImpl extends FormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long dirtyFlags = -1L;

    public ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root at 0 and the twelve ids of the static block at 1 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * The super call's casts must match each view's type in the layout, or building the binding
     * throws ClassCastException. For example, its first argument is bindings[6], the
     * forget_code_layout ConstraintLayout, and its tenth is bindings[1], the title_bar
     * RelativeLayout.
     */
    private ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The screen's click ids tell the views apart: clearPhoneButton is the back button, clearNameButton
        // the password eye, hintText the send-code button, submitText the reset button; phoneEdit takes the
        // e-mail, nameEdit the code and codeEdit the new password.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[3], (EditText) bindings[7], (EditText) bindings[5], (EditText) bindings[9], (ImageView) bindings[10], (ImageView) bindings[2], (RelativeLayout) bindings[1], (TextView) bindings[11], (TextView) bindings[12]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * With no expressions, a pass only clears the flags, so hasPendingBindings turns false after
     * it.
     */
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
            // The only bit this binding uses; it marks that the first pass has not run yet.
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
        // Renumbering an id here shifts which view each cast in the constructor receives, so both
        // must change together.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.forget_form, 3);
        sViewsWithIds.put(R.id.forget_email_layout, 4);
        sViewsWithIds.put(R.id.forget_email_input, 5);
        sViewsWithIds.put(R.id.forget_code_layout, 6);
        sViewsWithIds.put(R.id.forget_code_input, 7);
        sViewsWithIds.put(R.id.forget_password_layout, 8);
        sViewsWithIds.put(R.id.forget_password_input, 9);
        sViewsWithIds.put(R.id.clear_name_button, 10);
        sViewsWithIds.put(R.id.hint_text, 11);
        sViewsWithIds.put(R.id.submit_text, 12);
    }
}
