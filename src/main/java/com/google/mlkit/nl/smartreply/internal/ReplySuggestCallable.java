/*
 * Wraps one suggestion request as a Callable: call asks the given resource for replies to the
 * captured messages.
 */
package com.google.mlkit.nl.smartreply.internal;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.smartreply.SmartReplySuggestionResult;
import com.google.mlkit.nl.smartreply.TextMessage;

import java.util.List;
import java.util.concurrent.Callable;

/** Calls suggestion on a model. */
public final class ReplySuggestCallable implements Callable<SmartReplySuggestionResult> {
  public final PredictorModelResource model;
  public final List<TextMessage> messages;

  public ReplySuggestCallable(PredictorModelResource model, List<TextMessage> messages) {
    this.model = model;
    this.messages = messages;
  }

  @Override
  public final SmartReplySuggestionResult call() throws MlKitException {
    int reserved = SmartReplyGeneratorImpl.RESERVED;
    // Every call passes the same ReplyParams(3, null). The resource must already be loaded;
    // SmartReplyGeneratorImpl submits this callable through callAfterLoad.
    return model.suggest2(messages, new ReplyParams(3, null));
  }
}
