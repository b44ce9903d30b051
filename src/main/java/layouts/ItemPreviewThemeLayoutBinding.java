/*
 * Ties one theme preview item to its views: inflate builds the layout and hands it to bind, which
 * finds the preview image under the root and wraps both, so callers reach the image as a field.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutRes;
import app.res4.ResourceIds;

/**
 * Binding for item_preview_theme_layout, one preview image of a theme in the preview strip.
 */
public final class ItemPreviewThemeLayoutBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView imPreview;

    public ItemPreviewThemeLayoutBinding(FrameLayout root, ImageView imPreview) {
        this.root = root;
        this.imPreview = imPreview;
    }

    public static ItemPreviewThemeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and only added by hand below, so a true
        // attachToParent needs a non-null parent.
        View view = inflater.inflate(LayoutRes.item_preview_theme_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemPreviewThemeLayoutBinding bind(View view) {
        int id = ResourceIds.im_preview;
        ImageView imPreview = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imPreview != null) {
            // The root view must be a FrameLayout, or this cast throws.
            return new ItemPreviewThemeLayoutBinding((FrameLayout) view, imPreview);
        }
        // A layout without the preview image fails here, naming the missing id.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
