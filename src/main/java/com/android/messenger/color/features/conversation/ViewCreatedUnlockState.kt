/*
 * Reacts to the unlock flag in three cases. When it is true, it resubmits the view model's current
 * inbox and spam lists and then loads the messenger. When it is false and app password protection
 * is on, it clears the conversations. When it is false and protection is off, it shows the same
 * lists without loading.
 */
package com.android.messenger.color.features.conversation

import com.android.messenger.color.core.base_simple.extensions.config
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper as HostContext

class ViewCreatedUnlockState(private val fragment: ConversationFragment) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(p1: Boolean) {
        if (p1) {
            // conversationsState.value is a pair whose first list goes to the inbox adapter and
            // whose second goes to the spam adapter.
            fragment.getOrCreateConversationsAdapter().submitList(fragment.conversationViewModel.conversationsState.value.first)
            fragment.getOrCreateConversationsSpamAdapter().submitList(fragment.conversationViewModel.conversationsState.value.second)
            // loadMessenger is called only in this branch, after both lists are submitted.
            fragment.conversationViewModel.loadMessenger(fragment.context as HostContext?)
        } else if (fragment.requireContext().config.isAppPasswordProtectionOn) {
            // Locked while password protection is on: drop the loaded conversations
            fragment.conversationViewModel.clearConversations()
        } else {
            // Without password protection, a locked state still shows the current lists unchanged.
            fragment.getOrCreateConversationsAdapter().submitList(fragment.conversationViewModel.conversationsState.value.first)
            fragment.getOrCreateConversationsSpamAdapter().submitList(fragment.conversationViewModel.conversationsState.value.second)
        }
    }
}
