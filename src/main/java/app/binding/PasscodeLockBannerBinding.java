/*
 * Binds the passcode lock banner. The one-argument inflate delegates with no parent. The
 * three-argument form inflates the layout without attaching it and optionally adds it. bind then
 * finds the two action texts by id and throws a NullPointerException naming any one that is
 * missing. The private constructor is reached only through bind, so every built binding holds both
 * texts.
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

/** Binding for layout_passcode_lock_banner.xml: the banner suggesting a passcode lock. */
public final class PasscodeLockBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMaybeLater;

  @NonNull
  public final TextView tvTryItNow;

  private PasscodeLockBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMaybeLater,
      @NonNull TextView tvTryItNow) {
    this.rootView = rootView;
    this.tvMaybeLater = tvMaybeLater;
    this.tvTryItNow = tvTryItNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasscodeLockBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasscodeLockBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_passcode_lock_banner, parent, false);
    // parent is not checked, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasscodeLockBannerBinding bind(@NonNull View rootView) {
    int id;
    // tvMaybeLater is checked first, so when both texts are missing the message names
    // tvMaybeLater.
    missingId: {
      id = R.id.tvMaybeLater;
      TextView tvMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (tvMaybeLater == null) {
        break missingId;
      }
      id = R.id.tvTryItNow;
      TextView tvTryItNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTryItNow == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new PasscodeLockBannerBinding((LinearLayout) rootView, tvMaybeLater, tvTryItNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
