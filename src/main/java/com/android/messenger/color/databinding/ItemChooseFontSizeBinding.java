/*
 * Binds the font size row's layout to typed fields, so callers reach its check box and label
 * without their own lookups. inflate builds the row without attaching it, adds it to the parent
 * only when attachToParent is true, and then passes the row to bind. bind looks up each required
 * child by id and either returns the binding or throws, naming the first id it could not find. The
 * row's root must be a ConstraintLayout, because bind casts it.
 */
package com.android.messenger.color.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.R;
import com.android.messenger.color.core.ui.views.custom.MyTextView;

/**
 * View binding for layout item_choose_font_size: one text size row, its label shown at that size
 * and the check box that marks the chosen size.
 */
public final class ItemChooseFontSizeBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, so the row's outer layout is what callers
     * attach or measure.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbSelect;

    @NonNull
    public final MyTextView title;

    public ItemChooseFontSizeBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect,
            @NonNull MyTextView title) {
        this.rootView = rootView;
        this.cbSelect = cbSelect;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseFontSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the parent supply layout params without attaching the
        // row; the addView below attaches it on request, so bind always receives the row itself.
        View root = inflater.inflate(R.layout.item_choose_font_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseFontSizeBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still names the view that was absent;
        // for example, a missing title leaves id at R.id.title, and the message carries that
        // resource name.
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId: {
            id = R.id.cb_select;
            CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
            if (cbSelect == null) {
                break missingId;
            }
            id = R.id.title;
            MyTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ItemChooseFontSizeBinding((ConstraintLayout) rootView, cbSelect, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
