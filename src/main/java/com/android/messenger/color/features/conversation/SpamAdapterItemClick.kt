/*
 * Click handler for spam rows that opens the conversation through the same HomeViewModel path as
 * inbox rows; items that aren't a ConversationModel are ignored.
 */
package com.android.messenger.color.features.conversation

import com.android.messenger.color.features.home.HomeViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper as HostContext
import app.conversation.listeners.ConversationModel
import app.conversation.listeners.ListItem

class SpamAdapterItemClick(private val fragment: ConversationFragment) : (ListItem) -> Unit {
    override operator fun invoke(p1: ListItem) {
        (p1 as? ConversationModel)?.let {
            // The return exits invoke, so a model with a null conversation opens nothing.
            val conv = it.conversation ?: return
            (fragment.homeViewModel.value as HomeViewModel).openConversation(fragment.context as HostContext?, conv)
        }
    }
}
