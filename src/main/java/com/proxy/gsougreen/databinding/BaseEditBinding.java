/*
 * Holds public references to the edit form's input, image, row and text views, so callers reach
 * them directly once a subclass has mapped them. The constructor forwards the component, root and
 * local field count to ViewDataBinding and stores eight of its view arguments; the four
 * ConstraintLayout arguments are accepted but not kept.
 */
package com.proxy.gsougreen.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Represent a databinding layout and data object with binding tags.
 */
@SuppressWarnings("unused")
public abstract class BaseEditBinding extends ViewDataBinding {

    /**
     * Final fields, each set exactly once by the constructor from the view the subclass passes.
     */
    public final EditText nameInput, emailInput, phoneInput;
    public final ImageView avatarImage, clearImage;
    public final RelativeLayout formRow;
    public final TextView titleText, descText;

    /**
     * Subclasses pass views by position, so reordering parameters of the same type would quietly
     * rewire fields; ActivityEditBinding, for example, gives nameInput from slot 7.
     */
    protected BaseEditBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout nameLayout, ConstraintLayout emailLayout, ConstraintLayout phoneLayout, ConstraintLayout header, EditText nameInput, EditText emailInput, EditText phoneInput, ImageView avatarImage, ImageView clearImage, RelativeLayout formRow, TextView titleText, TextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.avatarImage = avatarImage;
        this.clearImage = clearImage;
        this.formRow = formRow;
        this.titleText = titleText;
        this.descText = descText;
    }
}
