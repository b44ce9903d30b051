/*
 * Binds the spam-detection banner's one required child, tvSetting, to a typed field. Both inflate
 * overloads create the root detached and pass it to bind. ConversationFragmentBinding also calls
 * bind directly on the included banner view, so that view must be a LinearLayout holding
 * tvSetting.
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

/** Binding for layout_auto_detect_spam_banner.xml: the banner offering automatic spam detection. */
public final class AutoDetectSpamBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSetting;

  private AutoDetectSpamBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.tvSetting = tvSetting;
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
  public static AutoDetectSpamBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoDetectSpamBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_auto_detect_spam_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoDetectSpamBannerBinding bind(@NonNull View rootView) {
    int id = R.id.tvSetting;
    // findChildViewById searches only below rootView, so an id set on the root itself does not
    // satisfy this lookup.
    TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
    if (tvSetting == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AutoDetectSpamBannerBinding((LinearLayout) rootView, tvSetting);
  }
}
