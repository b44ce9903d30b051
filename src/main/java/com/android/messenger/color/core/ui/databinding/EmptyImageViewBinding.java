/*
 * View binding for a layout whose root is a single ImageView. bind makes no ID lookup; it only
 * checks for null and casts, so the binding wraps that one view.
 */
package com.android.messenger.color.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.messenger.color.core.ui.R;

import androidx.viewbinding.ViewBinding;

public final class EmptyImageViewBinding implements ViewBinding {
    private final ImageView rootView;
    /**
     * This field is the same object as rootView, since the image is the layout's root.
     */
    public final ImageView emptyImageView;

    public static EmptyImageViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyImageViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    private EmptyImageViewBinding(ImageView rootView, ImageView emptyImageView) {
        this.rootView = rootView;
        this.emptyImageView = emptyImageView;
    }

    public static EmptyImageViewBinding bind(View view) {
        // A null view throws NullPointerException with the message rootView; a non-ImageView root
        // throws ClassCastException at the cast.
        if (view != null) {
            ImageView imageView = (ImageView) view;
            return new EmptyImageViewBinding(imageView, imageView);
        }
        throw new NullPointerException("rootView");
    }
}
