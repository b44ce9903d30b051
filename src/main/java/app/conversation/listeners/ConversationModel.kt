/*
 * Wraps a Conversation as a ListItem built with 0.
 */
package app.conversation.listeners

import com.android.messenger.color.core.database.messages.entities.Conversation

data class ConversationModel(@JvmField val conversation: Conversation) : ListItem(0)
