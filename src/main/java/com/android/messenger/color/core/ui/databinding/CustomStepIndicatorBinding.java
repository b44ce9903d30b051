/*
 * View binding for a LinearLayout with three step views. inflate delegates to bind, which finds
 * each child by ID and either returns a complete binding or throws naming the first missing view.
 */
package com.android.messenger.color.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.messenger.color.core.ui.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class CustomStepIndicatorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View tvStepOne;
    public final View tvStepThree;
    public final View tvStepTwo;

    public static CustomStepIndicatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomStepIndicatorBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added to parent only when asked; true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.custom_step_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private CustomStepIndicatorBinding(
            LinearLayout rootView,
            View tvStepOne,
            View tvStepThree,
            View tvStepTwo) {
        this.rootView = rootView;
        this.tvStepOne = tvStepOne;
        this.tvStepThree = tvStepThree;
        this.tvStepTwo = tvStepTwo;
    }

    public static CustomStepIndicatorBinding bind(View view) {
        // The checks run one, three, two, and id is updated before each lookup so the error names
        // exactly the view that was absent.
        int id = R.id.tv_step_one;
        View tvStepOne = ViewBindings.findChildViewById(view, id);
        if (tvStepOne != null) {
            id = R.id.tv_step_three;
            View tvStepThree = ViewBindings.findChildViewById(view, id);
            if (tvStepThree != null) {
                id = R.id.tv_step_two;
                View tvStepTwo = ViewBindings.findChildViewById(view, id);
                if (tvStepTwo != null) {
                    // view must be a LinearLayout; any other root throws ClassCastException here.
                    return new CustomStepIndicatorBinding(
                            (LinearLayout) view,
                            tvStepOne,
                            tvStepThree,
                            tvStepTwo);
                }
            }
        }
        // id still holds the failing lookup; for example, missing tv_step_two after one and three
        // were found reports tv_step_two.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }
}
