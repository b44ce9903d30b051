package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for a constraint layout with a start image and an end image. It does no null checks.
 */
public final class TwoImageBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final ImageView imageStart;
    public final ImageView imageEnd;

    public TwoImageBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, int i) {
        this.variant = i;
        this.root = constraintLayout;
        this.imageStart = imageView;
        this.imageEnd = imageView2;
    }

    @Override
    public final View getRoot() {
        // All variants return the same root.
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
