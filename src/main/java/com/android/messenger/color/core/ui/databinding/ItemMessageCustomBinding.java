/*
 * Binds a ConstraintLayout row with a MyTextView value and an ImageView, both looked up by id in
 * bind, while the row layout itself doubles as itemCheckBox. inflate creates the tree and bind
 * resolves the children, throwing with the name of the first absent id.
 */
package com.android.messenger.color.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.messenger.color.core.ui.R;
import com.android.messenger.color.core.ui.views.custom.MyTextView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemMessageCustomBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MyTextView customCheckboxValue;

    public final ImageView icBackSetting;

    public final ConstraintLayout itemCheckBox;

    public static ItemMessageCustomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws at addView, because the inflater is told not
     * to attach and the add is done by hand.
     */
    public static ItemMessageCustomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_message_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemMessageCustomBinding(ConstraintLayout rootView, MyTextView customCheckboxValue, ImageView icBackSetting, ConstraintLayout itemCheckBox) {
        this.rootView = rootView;
        this.customCheckboxValue = customCheckboxValue;
        this.icBackSetting = icBackSetting;
        this.itemCheckBox = itemCheckBox;
    }

    public static ItemMessageCustomBinding bind(View rootView) {
        // Holds the id being looked up so the failure message can name it; if both children are
        // missing, only custom_checkbox_value is reported.
        int id;
        missingId:
        {
            id = R.id.custom_checkbox_value;
            MyTextView customCheckboxValue = (MyTextView) ViewBindings.findChildViewById(rootView, id);
            if (customCheckboxValue == null) {
                break missingId;
            }

            id = R.id.ic_back_setting;
            ImageView icBackSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icBackSetting == null) {
                break missingId;
            }

            // No lookup here: itemCheckBox is the root, so it and getRoot() are the same object,
            // and a root that isn't a ConstraintLayout throws ClassCastException.
            ConstraintLayout itemCheckBox = (ConstraintLayout) rootView;
            return new ItemMessageCustomBinding((ConstraintLayout) rootView, customCheckboxValue, icBackSetting, itemCheckBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
