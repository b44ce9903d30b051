/*
 * Binds a font preview item inflated from item_new_font, which exposes a single thumbnail view.
 * inflate inflates detached, optionally attaches, then calls bind. bind requires the thumbnail and
 * throws a NullPointerException naming font_thumb if the layout lacks it.
 */
package databinding;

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

/**
 * View binding for layout item_new_font: one suggested font preview.
 */
public final class ItemNewFontBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView fontThumb;

    public ItemNewFontBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fontThumb) {
        this.rootView = rootView;
        this.fontThumb = fontThumb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached returns the item's own ConstraintLayout root for bind to cast;
        // addView attaches it only when requested.
        View root = inflater.inflate(R.layout.item_new_font, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewFontBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId: {
            // The only required lookup, so font_thumb is the single id the error can name.
            id = R.id.font_thumb;
            ImageView fontThumb = ViewBindings.findChildViewById(rootView, id);
            if (fontThumb == null) {
                break missingId;
            }
            // The cast assumes the layout root is a ConstraintLayout; another root type fails with
            // ClassCastException.
            return new ItemNewFontBinding((ConstraintLayout) rootView, fontThumb);
        }
        // Reached only by the break, with id still set to the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
