package com.google.mlkit.nl.smartreply;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One message of the conversation passed to {@link SmartReplyGenerator#suggestReplies}: its text,
 * when it was sent, and who sent it.
 */
public class TextMessage {
  private final String messageText;
  private final long timestampMillis;
  @Nullable private final String userId;
  private final boolean isLocalUser;

  private TextMessage(
      String messageText, long timestampMillis, @Nullable String userId, boolean isLocalUser) {
    this.messageText = messageText;
    this.timestampMillis = timestampMillis;
    this.userId = userId;
    this.isLocalUser = isLocalUser;
  }

  /** A message written by the user of this device. */
  @NonNull
  public static TextMessage createForLocalUser(@NonNull String messageText, long timestampMillis) {
    return new TextMessage(messageText, timestampMillis, null, true);
  }

  /** A message received from another user, named by userId. */
  @NonNull
  public static TextMessage createForRemoteUser(
      @NonNull String messageText, long timestampMillis, @NonNull String userId) {
    return new TextMessage(messageText, timestampMillis, userId, false);
  }

  @NonNull
  public String getMessageText() {
    return messageText;
  }

  public long getTimestampMillis() {
    return timestampMillis;
  }

  /** The sender's id; null for the local user. */
  @Nullable
  public String getUserId() {
    return userId;
  }

  public boolean isLocalUser() {
    return isLocalUser;
  }
}
