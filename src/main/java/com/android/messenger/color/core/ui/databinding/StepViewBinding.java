/*
 * Binds a three-step indicator layout of three ImageViews and two plain Views, all children of a
 * ConstraintLayout root. inflate creates the tree and passes it to bind, which resolves the five
 * children by id in order and either returns a binding with all of them non-null or throws with
 * the first one absent.
 */
package com.android.messenger.color.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.messenger.color.core.ui.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class StepViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivStep1;

    public final ImageView ivStep2;

    public final ImageView ivStep3;

    public final View roadStep1;

    public final View roadStep2;

    public static StepViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; the root is added to parent afterwards only when attachToParent
     * is true, so a null parent then throws.
     */
    public static StepViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.step_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private StepViewBinding(ConstraintLayout rootView, ImageView ivStep1, ImageView ivStep2, ImageView ivStep3, View roadStep1, View roadStep2) {
        this.rootView = rootView;
        this.ivStep1 = ivStep1;
        this.ivStep2 = ivStep2;
        this.ivStep3 = ivStep3;
        this.roadStep1 = roadStep1;
        this.roadStep2 = roadStep2;
    }

    public static StepViewBinding bind(View rootView) {
        // Tracks the id under lookup; for example, if only road_step_2 is missing, the four
        // earlier lookups succeed and id ends as road_step_2 for the message.
        int id;
        missingId:
        {
            id = R.id.iv_step1;
            ImageView ivStep1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStep1 == null) {
                break missingId;
            }

            id = R.id.iv_step2;
            ImageView ivStep2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStep2 == null) {
                break missingId;
            }

            id = R.id.iv_step3;
            ImageView ivStep3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStep3 == null) {
                break missingId;
            }

            id = R.id.road_step_1;
            // The road views are kept as plain View, so a view of any type with this id is
            // accepted without a cast.
            View roadStep1 = ViewBindings.findChildViewById(rootView, id);
            if (roadStep1 == null) {
                break missingId;
            }

            id = R.id.road_step_2;
            View roadStep2 = ViewBindings.findChildViewById(rootView, id);
            if (roadStep2 == null) {
                break missingId;
            }

            return new StepViewBinding((ConstraintLayout) rootView, ivStep1, ivStep2, ivStep3, roadStep1, roadStep2);
        }
        // Reached only by break; getResourceName converts the numeric id into its readable name
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
