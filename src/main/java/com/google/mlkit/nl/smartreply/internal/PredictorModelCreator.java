package com.google.mlkit.nl.smartreply.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.mlkit.nl.smartreply.SmartReplyGeneratorOptions;

/**
 * A helper for model creation.
 */
@KeepForSdk
public interface PredictorModelCreator {

  /**
   * Instantiate a {@link PredictorModel} for a given language.
   */
  @KeepForSdk
  @NonNull
  PredictorModel create(
      @NonNull Context context, @NonNull @SmartReplyGeneratorOptions.ModelLanguage String language);

  /**
   * Get the priority of the {@link PredictorModel} returned by {@link #create}.
   */
  @KeepForSdk
  int getPriority();
}
