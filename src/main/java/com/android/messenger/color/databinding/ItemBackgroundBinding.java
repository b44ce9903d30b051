/*
 * Inflates item_background and binds its four child views to typed fields under a ConstraintLayout
 * root: card_preview, ic_reward, iv_theme and tv_checked_background. bind() looks them up in that
 * order inside a labeled block and calls the constructor only when all four are found. Otherwise
 * it leaves the block and throws with the name of the missing id.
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
import com.android.messenger.color.core.ui.views.custom.MyTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for layout item_background: one wallpaper tile of the custom theme's background
 * sheets, its image in a card whose stroke marks the selection, the "downloaded" label and the
 * reward mark.
 */
public final class ItemBackgroundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardPreview;

    @NonNull
    public final ImageView icReward;

    @NonNull
    public final ImageView ivTheme;

    @NonNull
    public final MyTextView tvCheckedBackground;

    /**
     * Public, so a caller that already holds the views can build the binding without any lookup or
     * check.
     */
    public ItemBackgroundBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardPreview,
            @NonNull ImageView icReward, @NonNull ImageView ivTheme, @NonNull MyTextView tvCheckedBackground) {
        this.rootView = rootView;
        this.cardPreview = cardPreview;
        this.icReward = icReward;
        this.ivTheme = ivTheme;
        this.tvCheckedBackground = tvCheckedBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached but with the parent's layout params, then added only when
        // attachToParent is true, so bind() always runs on the inflated root.
        View root = inflater.inflate(R.layout.item_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBackgroundBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so a null result names exactly that view; for
        // example, ic_reward when card_preview was found but ic_reward was not.
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId: {
            id = R.id.card_preview;
            // The result is cast to the declared type at this assignment, so a view with this id
            // of another class fails here with a ClassCastException rather than a null.
            MaterialCardView cardPreview = ViewBindings.findChildViewById(rootView, id);
            if (cardPreview == null) {
                break missingId;
            }
            id = R.id.ic_reward;
            ImageView icReward = ViewBindings.findChildViewById(rootView, id);
            if (icReward == null) {
                break missingId;
            }
            id = R.id.iv_theme;
            ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
            if (ivTheme == null) {
                break missingId;
            }
            id = R.id.tv_checked_background;
            MyTextView tvCheckedBackground = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckedBackground == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast.
            return new ItemBackgroundBinding((ConstraintLayout) rootView, cardPreview, icReward, ivTheme,
                    tvCheckedBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
