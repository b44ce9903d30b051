/*
 * Holds the sticker detail views handed in by its caller, with no lookup or null check.
 * downloadBinding is itself a binding over several views rather than one view.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.DownloadProgressBinding;

import com.android.messenger.color.core.ui.views.custom.MyToolbar;

/**
 * Views of fragment_sticker_detail. StickerDetailFragment.createBinding looks the views up and
 * builds this; container is the same ConstraintLayout as the root.
 */
public final class StickerDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final DownloadProgressBinding downloadBinding;
    public final ImageView imThumb;
    public final RecyclerView rvSticker;
    public final ConstraintLayout container;
    public final MyToolbar toolbar;

    public StickerDetailBinding(ConstraintLayout rootView, DownloadProgressBinding downloadBinding, ImageView imThumb,
            RecyclerView rvSticker, ConstraintLayout container, MyToolbar toolbar) {
        this.rootView = rootView;
        this.downloadBinding = downloadBinding;
        this.imThumb = imThumb;
        this.rvSticker = rvSticker;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        // Returns the first constructor argument, so a caller that passes a different layout as
        // container would make the two fields disagree.
        return this.rootView;
    }
}
