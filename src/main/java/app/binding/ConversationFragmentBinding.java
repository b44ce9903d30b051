/*
 * Binds the conversation list screen, including five included sub-layouts, to typed fields.
 * inflate creates the root detached and passes it to bind, which resolves thirteen children in
 * declaration order. For each included layout, bind finds the include's root view and hands it at
 * once to that layout's own binding class, so the result exposes nested bindings instead of raw
 * views. A missing child ends in a NullPointerException naming its id. A nested bind can throw its
 * own exception for a view missing inside the included layout.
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
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/** Binding for fragment_conversation.xml: the conversation list screen with Inbox and Spam tabs. */
public final class ConversationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton conversationsFab;

  @NonNull
  public final MyRecyclerView conversationsList;

  @NonNull
  public final LinearProgressIndicator conversationsProgressBar;

  @NonNull
  public final MyRecyclerView conversationsSpamList;

  /**
   * Nested bindings keep their own root and fields. The banner's views are reached through them,
   * for example layoutAutoDetect.tvSetting, and layoutAutoDetect.getRoot() is the included view
   * found by id.
   */
  @NonNull
  public final AutoDetectSpamBannerBinding layoutAutoDetect;

  @NonNull
  public final PasscodeLockBannerBinding layoutPasscodeLock;

  /**
   * layoutPayment and layoutPaymentBlackFriday are two separate instances of the same binding
   * type; they wrap different included views and share no fields.
   */
  @NonNull
  public final PaymentBannerBinding layoutPayment;

  @NonNull
  public final PaymentBannerBinding layoutPaymentBlackFriday;

  /**
   * Bound from the llTab view by ConversationTabBinding.bind, which requires tabInbox and tabSpam
   * below that view.
   */
  @NonNull
  public final ConversationTabBinding llTab;

  @NonNull
  public final TextView noConversationsPlaceholder;

  @NonNull
  public final TextView noConversationsPlaceholder2;

  @NonNull
  public final TextView noSpamPlaceholder;

  @NonNull
  public final MaterialToolbar toolBarMessage;

  /**
   * Private: instances come only from bind, so every field is the result of a successful non-null
   * lookup.
   */
  private ConversationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton conversationsFab, @NonNull MyRecyclerView conversationsList,
      @NonNull LinearProgressIndicator conversationsProgressBar,
      @NonNull MyRecyclerView conversationsSpamList,
      @NonNull AutoDetectSpamBannerBinding layoutAutoDetect,
      @NonNull PasscodeLockBannerBinding layoutPasscodeLock,
      @NonNull PaymentBannerBinding layoutPayment,
      @NonNull PaymentBannerBinding layoutPaymentBlackFriday, @NonNull ConversationTabBinding llTab,
      @NonNull TextView noConversationsPlaceholder, @NonNull TextView noConversationsPlaceholder2,
      @NonNull TextView noSpamPlaceholder, @NonNull MaterialToolbar toolBarMessage) {
    this.rootView = rootView;
    this.conversationsFab = conversationsFab;
    this.conversationsList = conversationsList;
    this.conversationsProgressBar = conversationsProgressBar;
    this.conversationsSpamList = conversationsSpamList;
    this.layoutAutoDetect = layoutAutoDetect;
    this.layoutPasscodeLock = layoutPasscodeLock;
    this.layoutPayment = layoutPayment;
    this.layoutPaymentBlackFriday = layoutPaymentBlackFriday;
    this.llTab = llTab;
    this.noConversationsPlaceholder = noConversationsPlaceholder;
    this.noConversationsPlaceholder2 = noConversationsPlaceholder2;
    this.noSpamPlaceholder = noSpamPlaceholder;
    this.toolBarMessage = toolBarMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationFragmentBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after break missingId it holds the id of the view that was
    // not found, and the thrown message is built from it.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw. The block cannot
    // end normally, because its last statement is the return.
    missingId: {
      id = R.id.conversationsFab;
      FloatingActionButton conversationsFab = ViewBindings.findChildViewById(rootView, id);
      if (conversationsFab == null) {
        break missingId;
      }
      id = R.id.conversationsList;
      MyRecyclerView conversationsList = ViewBindings.findChildViewById(rootView, id);
      if (conversationsList == null) {
        break missingId;
      }
      id = R.id.conversationsProgressBar;
      LinearProgressIndicator conversationsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (conversationsProgressBar == null) {
        break missingId;
      }
      id = R.id.conversationsSpamList;
      MyRecyclerView conversationsSpamList = ViewBindings.findChildViewById(rootView, id);
      if (conversationsSpamList == null) {
        break missingId;
      }
      id = R.id.layoutAutoDetect;
      // Looked up as a plain View; AutoDetectSpamBannerBinding.bind casts it to LinearLayout and
      // requires tvSetting inside it.
      View layoutAutoDetect = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoDetect == null) {
        break missingId;
      }
      // Bound right after its null check and before the next lookup. A view missing inside the
      // banner therefore throws from the nested bind before any later top-level id is checked.
      // Example: if tvSetting is absent, the message names tvSetting, not layoutPasscodeLock.
      AutoDetectSpamBannerBinding binding_layoutAutoDetect = AutoDetectSpamBannerBinding.bind(layoutAutoDetect);
      id = R.id.layoutPasscodeLock;
      View layoutPasscodeLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasscodeLock == null) {
        break missingId;
      }
      PasscodeLockBannerBinding binding_layoutPasscodeLock = PasscodeLockBannerBinding.bind(layoutPasscodeLock);
      id = R.id.layoutPayment;
      View layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }
      PaymentBannerBinding binding_layoutPayment = PaymentBannerBinding.bind(layoutPayment);
      id = R.id.layoutPaymentBlackFriday;
      View layoutPaymentBlackFriday = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentBlackFriday == null) {
        break missingId;
      }
      PaymentBannerBinding binding_layoutPaymentBlackFriday = PaymentBannerBinding.bind(layoutPaymentBlackFriday);
      id = R.id.llTab;
      View llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }
      // ConversationTabBinding.bind checks tabInbox first, then tabSpam, throws naming whichever
      // is missing, and needs the view to be a LinearLayout.
      ConversationTabBinding binding_llTab = ConversationTabBinding.bind(llTab);
      id = R.id.noConversationsPlaceholder;
      TextView noConversationsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noConversationsPlaceholder == null) {
        break missingId;
      }
      id = R.id.noConversationsPlaceholder2;
      TextView noConversationsPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (noConversationsPlaceholder2 == null) {
        break missingId;
      }
      id = R.id.noSpamPlaceholder;
      TextView noSpamPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noSpamPlaceholder == null) {
        break missingId;
      }
      id = R.id.toolBarMessage;
      MaterialToolbar toolBarMessage = ViewBindings.findChildViewById(rootView, id);
      if (toolBarMessage == null) {
        break missingId;
      }
      // Every local here is non-null, because each lookup above either returned a view or broke
      // out. The cast needs the root to be a LinearLayout.
      return new ConversationFragmentBinding((LinearLayout) rootView, conversationsFab,
          conversationsList, conversationsProgressBar, conversationsSpamList,
          binding_layoutAutoDetect, binding_layoutPasscodeLock, binding_layoutPayment,
          binding_layoutPaymentBlackFriday, binding_llTab, noConversationsPlaceholder,
          noConversationsPlaceholder2, noSpamPlaceholder, toolBarMessage);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws
    // Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
