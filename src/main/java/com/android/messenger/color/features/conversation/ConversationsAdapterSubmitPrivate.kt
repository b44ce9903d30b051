/*
 * Takes the inbox adapter's items and passes their conversations to the fragment's
 * private-conversation handler.
 */
package com.android.messenger.color.features.conversation

import app.conversation.listeners.ConversationModel
import app.conversation.listeners.ListItem

class ConversationsAdapterSubmitPrivate(private val fragment: ConversationFragment) : (List<ListItem>) -> Unit {
    override operator fun invoke(p1: List<ListItem>) {
        // Items that aren't ConversationModel, or whose conversation is null, are skipped by
        // mapNotNull.
        ConversationFragment.submitPrivateConversations(fragment, p1.mapNotNull { (it as? ConversationModel)?.conversation })
    }
}
