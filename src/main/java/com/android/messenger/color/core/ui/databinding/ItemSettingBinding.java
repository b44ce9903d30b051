/*
 * Binds a settings row rooted at a ConstraintLayout, resolving three ImageViews and a MyTextView
 * by id. inflate creates the tree and hands it to bind, which checks the children one by one and
 * either builds the binding with all four non-null or throws with the first missing id.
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

public final class ItemSettingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView icBack;

    public final ImageView icSetting;

    public final ImageView ivBadge;

    public final MyTextView nameSetting;

    public static ItemSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the view to parent only when asked; attachToParent
     * true needs a non-null parent.
     */
    public static ItemSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemSettingBinding(ConstraintLayout rootView, ImageView icBack, ImageView icSetting, ImageView ivBadge, MyTextView nameSetting) {
        this.rootView = rootView;
        this.icBack = icBack;
        this.icSetting = icSetting;
        this.ivBadge = ivBadge;
        this.nameSetting = nameSetting;
    }

    public static ItemSettingBinding bind(View rootView) {
        // Lookup order is ic_back, ic_setting, iv_badge, name_setting; id keeps the last one
        // tried, so if iv_badge and name_setting are both absent the message names iv_badge.
        int id;
        missingId:
        {
            id = R.id.ic_back;
            ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.ic_setting;
            ImageView icSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icSetting == null) {
                break missingId;
            }

            id = R.id.iv_badge;
            ImageView ivBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBadge == null) {
                break missingId;
            }

            id = R.id.name_setting;
            // A view with this id whose type isn't MyTextView throws ClassCastException rather
            // than the missing-view exception.
            MyTextView nameSetting = (MyTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameSetting == null) {
                break missingId;
            }

            // Every child is non-null at this point; the root cast fails if the layout root isn't
            // a ConstraintLayout.
            return new ItemSettingBinding((ConstraintLayout) rootView, icBack, icSetting, ivBadge, nameSetting);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
