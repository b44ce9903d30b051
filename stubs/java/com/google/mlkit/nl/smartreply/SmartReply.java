// Stand-in for ML Kit Smart Reply (com.google.mlkit.nl.smartreply), which no registry here serves.
// It answers "no suggestions" (STATUS_NO_REPLY), as the offline model does while it isn't downloaded.
package com.google.mlkit.nl.smartreply;

/** Entry point: hands out a generator that never has a suggestion. */
public class SmartReply {
    private SmartReply() {
    }

    public static SmartReplyGenerator getClient() {
        return new SmartReplyGenerator() {
            @Override
            public com.google.android.gms.tasks.Task<SmartReplySuggestionResult> suggestReplies(
                    java.util.List<TextMessage> textMessages) {
                return com.google.android.gms.tasks.Tasks.forResult(
                        new SmartReplySuggestionResult(SmartReplySuggestionResult.STATUS_NO_REPLY));
            }

            @Override
            public void close() {
            }
        };
    }
}
