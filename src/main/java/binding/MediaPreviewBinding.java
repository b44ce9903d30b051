/*
 * Holds the views of one media attachment preview, all supplied by the caller through the public
 * constructor. Nothing is looked up or checked here, so each field is exactly what the caller
 * passed, null included, and getRoot returns the root it was given.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.MultiTypeBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of item_attachment_media_preview: an image or video picked for the message being written,
 * with its remove button in [content].
 */
public final class MediaPreviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ProgressBar compressionProgress;
    public final MaterialCardView card;
    public final CoordinatorLayout container;
    public final AppCompatImageView playIcon;
    public final MultiTypeBinding content;
    public final AppCompatImageView thumbnail;

    /**
     * content is a MultiTypeBinding, a separate binding over a nested layout rather than a single
     * view, so callers reach its views through it.
     */
    public MediaPreviewBinding(ConstraintLayout root, ProgressBar compressionProgress, MaterialCardView card,
            CoordinatorLayout container, AppCompatImageView playIcon, MultiTypeBinding content,
            AppCompatImageView thumbnail) {
        this.root = root;
        this.compressionProgress = compressionProgress;
        this.card = card;
        this.container = container;
        this.playIcon = playIcon;
        this.content = content;
        this.thumbnail = thumbnail;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
