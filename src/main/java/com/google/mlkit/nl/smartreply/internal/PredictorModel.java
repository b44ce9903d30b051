package com.google.mlkit.nl.smartreply.internal;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.smartreply.SmartReplySuggestionResult;
import com.google.mlkit.nl.smartreply.TextMessage;

import java.util.List;

/** A reply model that {@link PredictorModelResource} loads, asks and releases. */
public interface PredictorModel {
  /** Loads the model; false when it could not be made ready. */
  boolean init() throws MlKitException;

  void release();

  /** Suggests replies to the conversation, oldest message first. */
  SmartReplySuggestionResult suggest(List<TextMessage> conversation, ReplyParams params);
}
