package com.google.mlkit.nl.smartreply;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzd;
import com.google.android.gms.internal.mlkit_smart_reply_common.zze;

/** Result of smart reply suggestion. */
public class SmartReplySuggestion {

  /** Reply text. */
  private final String text;

  /**
   * Score as produced by the native predictor; not range-checked here.
   */
  private final float score;

  /** Constructor of SmartReplySuggestion. Should not be called from outside of SDK. */
  @KeepForSdk
  public SmartReplySuggestion(@NonNull String text, float score) {
    this.text = text;
    this.score = score;
  }

  /**
   * Return text of reply.
   *
   * <p>The text could be candidate reply for user.
   */
  @NonNull
  public String getText() {
    return text;
  }

  /**
   * Prints only the text; the score is left out.
   */
  @NonNull
  @Override
  public String toString() {
    zzd stringHelper = zze.zza(this);
    stringHelper.zza("text", text);
    return stringHelper.toString();
  }

  /** Returns the score of the suggestion. */
  public final float getScore() {
    return score;
  }
}
