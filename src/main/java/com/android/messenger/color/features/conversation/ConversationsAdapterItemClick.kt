/*
 * Click handler for inbox rows that opens a conversation through the fragment's HomeViewModel,
 * passing the fragment context cast to the Hilt wrapper type; rows that aren't a ConversationModel
 * are ignored.
 */
package com.android.messenger.color.features.conversation

import com.android.messenger.color.features.home.HomeViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper as HostContext
import app.conversation.listeners.ConversationModel
import app.conversation.listeners.ListItem

class ConversationsAdapterItemClick(private val fragment: ConversationFragment) : (ListItem) -> Unit {
    override operator fun invoke(p1: ListItem) {
        (p1 as? ConversationModel)?.let {
            // The return leaves invoke itself, so a model whose conversation is null does nothing.
            val conv = it.conversation ?: return
            (fragment.homeViewModel.value as HomeViewModel).openConversation(fragment.context as HostContext?, conv)
        }
    }
}
