/*
 * View binding for a layout that is just one ImageView. No child views are looked up, and the
 * binding only exposes the root through getRoot.
 */
package com.android.messenger.color.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.messenger.color.core.ui.R;

import androidx.viewbinding.ViewBinding;

public final class ItemActionModeBinding implements ViewBinding {
    /**
     * The only field; no child views are bound.
     */
    private final ImageView rootView;

    public static ItemActionModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemActionModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_action_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    private ItemActionModeBinding(ImageView rootView) {
        this.rootView = rootView;
    }

    public static ItemActionModeBinding bind(View view) {
        // Null input throws NullPointerException naming rootView; a root that is not an ImageView
        // fails the cast instead.
        if (view != null) {
            return new ItemActionModeBinding((ImageView) view);
        }
        throw new NullPointerException("rootView");
    }
}
