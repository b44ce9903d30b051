/*
 * View binding for a simple dialog layout: a LinearLayout root holding title, content and OK
 * views, all MyTextView. inflate delegates to bind, which resolves the three children by ID. bind
 * throws on the first one missing.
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

public final class DialogOkBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MyTextView btnOk;
    public final MyTextView content;
    public final MyTextView title;

    public static DialogOkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogOkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent only shapes the layout params; it is added to parent only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_ok, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private DialogOkBinding(
            LinearLayout rootView,
            MyTextView btnOk,
            MyTextView content,
            MyTextView title) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.content = content;
        this.title = title;
    }

    public static DialogOkBinding bind(View view) {
        // The order is btnOk, content, title, with id updated before each lookup, so a failure
        // names the first absent one.
        int id = R.id.btnOk;
        MyTextView btnOk = (MyTextView) ViewBindings.findChildViewById(view, id);
        if (btnOk != null) {
            id = R.id.content;
            MyTextView content = (MyTextView) ViewBindings.findChildViewById(view, id);
            if (content != null) {
                id = R.id.title;
                MyTextView title = (MyTextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    return new DialogOkBinding((LinearLayout) view, btnOk, content, title);
                }
            }
        }
        // Reached only on a null lookup; if btnOk is found but content is missing, the message
        // names content.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
