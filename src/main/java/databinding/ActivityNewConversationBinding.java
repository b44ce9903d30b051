/*
 * Binds the recipient-picker layout activity_new_conversation. inflate inflates it with no parent
 * and passes the root to the private constructor, which fills every field through find. find
 * throws a NullPointerException naming the id of a missing view. The lookups run in field order,
 * so when several views are missing, the first one in that order is reported. inflate is the only
 * way to build this binding, since it has no bind(View) method.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.R;
import com.android.messenger.color.core.ui.views.custom.MyEditText;
import com.android.messenger.color.core.ui.views.custom.MyTextView;
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

/** Binding for activity_new_conversation.xml: the recipient picker of a new conversation. */
public final class ActivityNewConversationBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout rootView;
  @NonNull public final MaterialToolbar newConversationToolbar;
  @NonNull public final MyEditText newConversationAddress;
  @NonNull public final ImageView newConversationConfirm;
  @NonNull public final HorizontalScrollView suggestionsScrollview;
  @NonNull public final LinearLayout suggestionsContainer;
  @NonNull public final LinearLayout llViewPermission;
  @NonNull public final Button btnGrantPermission;
  @NonNull public final MyTextView tvTermsOfService;
  @NonNull public final MyTextView tvPrivacyPolicies;
  @NonNull public final MyTextView noContactsPlaceholder;
  @NonNull public final MyTextView noContactsPlaceholder2;
  @NonNull public final MyRecyclerView contactsList;

  private ActivityNewConversationBinding(@NonNull View root) {
    // Unchecked cast that runs before any lookup: a root that is not a CoordinatorLayout throws
    // ClassCastException.
    this.rootView = (CoordinatorLayout) root;
    this.newConversationToolbar = find(root, R.id.new_conversation_toolbar);
    this.newConversationAddress = find(root, R.id.new_conversation_address);
    this.newConversationConfirm = find(root, R.id.new_conversation_confirm);
    this.suggestionsScrollview = find(root, R.id.suggestions_scrollview);
    // The field name and the id differ here: suggestionsContainer is found by the id
    // suggestions_holder.
    this.suggestionsContainer = find(root, R.id.suggestions_holder);
    this.llViewPermission = find(root, R.id.ll_view_permission);
    this.btnGrantPermission = find(root, R.id.btn_grant_permission);
    this.tvTermsOfService = find(root, R.id.tv_terms_of_service);
    this.tvPrivacyPolicies = find(root, R.id.tv_privacy_policies);
    this.noContactsPlaceholder = find(root, R.id.no_contacts_placeholder);
    // The second placeholder is found by no_contacts_placeholder_2.
    this.noContactsPlaceholder2 = find(root, R.id.no_contacts_placeholder_2);
    this.contactsList = find(root, R.id.contacts_list);
  }

  /**
   * T is inferred from the field being assigned, so a view of a different class fails with
   * ClassCastException in the constructor, not inside find. ViewBindings.findChildViewById
   * searches only below root, never root itself.
   */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached.
    return new ActivityNewConversationBinding(inflater.inflate(R.layout.activity_new_conversation, null, false));
  }
}
