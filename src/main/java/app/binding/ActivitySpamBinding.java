/*
 * View binding for the spam settings layout. inflate builds the layout and passes its root to
 * bind, which looks up the toolbar, the row and the switch by id and keeps them as fields. All
 * three views are required, and the first one missing makes bind throw.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.R;

/** Binding for activity_spam.xml: the spam settings screen with its auto-detect switch. */
public final class ActivitySpamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar autoDetectSpamToolbar;

  @NonNull
  public final RelativeLayout rlAutoDetectSpam;

  @NonNull
  public final SwitchCompat settingsAutoDetectSpam;

  private ActivitySpamBinding(@NonNull LinearLayout rootView, @NonNull Toolbar autoDetectSpamToolbar,
      @NonNull RelativeLayout rlAutoDetectSpam, @NonNull SwitchCompat settingsAutoDetectSpam) {
    this.rootView = rootView;
    this.autoDetectSpamToolbar = autoDetectSpamToolbar;
    this.rlAutoDetectSpam = rlAutoDetectSpam;
    this.settingsAutoDetectSpam = settingsAutoDetectSpam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the call returns the layout's own root rather than the
    // parent; the parent is attached by hand below.
    View root = inflater.inflate(R.layout.activity_spam, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpamBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a failed lookup it names the missing view.
    int id = R.id.auto_detect_spam_toolbar;
    Toolbar autoDetectSpamToolbar = ViewBindings.findChildViewById(rootView, id);
    if (autoDetectSpamToolbar != null) {
      id = R.id.rl_auto_detect_spam;
      RelativeLayout rlAutoDetectSpam = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoDetectSpam != null) {
        id = R.id.settings_auto_detect_spam;
        SwitchCompat settingsAutoDetectSpam = ViewBindings.findChildViewById(rootView, id);
        if (settingsAutoDetectSpam != null) {
          // The layout root must be a LinearLayout, as this cast requires.
          return new ActivitySpamBinding((LinearLayout) rootView, autoDetectSpamToolbar,
              rlAutoDetectSpam, settingsAutoDetectSpam);
        }
      }
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
