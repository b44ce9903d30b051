package com.google.mlkit.nl.smartreply;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.tasks.Task;

import java.io.Closeable;
import java.util.List;

/** A closeable class that provides the smart reply suggestions. */
public interface SmartReplyGenerator extends Closeable, LifecycleObserver, OptionalModuleApi {
  /**
   * Asynchronously generate suggested replies for the given conversation.
   *
   * <p>In a conversation, the suggested replies are from the local user. So the last message in
   * conversation should not be from the local user.
   *
   * <p>There are cases listed that the {@link Task} may be resolved with {@link
   * SmartReplySuggestionResult}:
   *
   * <ul>
   *   <li>{@link SmartReplySuggestionResult#STATUS_NOT_SUPPORTED_LANGUAGE}
   *   <li>{@link SmartReplySuggestionResult#STATUS_NO_REPLY}
   * </ul>
   *
   * @param messages conversation history
   */
  @NonNull
  Task<SmartReplySuggestionResult> suggestReplies(@NonNull List<TextMessage> messages);

  /** Close the generator to release resources and have it done with its predictions. */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  @Override
  void close();
}
