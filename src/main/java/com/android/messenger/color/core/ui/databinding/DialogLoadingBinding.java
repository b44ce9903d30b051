/*
 * View binding for a LinearLayout holding one ProgressBar. inflate delegates to bind, which either
 * finds that ProgressBar by ID or throws naming the missing ID.
 */
package com.android.messenger.color.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.android.messenger.color.core.ui.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogLoadingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ProgressBar loading;

    public static DialogLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to parent only on request; requesting it with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private DialogLoadingBinding(LinearLayout rootView, ProgressBar loading) {
        this.rootView = rootView;
        this.loading = loading;
    }

    public static DialogLoadingBinding bind(View view) {
        int id = R.id.loading;
        ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(view, id);
        // With only one required child, the failure branch comes first and the success path needs
        // no nesting.
        if (loading == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout for this cast to succeed.
        return new DialogLoadingBinding((LinearLayout) view, loading);
    }
}
