/*
 * Wraps a list of conversations in one result object, storing the given list reference itself.
 */
package app.conversation;

import java.util.ArrayList;

public final class ConversationListResult {
    public final ArrayList conversations;

    public ConversationListResult(ArrayList conversations) {
        this.conversations = conversations;
    }
}
