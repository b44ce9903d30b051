package com.google.mlkit.nl.smartreply;

import androidx.annotation.NonNull;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.nl.smartreply.internal.SmartReplyGeneratorFactory;

/**
 * Entry-point for smart reply suggestions for conversations.
 *
 * <p>Using this class by:
 *
 * <ol>
 *   <li>Instantiate {@link SmartReplyGeneratorOptions}.
 *   <li>Create {@link SmartReplyGenerator} object.
 *   <li>Add the conversation to {@link SmartReplyGenerator} for suggestions in an asynchronous way.
 * </ol>
 *
 */
public class SmartReply {

  /**
   * Get a {@link SmartReplyGenerator} instance with {@link
   * SmartReplyGeneratorOptions#DEFAULT_OPTIONS}.
   */
  @NonNull
  public static SmartReplyGenerator getClient() {
    // Same as getClient(DEFAULT_OPTIONS), so the generator runs with no custom executor.
    return MlKitContext.getInstance().get(SmartReplyGeneratorFactory.class)
        .createSmartReplyGenerator(SmartReplyGeneratorOptions.DEFAULT_OPTIONS);
  }

  /** Get a {@link SmartReplyGenerator} instance with {@link SmartReplyGeneratorOptions}. */
  @NonNull
  public static SmartReplyGenerator getClient(@NonNull SmartReplyGeneratorOptions options) {
    // Every call asks the shared zzg component for a generator built from these options.
    return MlKitContext.getInstance().get(SmartReplyGeneratorFactory.class).createSmartReplyGenerator(options);
  }

  /** Static class, avoid calling constructor. */
  private SmartReply() {}
}
