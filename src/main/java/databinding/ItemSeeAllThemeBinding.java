/*
 * Binds a tile inflated from item_see_all_theme that has no child views referenced by id, so the
 * binding holds only its root. inflate inflates the tile detached, optionally attaches it, then
 * calls bind, which only checks and casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.messenger.color.R;

/**
 * View binding for layout item_see_all_theme: a tile that opens a whole category.
 */
public final class ItemSeeAllThemeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public ItemSeeAllThemeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSeeAllThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached returns the tile's own ConstraintLayout root rather than the parent,
        // which bind casts.
        View root = inflater.inflate(R.layout.item_see_all_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSeeAllThemeBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, a null root would pass through the cast unnoticed; this
        // throws at once with the message rootView instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast assumes the layout root is a ConstraintLayout; another type gives
        // ClassCastException.
        return new ItemSeeAllThemeBinding((ConstraintLayout) rootView);
    }
}
