/*
 * Owns one PredictorModel for one language through load, use and release. load asks the creator
 * for a model only when none is held, then initializes it. suggest2 forwards to the held model.
 * release frees the model and clears the reference, so a later load creates a new one. suggest2
 * needs load to have run first.
 */
package com.google.mlkit.nl.smartreply.internal;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.ModelResource;
import com.google.mlkit.nl.smartreply.SmartReplyGeneratorOptions;
import com.google.mlkit.nl.smartreply.SmartReplySuggestionResult;
import com.google.mlkit.nl.smartreply.TextMessage;

import java.util.List;

/** Holds a {@link PredictorModel} and the resources it requires. */
public final class PredictorModelResource extends ModelResource {
  private final Context context;
  private final PredictorModelCreator modelCreator;
  @SmartReplyGeneratorOptions.ModelLanguage
  private final String language;

  @Nullable
  private PredictorModel model;

  public PredictorModelResource(Context context, PredictorModelCreator modelCreator,
      @SmartReplyGeneratorOptions.ModelLanguage String language) {
    this.context = context;
    this.modelCreator = modelCreator;
    this.language = language;
  }

  /** Loads the model and required resources. */
  @Override
  public final void load() throws MlKitException {
    // A model kept from an earlier load is reused, but init still runs on every load.
    if (model == null) {
      model = modelCreator.create(context, language);
    }
    // A false init surfaces as an MlKitException with code INTERNAL. The model stays assigned, so
    // the next load retries init on the same instance.
    if (!model.init()) {
      throw new MlKitException("Error loading SmartReply model", MlKitException.INTERNAL);
    }
  }

  /** Releases the model resources. */
  @Override
  public final void release() {
    if (model == null) {
      return;
    }
    model.release();
    model = null;
  }

  public final SmartReplySuggestionResult suggest2(
      List<TextMessage> conversation, ReplyParams params) throws MlKitException {
    // checkNotNull throws NullPointerException if this is called before load or after release.
    return Preconditions.checkNotNull(model).suggest(conversation, params);
  }
}
