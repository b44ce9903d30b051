// Stand-in for ML Kit Smart Reply (com.google.mlkit.nl.smartreply), which no registry here serves.
// It answers "no suggestions" (STATUS_NO_REPLY), as the offline model does while it isn't downloaded.
package com.google.mlkit.nl.smartreply;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;
import java.util.List;

/** Suggests replies to a conversation; close() releases it. */
public interface SmartReplyGenerator extends Closeable {
    Task<SmartReplySuggestionResult> suggestReplies(List<TextMessage> textMessages);

    @Override
    void close();
}
