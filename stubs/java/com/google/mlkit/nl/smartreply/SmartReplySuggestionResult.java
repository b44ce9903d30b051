// Stand-in for ML Kit Smart Reply (com.google.mlkit.nl.smartreply), which no registry here serves.
// It answers "no suggestions" (STATUS_NO_REPLY), as the offline model does while it isn't downloaded.
package com.google.mlkit.nl.smartreply;

import java.util.Collections;
import java.util.List;

/** Status of a suggestion request and the suggestions it produced. */
public class SmartReplySuggestionResult {
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_NOT_SUPPORTED_LANGUAGE = 1;
    public static final int STATUS_NO_REPLY = 2;

    private final List<SmartReplySuggestion> suggestions;
    private final int status;

    public SmartReplySuggestionResult(List<SmartReplySuggestion> suggestions, int status) {
        this.suggestions = suggestions;
        this.status = status;
    }

    /** A result without suggestions. */
    public SmartReplySuggestionResult(int status) {
        this(Collections.<SmartReplySuggestion>emptyList(), status);
    }

    public int getStatus() {
        return status;
    }

    public List<SmartReplySuggestion> getSuggestions() {
        return suggestions;
    }
}
