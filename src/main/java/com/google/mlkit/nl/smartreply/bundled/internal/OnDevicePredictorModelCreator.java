/*
 * Supplies the on-device predictor: each call to create builds a new OnDevicePredictorModel from
 * the given context and language, and getPriority reports a fixed value.
 */
package com.google.mlkit.nl.smartreply.bundled.internal;

import android.content.Context;

import com.google.mlkit.nl.smartreply.SmartReplyGeneratorOptions;
import com.google.mlkit.nl.smartreply.internal.PredictorModel;
import com.google.mlkit.nl.smartreply.internal.PredictorModelCreator;

/** {@link PredictorModelCreator} for creating on-device predictor model. */
public final class OnDevicePredictorModelCreator implements PredictorModelCreator {
  @Override
  public final PredictorModel create(
      Context context, @SmartReplyGeneratorOptions.ModelLanguage String modelLanguage) {
    return new OnDevicePredictorModel(context, modelLanguage);
  }

  @Override
  public final int getPriority() {
    // A constant that depends on neither context nor language.
    return 100;
  }
}
