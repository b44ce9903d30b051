// Stand-in for ML Kit Smart Reply (com.google.mlkit.nl.smartreply), which no registry here serves.
// It answers "no suggestions" (STATUS_NO_REPLY), as the offline model does while it isn't downloaded.
package com.google.mlkit.nl.smartreply;

/** One suggested reply text with its score. */
public class SmartReplySuggestion {
    private final String text;
    private final float score;

    public SmartReplySuggestion(String text, float score) {
        this.text = text;
        this.score = score;
    }

    public String getText() {
        return text;
    }

    public final float getScore() {
        return score;
    }
}
