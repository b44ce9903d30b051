package com.google.mlkit.nl.smartreply.internal;

import androidx.annotation.Nullable;

import com.google.mlkit.nl.smartreply.SmartReplyGeneratorOptions;

/** How many replies a {@link PredictorModel} is asked for. */
public final class ReplyParams {
  public final int numberOfSuggestions;

  /** The model language is not used in smart reply; callers pass null. */
  public ReplyParams(
      int numberOfSuggestions,
      @Nullable @SmartReplyGeneratorOptions.ModelLanguage String modelLanguage) {
    this.numberOfSuggestions = numberOfSuggestions;
  }
}
