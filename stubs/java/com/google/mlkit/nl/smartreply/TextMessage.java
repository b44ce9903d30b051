// Stand-in for ML Kit Smart Reply (com.google.mlkit.nl.smartreply), which no registry here serves.
// It answers "no suggestions" (STATUS_NO_REPLY), as the offline model does while it isn't downloaded.
package com.google.mlkit.nl.smartreply;

/** One message of the conversation passed to SmartReplyGenerator.suggestReplies. */
public class TextMessage {
    private final String messageText;
    private final long timestampMillis;

    private TextMessage(String messageText, long timestampMillis) {
        this.messageText = messageText;
        this.timestampMillis = timestampMillis;
    }

    /** A message written by the user of this device. */
    public static TextMessage createForLocalUser(String messageText, long timestampMillis) {
        return new TextMessage(messageText, timestampMillis);
    }

    public String getMessageText() {
        return messageText;
    }

    public long getTimestampMillis() {
        return timestampMillis;
    }
}
