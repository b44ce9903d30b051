package com.google.mlkit.nl.smartreply;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzd;
import com.google.android.gms.internal.mlkit_smart_reply_common.zze;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/** Result of smart reply suggestion. */
public class SmartReplySuggestionResult {

  /** Annotation for the result's status. */
  @Retention(RetentionPolicy.CLASS)
  public @interface Status {}

  /**
   * suggest reports STATUS_NO_REPLY whenever the suggestion list is empty, whatever the native
   * status says.
   */
  public static final int STATUS_SUCCESS = 0;
  public static final int STATUS_NOT_SUPPORTED_LANGUAGE = 1;
  public static final int STATUS_NO_REPLY = 2;

  private final List<SmartReplySuggestion> suggestions;
  @Status private final int status;
  /**
   * Raw native status, kept apart because status is derived only from whether suggestions is
   * empty.
   */
  private final int nativeStatus;

  /** Constructor of SmartReplySuggestionResult. Should not be called from outside of SDK. */
  @KeepForSdk
  public SmartReplySuggestionResult(
      @NonNull List<SmartReplySuggestion> suggestions,
      @Status int status,
      int nativeStatus) {
    // Stored as given, not copied; suggest passes in an unmodifiable list.
    this.suggestions = suggestions;
    this.status = status;
    this.nativeStatus = nativeStatus;
  }

  /** Creates an empty {@link SmartReplySuggestionResult}. */
  public SmartReplySuggestionResult(@Status int status) {
    this.status = status;
    this.nativeStatus = 3;
    this.suggestions = zzt.zzi();
  }

  /** Returns the prediction status of the generated reply suggestions. */
  @Status
  public int getStatus() {
    return status;
  }

  /** Returns the generated suggestions. */
  @NonNull
  public List<SmartReplySuggestion> getSuggestions() {
    return suggestions;
  }

  /**
   * Prints the suggestions only; status and nativeStatus are omitted.
   */
  @NonNull
  @Override
  public String toString() {
    zzd stringHelper = zze.zza(this);
    stringHelper.zza("suggestions", suggestions.toArray());
    return stringHelper.toString();
  }

  /** Returns the native status of the generated reply suggestions. */
  public final int getNativeStatus() {
    return nativeStatus;
  }
}
