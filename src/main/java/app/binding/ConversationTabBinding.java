/*
 * Binds the two-tab switch layout to typed fields, tabInbox and tabSpam, both required. inflate
 * builds it on its own, or ConversationFragmentBinding binds an included copy in place through
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.R;

/** Binding for layout_conversation_tab.xml: the Inbox / Spam tab switch. */
public final class ConversationTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabInbox;

  @NonNull
  public final TextView tabSpam;

  private ConversationTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tabInbox,
      @NonNull TextView tabSpam) {
    this.rootView = rootView;
    this.tabInbox = tabInbox;
    this.tabSpam = tabSpam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from XML are not turned into layout
   * params.
   */
  @NonNull
  public static ConversationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_conversation_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationTabBinding bind(@NonNull View rootView) {
    // Holds the id last looked up. tabInbox is checked first, so if both tabs are missing the
    // message names tabInbox.
    int id;
    missingId: {
      id = R.id.tabInbox;
      TextView tabInbox = ViewBindings.findChildViewById(rootView, id);
      if (tabInbox == null) {
        break missingId;
      }
      id = R.id.tabSpam;
      TextView tabSpam = ViewBindings.findChildViewById(rootView, id);
      if (tabSpam == null) {
        break missingId;
      }
      // Reached only when both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException.
      return new ConversationTabBinding((LinearLayout) rootView, tabInbox, tabSpam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
