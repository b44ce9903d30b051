/*
 * Inflates dialog_rename_conversation and holds its root LinearLayout and the MyEditText with id
 * rename_conv_input_layout. Both inflate() overloads end in bind(), which calls the private
 * constructor only after that view is found.
 */
package com.android.messenger.color.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.R;
import com.android.messenger.color.core.ui.views.custom.MyEditText;

/** Binding for dialog_rename_conversation.xml: the new title field of the rename dialog. */
public final class DialogRenameConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditText renameConvInputLayout;

  private DialogRenameConversationBinding(@NonNull LinearLayout rootView,
      @NonNull MyEditText renameConvInputLayout) {
    this.rootView = rootView;
    this.renameConvInputLayout = renameConvInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; the root is attached afterwards and only
    // when asked, so bind() runs on the same view either way.
    View root = inflater.inflate(R.layout.dialog_rename_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameConversationBinding bind(@NonNull View rootView) {
    int id = R.id.rename_conv_input_layout;
    MyEditText renameConvInputLayout = ViewBindings.findChildViewById(rootView, id);
    if (renameConvInputLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // Names the missing id by its resource name, so the message points at the layout entry.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DialogRenameConversationBinding((LinearLayout) rootView, renameConvInputLayout);
  }
}
