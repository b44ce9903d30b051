/*
 * View binding for a ConstraintLayout bottom sheet. The binding exposes a LinearLayout meant to
 * hold content and a title text view. inflate delegates to bind, which resolves both children by
 * ID or throws naming the first one missing.
 */
package com.android.messenger.color.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.messenger.color.core.ui.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout bottomSheetContentHolder;
    public final AppCompatTextView bottomSheetTitle;

    public static DialogBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching it and added to parent only when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DialogBottomSheetBinding(
            ConstraintLayout rootView,
            LinearLayout bottomSheetContentHolder,
            AppCompatTextView bottomSheetTitle) {
        this.rootView = rootView;
        this.bottomSheetContentHolder = bottomSheetContentHolder;
        this.bottomSheetTitle = bottomSheetTitle;
    }

    public static DialogBottomSheetBinding bind(View view) {
        // The content holder is checked before the title, so if both are missing the message names
        // the holder.
        int id = R.id.bottom_sheet_content_holder;
        // The cast assumes the layout declares this ID on a LinearLayout; another type throws
        // ClassCastException.
        LinearLayout bottomSheetContentHolder = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (bottomSheetContentHolder != null) {
            id = R.id.bottom_sheet_title;
            AppCompatTextView bottomSheetTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (bottomSheetTitle != null) {
                // The root must be a ConstraintLayout for this cast to succeed.
                return new DialogBottomSheetBinding((ConstraintLayout) view, bottomSheetContentHolder, bottomSheetTitle);
            }
        }
        // Resolves the missing ID to its resource name, so the message shows a readable name
        // rather than a number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
