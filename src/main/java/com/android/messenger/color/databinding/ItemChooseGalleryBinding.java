/*
 * Gives typed access to the gallery tile's photo view and its clickable card, built from
 * item_choose_gallery. inflate creates the tile without attaching it, adds it to the parent only
 * when attachToParent is true, and delegates to bind. bind finds the image first and the card
 * second, and throws a NullPointerException carrying the resource name of whichever id it failed
 * to find.
 */
package com.android.messenger.color.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for layout item_choose_gallery: the first tile of the background sheets, which
 * opens the gallery and shows the picked photo once it is the selection.
 */
public final class ItemChooseGalleryBinding implements ViewBinding {
    /**
     * The tile's root view, held for the binding's lifetime and returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImageGalley;

    @NonNull
    public final MaterialCardView openGalley;

    public ItemChooseGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImageGalley,
            @NonNull MaterialCardView openGalley) {
        this.rootView = rootView;
        this.ivImageGalley = ivImageGalley;
        this.openGalley = openGalley;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent together with false applies the parent's layout params to the root
        // without adding it, so bind walks only the tile's own tree.
        View root = inflater.inflate(R.layout.item_choose_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseGalleryBinding bind(@NonNull View rootView) {
        // The lookups run in a fixed order, image then card, so when both are absent the exception
        // names iv_image_galley.
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId: {
            id = R.id.iv_image_galley;
            ImageView ivImageGalley = ViewBindings.findChildViewById(rootView, id);
            if (ivImageGalley == null) {
                break missingId;
            }
            id = R.id.open_galley;
            MaterialCardView openGalley = ViewBindings.findChildViewById(rootView, id);
            if (openGalley == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a layout with another root type fails here
            // even when both children exist.
            return new ItemChooseGalleryBinding((ConstraintLayout) rootView, ivImageGalley, openGalley);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
