/*
 * Takes the spam adapter's items and passes their conversations to the fragment's
 * private-conversation handler.
 */
package com.android.messenger.color.features.conversation

import app.conversation.listeners.ConversationModel
import app.conversation.listeners.ListItem

class SpamAdapterSubmitPrivate(private val fragment: ConversationFragment) : (List<ListItem>) -> Unit {
    override operator fun invoke(p1: List<ListItem>) {
        // Other item types and null conversations are dropped here.
        ConversationFragment.submitPrivateConversations(fragment, p1.mapNotNull { (it as? ConversationModel)?.conversation })
    }
}
