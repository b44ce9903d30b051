/*
 * Pairs an int state with a Conversation; the no-argument constructor gives state 1 and a null
 * conversation, so readers must allow for null.
 */
package app.conversation;

import com.android.messenger.color.core.database.messages.entities.Conversation;

public final class ConversationUpdate {
    public final Conversation conversation;
    public final int state;

    public ConversationUpdate() {
        this(1, null);
    }

    public ConversationUpdate(int state, Conversation conversation) {
        this.state = state;
        this.conversation = conversation;
    }
}
