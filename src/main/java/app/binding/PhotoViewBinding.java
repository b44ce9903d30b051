/*
 * Holds a ConstraintLayout root and the PhotoView inside it as a view binding; the caller supplies
 * both, and getRoot always returns the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoViewBinding implements ViewBinding {
    public final ConstraintLayout continuteRoot;
    public final PhotoView photo;

    public PhotoViewBinding(ConstraintLayout constraintLayout, PhotoView photoView) {
        this.continuteRoot = constraintLayout;
        this.photo = photoView;
    }

    @Override
    public final View getRoot() {
        return this.continuteRoot;
    }
}
