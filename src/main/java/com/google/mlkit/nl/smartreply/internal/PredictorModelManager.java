/*
 * Maps a language code to a PredictorModelResource. Every resource shares the one context and
 * creator given at construction.
 */
package com.google.mlkit.nl.smartreply.internal;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.nl.smartreply.SmartReplyGeneratorOptions;

/** Creates model resources for each language. */
public final class PredictorModelManager extends LazyInstanceMap {

  private final Context context;
  private final PredictorModelCreator modelCreator;

  public PredictorModelManager(Context context, PredictorModelCreator modelCreator) {
    this.context = context;
    this.modelCreator = modelCreator;
  }

  @Override
  public final Object create(@SmartReplyGeneratorOptions.ModelLanguage Object languageKey) {
    // Keys are cast to String, so a key of any other type fails with ClassCastException.
    String language = (String) languageKey;
    return new PredictorModelResource(context, modelCreator, language);
  }

  /**
   * Thick means the chosen creator reports priority exactly 100; any other priority, such as 50 or
   * 101, counts as thin.
   */
  public final boolean isThickModel() {
    return modelCreator.getPriority() == 100;
  }
}
