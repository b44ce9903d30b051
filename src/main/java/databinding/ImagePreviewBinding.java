/*
 * Holds the views of an already-inflated full-image screen, and has no inflate or bind. A caller
 * must find the root, pager and close button itself and pass them to the constructor; getRoot
 * returns the stored root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** Binding for the full-image screen (fragment_photo_view): the image pager and its close button. */
public final class ImagePreviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ViewPager2 pager;
    public final ImageView close;

    public ImagePreviewBinding(ConstraintLayout root, ViewPager2 pager, ImageView close) {
        this.root = root;
        this.pager = pager;
        this.close = close;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
