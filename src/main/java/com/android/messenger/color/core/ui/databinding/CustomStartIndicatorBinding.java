/*
 * View binding for a LinearLayout that holds six step views. inflate builds the layout and then
 * delegates to bind. bind looks up each child by ID and returns a binding only when all six exist;
 * otherwise it throws. The step views are typed only as View, so callers cast them if they need
 * more.
 */
package com.android.messenger.color.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.messenger.color.core.ui.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class CustomStartIndicatorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View tvStepFive;
    public final View tvStepFour;
    public final View tvStepOne;
    public final View tvStepSix;
    public final View tvStepThree;
    public final View tvStepTwo;

    public static CustomStartIndicatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomStartIndicatorBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate from attaching the view, but parent still supplies layout
        // params. The view is added below only when attachToParent is true, so true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.custom_start_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private CustomStartIndicatorBinding(
            LinearLayout rootView,
            View tvStepFive,
            View tvStepFour,
            View tvStepOne,
            View tvStepSix,
            View tvStepThree,
            View tvStepTwo) {
        this.rootView = rootView;
        this.tvStepFive = tvStepFive;
        this.tvStepFour = tvStepFour;
        this.tvStepOne = tvStepOne;
        this.tvStepSix = tvStepSix;
        this.tvStepThree = tvStepThree;
        this.tvStepTwo = tvStepTwo;
    }

    public static CustomStartIndicatorBinding bind(View view) {
        // id is reassigned before each lookup, so on failure it holds the first missing ID.
        // Lookups run five, four, one, six, three, two, not in step order.
        int id = R.id.tv_step_five;
        View tvStepFive = ViewBindings.findChildViewById(view, id);
        if (tvStepFive != null) {
            id = R.id.tv_step_four;
            View tvStepFour = ViewBindings.findChildViewById(view, id);
            if (tvStepFour != null) {
                id = R.id.tv_step_one;
                View tvStepOne = ViewBindings.findChildViewById(view, id);
                if (tvStepOne != null) {
                    id = R.id.tv_step_six;
                    View tvStepSix = ViewBindings.findChildViewById(view, id);
                    if (tvStepSix != null) {
                        id = R.id.tv_step_three;
                        View tvStepThree = ViewBindings.findChildViewById(view, id);
                        if (tvStepThree != null) {
                            id = R.id.tv_step_two;
                            View tvStepTwo = ViewBindings.findChildViewById(view, id);
                            if (tvStepTwo != null) {
                                // The root itself must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                return new CustomStartIndicatorBinding(
                                        (LinearLayout) view,
                                        tvStepFive,
                                        tvStepFour,
                                        tvStepOne,
                                        tvStepSix,
                                        tvStepThree,
                                        tvStepTwo);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if five, four and one are found
        // but six is missing, the message ends with tv_step_six's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }
}
