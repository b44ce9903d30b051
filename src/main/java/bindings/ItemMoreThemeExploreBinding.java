/*
 * Binds the theme tile layout. inflate creates it unattached, optionally adds it to the parent,
 * then bind looks up each of the four children under the root. bind stops at the first child that
 * is absent and reports it by resource name in a NullPointerException. Fields are set once and
 * never change.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.messenger.color.R;

/**
 * View binding for layout item_more_theme_explore: one theme tile with its new tag, state badge and reward icon.
 */
public final class ItemMoreThemeExploreBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView icReward;

    @NonNull
    public final ImageView icTag;

    @NonNull
    public final ImageView ivTheme;

    @NonNull
    public final TextView tvDownloaded;

    public ItemMoreThemeExploreBinding(@NonNull CardView rootView, @NonNull ImageView icReward, @NonNull ImageView icTag, @NonNull ImageView ivTheme, @NonNull TextView tvDownloaded) {
        this.rootView = rootView;
        this.icReward = icReward;
        this.icTag = icTag;
        this.ivTheme = ivTheme;
        this.tvDownloaded = tvDownloaded;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMoreThemeExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false and adding the view by hand keeps the returned view the tile's own root,
        // which bind casts to CardView. parent must be non-null when attaching.
        View root = inflater.inflate(R.layout.item_more_theme_explore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMoreThemeExploreBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was not found.
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId: {
            id = R.id.ic_reward;
            ImageView icReward = ViewBindings.findChildViewById(rootView, id);
            if (icReward == null) {
                break missingId;
            }
            id = R.id.ic_tag;
            ImageView icTag = ViewBindings.findChildViewById(rootView, id);
            if (icTag == null) {
                break missingId;
            }
            id = R.id.iv_theme;
            ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
            if (ivTheme == null) {
                break missingId;
            }
            id = R.id.tv_downloaded;
            TextView tvDownloaded = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloaded == null) {
                break missingId;
            }
            // The root itself is cast, so a layout whose root is not a CardView throws
            // ClassCastException here even when all four children exist.
            return new ItemMoreThemeExploreBinding((CardView) rootView, icReward, icTag, ivTheme, tvDownloaded);
        }
        // getResourceName gives the full name of the id, in the form package:id/ic_tag when the
        // ic_tag lookup was the one that broke out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
