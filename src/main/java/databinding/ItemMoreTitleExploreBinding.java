/*
 * Binds a section-title row inflated from item_more_title_explore to typed fields for its two text
 * views. inflate inflates the row detached, optionally attaches it, and then calls bind. bind
 * requires both views; a labeled block lets any failed lookup jump to a single throw that names
 * it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.messenger.color.R;

/**
 * View binding for layout item_more_title_explore: a section title with its see-more label.
 */
public final class ItemMoreTitleExploreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTitle;

    public ItemMoreTitleExploreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMoreTitleExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached returns the row's own ConstraintLayout root, which bind casts;
        // addView does the attaching when asked.
        View root = inflater.inflate(R.layout.item_more_title_explore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMoreTitleExploreBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId: {
            // tv_more is checked before tv_title, so if both are missing, only tv_more is
            // reported.
            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The cast assumes the layout root is a ConstraintLayout, otherwise
            // ClassCastException.
            return new ItemMoreTitleExploreBinding((ConstraintLayout) rootView, tvMore, tvTitle);
        }
        // Only break missingId reaches this point, so id is the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
