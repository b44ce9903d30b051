/*
 * Takes the inbox adapter's item list and hands the fragment only the conversations held by
 * ConversationModel items.
 */
package com.android.messenger.color.features.conversation

import app.conversation.listeners.ConversationModel
import app.conversation.listeners.ListItem

class ConversationsAdapterSubmitData(private val fragment: ConversationFragment) : (List<ListItem>) -> Unit {
    override operator fun invoke(p1: List<ListItem>) {
        // mapNotNull drops other item types and models with a null conversation, so an empty input
        // gives an empty list.
        ConversationFragment.submitDataUpdateConversations(fragment, p1.mapNotNull { (it as? ConversationModel)?.conversation })
    }
}
