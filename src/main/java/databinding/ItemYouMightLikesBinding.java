/*
 * Binds the suggested-categories row inflated from item_you_might_likes, exposing its
 * RecyclerView. inflate inflates the row detached, optionally attaches it, then calls bind. bind
 * requires rv_category and throws a NullPointerException naming it when the lookup returns null.
 */
package databinding;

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
 * View binding for layout item_you_might_likes: the auto-scrolling row of suggested categories.
 */
public final class ItemYouMightLikesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvCategory;

    public ItemYouMightLikesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvCategory) {
        this.rootView = rootView;
        this.rvCategory = rvCategory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemYouMightLikesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached returns the row's own ConstraintLayout root, which bind needs for its
        // cast; attaching is left to addView.
        View root = inflater.inflate(R.layout.item_you_might_likes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemYouMightLikesBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId: {
            // rv_category is the single required child, so it is the only id reported on failure.
            id = R.id.rv_category;
            RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvCategory == null) {
                break missingId;
            }
            // The cast assumes the layout root is a ConstraintLayout; another type gives
            // ClassCastException.
            return new ItemYouMightLikesBinding((ConstraintLayout) rootView, rvCategory);
        }
        // Reached only by the break, with id still equal to rv_category.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
