/*
 * Binds one sticker pack cell inflated from item_sticker, exposing the thumbnail and the download
 * badge. inflate inflates the cell detached, optionally attaches it, then calls bind. bind
 * requires both images and throws a NullPointerException naming the first one it cannot find.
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
 * View binding for layout item_sticker: one sticker pack of the "All stickers" grid, with the
 * badge shown while the pack is not downloaded.
 */
public final class ItemStickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icDownload;

    @NonNull
    public final ImageView stickerThumb;

    public ItemStickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icDownload,
            @NonNull ImageView stickerThumb) {
        this.rootView = rootView;
        this.icDownload = icDownload;
        this.stickerThumb = stickerThumb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached returns the cell's own ConstraintLayout root for bind's cast; addView
        // does the attaching when asked.
        View root = inflater.inflate(R.layout.item_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStickerBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId: {
            // ic_download is checked before sticker_thumb, so when both are missing the error
            // names ic_download and sticker_thumb is never looked up.
            id = R.id.ic_download;
            ImageView icDownload = ViewBindings.findChildViewById(rootView, id);
            if (icDownload == null) {
                break missingId;
            }
            id = R.id.sticker_thumb;
            ImageView stickerThumb = ViewBindings.findChildViewById(rootView, id);
            if (stickerThumb == null) {
                break missingId;
            }
            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new ItemStickerBinding((ConstraintLayout) rootView, icDownload, stickerThumb);
        }
        // Only a break reaches here, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
