/*
 * Binds the upgrade banner, whose only looked-up view is its close icon. inflate creates the
 * layout without attaching it, optionally adds it to the parent, and passes the root to bind. bind
 * throws a NullPointerException naming ivClosePayment if the icon is absent; otherwise it builds
 * the binding through the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.R;

/** Binding for layout_payment_banner.xml: the upgrade banner on the conversation list. */
public final class PaymentBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClosePayment;

  private PaymentBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClosePayment) {
    this.rootView = rootView;
    this.ivClosePayment = ivClosePayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_payment_banner, parent, false);
    // attachToParent true with a null parent throws NullPointerException, since parent is not
    // checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentBannerBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block. The error is raised inline, right where the icon is
    // found missing.
    int id = R.id.ivClosePayment;
    ImageView ivClosePayment = ViewBindings.findChildViewById(rootView, id);
    if (ivClosePayment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the banner's root element is a LinearLayout; otherwise ClassCastException.
    return new PaymentBannerBinding((LinearLayout) rootView, ivClosePayment);
  }
}
