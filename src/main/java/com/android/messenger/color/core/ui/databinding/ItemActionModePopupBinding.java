/*
 * Wraps a layout whose root is a single MyTextView, exposing it both as the root and as cabItem;
 * inflate creates the view and hands it to bind, which casts it.
 */
package com.android.messenger.color.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.messenger.color.core.ui.R;
import com.android.messenger.color.core.ui.views.custom.MyTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemActionModePopupBinding implements ViewBinding {
    private final MyTextView rootView;

    public final MyTextView cabItem;

    public static ItemActionModePopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated detached so the parent's layout params still apply, then added by hand;
     * attachToParent true with a null parent throws at addView.
     */
    public static ItemActionModePopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_action_mode_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public MyTextView getRoot() {
        return rootView;
    }

    private ItemActionModePopupBinding(MyTextView rootView, MyTextView cabItem) {
        this.rootView = rootView;
        this.cabItem = cabItem;
    }

    public static ItemActionModePopupBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root is the item itself, so cabItem and getRoot() return the same view; a root that
        // isn't a MyTextView throws ClassCastException.
        MyTextView cabItem = (MyTextView) rootView;
        return new ItemActionModePopupBinding((MyTextView) rootView, cabItem);
    }
}
