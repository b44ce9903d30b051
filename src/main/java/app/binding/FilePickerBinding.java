package app.binding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.conversation.binding.ExploreGroupBinding;

import com.android.messenger.color.core.ui.views.custom.MyScrollView;
import com.android.messenger.color.core.ui.views.custom.MyTextView;

/**
 * Binding for fragment_lock_bottom_sheet.xml, the app-lock sheet. LockBottomSheetFragment looks
 * the views up itself and hands them in: the biometric, pattern and PIN tabs as MultiTypeBinding
 * (the tab is both root and contentView) and the fingerprint tab as ExploreGroupBinding (the tab
 * is its secondaryView).
 */
public final class FilePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MultiTypeBinding biometric;

  @NonNull
  public final ExploreGroupBinding fingerprint;

  @NonNull
  public final MultiTypeBinding pattern;

  @NonNull
  public final MultiTypeBinding pin;

  @NonNull
  public final MyScrollView lockScrollView;

  @NonNull
  public final MyTextView tvCancel;

  public FilePickerBinding(@NonNull RelativeLayout rootView, @NonNull MultiTypeBinding biometric,
      @NonNull ExploreGroupBinding fingerprint, @NonNull MultiTypeBinding pattern,
      @NonNull MultiTypeBinding pin, @NonNull MyScrollView lockScrollView,
      @NonNull MyTextView tvCancel) {
    this.rootView = rootView;
    this.biometric = biometric;
    this.fingerprint = fingerprint;
    this.pattern = pattern;
    this.pin = pin;
    this.lockScrollView = lockScrollView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
