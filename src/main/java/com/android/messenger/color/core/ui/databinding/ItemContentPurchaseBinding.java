/*
 * Binds a purchase item layout rooted at a ConstraintLayout that holds a TextView and an
 * ImageView. inflate builds the view tree and passes it to bind, which finds each required child
 * by id and fails fast if any is absent, so a binding never holds a null child.
 */
package com.android.messenger.color.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.messenger.color.core.ui.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemContentPurchaseBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView contentPro;

    public final ImageView itemPro;

    public static ItemContentPurchaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches directly; the view is added afterwards only when attachToParent
     * is true, which then needs a non-null parent.
     */
    public static ItemContentPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_content_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemContentPurchaseBinding(ConstraintLayout rootView, TextView contentPro, ImageView itemPro) {
        this.rootView = rootView;
        this.contentPro = contentPro;
        this.itemPro = itemPro;
    }

    public static ItemContentPurchaseBinding bind(View rootView) {
        // id always holds the last id tried, so after a break it names the first missing view;
        // lookups run in declaration order, content_pro before item_pro.
        int id;
        missingId:
        {
            id = R.id.content_pro;
            TextView contentPro = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contentPro == null) {
                break missingId;
            }

            id = R.id.item_pro;
            ImageView itemPro = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemPro == null) {
                break missingId;
            }

            return new ItemContentPurchaseBinding((ConstraintLayout) rootView, contentPro, itemPro);
        }
        // Reached only by break; the resource name turns the numeric id into readable text for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
