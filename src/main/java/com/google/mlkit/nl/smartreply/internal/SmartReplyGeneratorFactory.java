/*
 * Creates SmartReplyGenerator instances that share one model manager and one event logger. The
 * logger's module name is fixed at construction by whether the manager's creator is thick. Each
 * generator gets its own language identification client, bound to the same executor it uses for
 * suggestions.
 */
package com.google.mlkit.nl.smartreply.internal;

import com.google.android.gms.internal.mlkit_smart_reply_common.zzmp;
import com.google.android.gms.internal.mlkit_smart_reply_common.zzna;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.nl.languageid.LanguageIdentification;
import com.google.mlkit.nl.languageid.LanguageIdentificationOptions;
import com.google.mlkit.nl.smartreply.SmartReplyGenerator;
import com.google.mlkit.nl.smartreply.SmartReplyGeneratorOptions;

import java.util.concurrent.Executor;

/** Class that creates smart reply generator instances. */
public final class SmartReplyGeneratorFactory {

  private final PredictorModelManager modelManager;
  private final ExecutorSelector executors;
  private final zzmp eventLogger;

  public SmartReplyGeneratorFactory(
      PredictorModelManager modelManager, ExecutorSelector executors) {
    this.modelManager = modelManager;
    this.executors = executors;
    // Thick models log under smart-reply, and thin ones under play-services-mlkit-smart-reply.
    String eventCreatorModule = modelManager.isThickModel()
        ? "smart-reply" : "play-services-mlkit-smart-reply";
    eventLogger = zzna.zzb(eventCreatorModule);
  }

  public final SmartReplyGenerator createSmartReplyGenerator(SmartReplyGeneratorOptions options) {
    ExecutorSelector executors = this.executors;
    // An executor from the options takes precedence. Without one, the selector supplies its
    // default through getExecutorToUse(null).
    Executor executor = options.getExecutor();
    if (executor != null) {
      executors.getClass();
    } else {
      executor = (Executor) executors.getExecutorToUse(null);
    }

    // The generator always receives a null model language here, so the language comes only from
    // identification at request time.
    return new SmartReplyGeneratorImpl(
        modelManager,
        LanguageIdentification.getClient(
            new LanguageIdentificationOptions.Builder().setExecutor(executor).build()),
        eventLogger,
        /* modelLanguage= */ null,
        executor);
  }
}
