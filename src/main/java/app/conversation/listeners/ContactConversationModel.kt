/*
 * Wraps a Conversation as a DiffItem; conversation holds the same reference as
 * contactConversation. Equality and hashing use the whole Conversation, while both diff checks
 * compare only threadId, so two models for the same thread match in a diff even when other
 * conversation fields differ.
 */
package app.conversation.listeners

import com.android.messenger.color.core.database.messages.entities.Conversation
import ads2.ListItem as DiffItem

class ContactConversationModel(val contactConversation: Conversation) : DiffItem {
    val conversation = contactConversation

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactConversationModel) return false

        return conversation == other.conversation
    }

    override fun hashCode(): Int {
        var result = conversation.hashCode()
        // Adding 0.hashCode(), which is 0, leaves the conversation's hash unchanged, so the hash
        // stays consistent with equals.
        result = 0.hashCode() + result
        return result
    }

    override fun isContentSameWith(other: DiffItem): Boolean {
        if (other !is ContactConversationModel) return false
        return other.contactConversation.threadId == contactConversation.threadId
    }

    override fun isSameWith(other: DiffItem): Boolean {
        if (other !is ContactConversationModel) return false
        return other.contactConversation.threadId == contactConversation.threadId
    }

    override fun toString(): String {
        return "ConversationModel(contact=$conversation)"
    }
}
