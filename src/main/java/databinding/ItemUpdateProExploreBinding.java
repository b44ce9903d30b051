/*
 * Binds the remove-ads banner row inflated from item_update_pro_explore to a typed field for its
 * message text. inflate inflates the row detached, optionally attaches it, then calls bind. bind
 * requires tv_message_no_ads and throws a NullPointerException naming it if the view is absent.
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
 * View binding for layout item_update_pro_explore: the remove-ads banner row of the explore list.
 */
public final class ItemUpdateProExploreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvMessageNoAds;

    public ItemUpdateProExploreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMessageNoAds) {
        this.rootView = rootView;
        this.tvMessageNoAds = tvMessageNoAds;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUpdateProExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached returns the row's own ConstraintLayout root, which bind casts;
        // addView attaches it only when requested.
        View root = inflater.inflate(R.layout.item_update_pro_explore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUpdateProExploreBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId: {
            // The only required lookup, so this is the only id the error can name.
            id = R.id.tv_message_no_ads;
            TextView tvMessageNoAds = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageNoAds == null) {
                break missingId;
            }
            // The cast assumes the layout root is a ConstraintLayout, otherwise
            // ClassCastException.
            return new ItemUpdateProExploreBinding((ConstraintLayout) rootView, tvMessageNoAds);
        }
        // Reached only through the break, so id still holds tv_message_no_ads.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
