/*
 * Inflates fragment_font_size and exposes its ConstraintLayout root and the RecyclerView found by
 * rv_sticker. inflate() goes through bind(), which is also the entry point for a view that is
 * already inflated.
 */
package com.android.messenger.color.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.R;

/**
 * View binding for layout fragment_font_size: the list of text sizes in the font size tab.
 */
public final class FragmentFontSizeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvSticker;

    public FragmentFontSizeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvSticker) {
        this.rootView = rootView;
        this.rvSticker = rvSticker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFontSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; the root is attached by hand just below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_font_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFontSizeBinding bind(@NonNull View rootView) {
        int id = R.id.rv_sticker;
        // A missing rv_sticker throws a NullPointerException carrying the id's resource name,
        // rather than returning a half-filled binding.
        RecyclerView rvSticker = ViewBindings.findChildViewById(rootView, id);
        if (rvSticker == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a ConstraintLayout.
        return new FragmentFontSizeBinding((ConstraintLayout) rootView, rvSticker);
    }
}
