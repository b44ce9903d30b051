/*
 * Inflates or wraps the small content native ad row and finds its NativeTemplateView, so a list
 * adapter gets the row's root and its ad view in one object. Both inflate overloads end in bind,
 * which throws a NullPointerException naming the missing id when the layout lacks that view.
 */
package adsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.R;
import com.android.messenger.color.core.ads.custom_views.NativeTemplateView;

/** Binding for item_layout_ads_native_small_content.xml: a native ad row ("content_small" template) in a list. */
public final class ItemLayoutAdsNativeSmallContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NativeTemplateView nativeTemplateView;

  /**
   * Private, so only bind builds it, and bind checks the child view first; nativeTemplateView is
   * therefore never null.
   */
  private ItemLayoutAdsNativeSmallContentBinding(@NonNull FrameLayout rootView,
      @NonNull NativeTemplateView nativeTemplateView) {
    this.rootView = rootView;
    this.nativeTemplateView = nativeTemplateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutAdsNativeSmallContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutAdsNativeSmallContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent's layout params still apply while the returned
    // root stays the row itself; the row is then added by hand, and a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_layout_ads_native_small_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutAdsNativeSmallContentBinding bind(@NonNull View rootView) {
    int id = R.id.native_template_view;
    NativeTemplateView nativeTemplateView = ViewBindings.findChildViewById(rootView, id);
    if (nativeTemplateView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The full resource name from getResourceName puts the missing id's name into the message.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast expects the layout's root to be a FrameLayout; any other root type throws a
    // ClassCastException here.
    return new ItemLayoutAdsNativeSmallContentBinding((FrameLayout) rootView, nativeTemplateView);
  }
}
