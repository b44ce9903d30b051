/*
 * Binds one conversation row inflated from item_conversation to typed fields. inflate creates the
 * row detached, optionally adds it to the parent, and passes the root to bind. bind looks up eight
 * required children by id and builds the binding through the private constructor, so bind is the
 * only way to get an instance. The root FrameLayout is stored in both frame and bottomFrame, so
 * either field acts on the same view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.R;
import com.android.messenger.color.core.ui.views.custom.MyTextView;

/**
 * Binding for item_conversation.xml: one conversation row of the list. rootView is the address
 * (title) text, titleText the snippet and subtitleText the date; the row's root is frame, which
 * also serves as bottomFrame.
 */
public final class ItemConversationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final MyTextView rootView;

  @NonNull
  public final MyTextView titleText;

  @NonNull
  public final MyTextView subtitleText;

  @NonNull
  public final MyTextView draftIndicator;

  @NonNull
  public final CardView pinIndicator;

  @NonNull
  public final ImageView conversationError;

  @NonNull
  public final CardView conversationBadge;

  @NonNull
  public final ImageView conversationImage;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null; parameter names follow the layout ids while the fields use other names.
   */
  private ItemConversationBinding(@NonNull FrameLayout frame, @NonNull MyTextView conversationAddress,
      @NonNull MyTextView conversationBodyShort, @NonNull MyTextView conversationDate,
      @NonNull MyTextView draftIndicator, @NonNull CardView pinIndicator,
      @NonNull ImageView conversationError, @NonNull CardView conversationBadge,
      @NonNull ImageView conversationImage) {
    this.frame = frame;
    // bottomFrame is not a separate view: it aliases frame, so getRoot, frame and bottomFrame all
    // return the same object.
    this.bottomFrame = frame;
    this.rootView = conversationAddress;
    this.titleText = conversationBodyShort;
    this.subtitleText = conversationDate;
    this.draftIndicator = draftIndicator;
    this.pinIndicator = pinIndicator;
    this.conversationError = conversationError;
    this.conversationBadge = conversationBadge;
    this.conversationImage = conversationImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return frame;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the row's own FrameLayout root, which bind
    // casts; attaching is done by addView when requested.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // The lookups nest in a fixed order (address, snippet, date, draft, pin, error, badge, image),
    // and id is advanced before each one. A null result drops out of every level with id still
    // naming that view. For example, if the pin indicator is absent, the first four lookups pass,
    // the error names R.id.pin_indicator, and the later views are never checked.
    int id = R.id.conversation_address;
    MyTextView conversationAddress = ViewBindings.findChildViewById(rootView, id);
    if (conversationAddress != null) {
      id = R.id.conversation_body_short;
      MyTextView conversationBodyShort = ViewBindings.findChildViewById(rootView, id);
      if (conversationBodyShort != null) {
        id = R.id.conversation_date;
        MyTextView conversationDate = ViewBindings.findChildViewById(rootView, id);
        if (conversationDate != null) {
          id = R.id.draft_indicator;
          MyTextView draftIndicator = ViewBindings.findChildViewById(rootView, id);
          if (draftIndicator != null) {
            id = R.id.pin_indicator;
            CardView pinIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pinIndicator != null) {
              id = R.id.conversation_error;
              ImageView conversationError = ViewBindings.findChildViewById(rootView, id);
              if (conversationError != null) {
                id = R.id.conversation_badge;
                CardView conversationBadge = ViewBindings.findChildViewById(rootView, id);
                if (conversationBadge != null) {
                  id = R.id.conversation_image;
                  ImageView conversationImage = ViewBindings.findChildViewById(rootView, id);
                  if (conversationImage != null) {
                    // The cast assumes the layout root is a FrameLayout; another root type gives
                    // ClassCastException.
                    return new ItemConversationBinding((FrameLayout) rootView, conversationAddress,
                        conversationBodyShort, conversationDate, draftIndicator, pinIndicator,
                        conversationError, conversationBadge, conversationImage);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; the message carries the full resource name held
    // in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
