/*
 * View binding for a two-button dialog layout: title, content, OK and Cancel text views, plus the
 * LinearLayout row named llBottom. inflate delegates to bind. bind resolves all five children by
 * ID in a fixed order and fails on the first one missing.
 */
package com.android.messenger.color.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.messenger.color.core.ui.R;
import com.android.messenger.color.core.ui.views.custom.MyTextView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogOkCancelBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MyTextView btnCancel;
    public final MyTextView btnOk;
    public final MyTextView content;
    public final LinearLayout llBottom;
    public final MyTextView title;

    public static DialogOkCancelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogOkCancelBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated detached and added to parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_ok_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private DialogOkCancelBinding(
            LinearLayout rootView,
            MyTextView btnCancel,
            MyTextView btnOk,
            MyTextView content,
            LinearLayout llBottom,
            MyTextView title) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.content = content;
        this.llBottom = llBottom;
        this.title = title;
    }

    public static DialogOkCancelBinding bind(View view) {
        // The checks run btnCancel, btnOk, content, ll_bottom, title. id tracks the current one so
        // the exception reports the first gap.
        int id = R.id.btnCancel;
        MyTextView btnCancel = (MyTextView) ViewBindings.findChildViewById(view, id);
        if (btnCancel != null) {
            id = R.id.btnOk;
            MyTextView btnOk = (MyTextView) ViewBindings.findChildViewById(view, id);
            if (btnOk != null) {
                id = R.id.content;
                MyTextView content = (MyTextView) ViewBindings.findChildViewById(view, id);
                if (content != null) {
                    id = R.id.ll_bottom;
                    LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (llBottom != null) {
                        id = R.id.title;
                        MyTextView title = (MyTextView) ViewBindings.findChildViewById(view, id);
                        if (title != null) {
                            // Reached only when all five lookups succeeded; the root must be a
                            // LinearLayout or the cast throws.
                            return new DialogOkCancelBinding(
                                    (LinearLayout) view,
                                    btnCancel,
                                    btnOk,
                                    content,
                                    llBottom,
                                    title);
                        }
                    }
                }
            }
        }
        // For example, with both buttons and content found but ll_bottom missing, the message
        // names ll_bottom even if title is also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }
}
