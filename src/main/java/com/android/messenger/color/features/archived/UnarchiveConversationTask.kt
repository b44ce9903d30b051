/*
 * Takes the selected conversations out of the archive. It finds them by matching hash codes in the
 * adapter's current list, sets each one's archived status to false, and then removes them from the
 * adapter's list.
 */
package com.android.messenger.color.features.archived

import com.android.messenger.color.core.base_simple.extensions.updateConversationArchivedStatus
import com.android.messenger.color.core.database.messages.entities.Conversation

/** Moves the selected conversations out of the archive. */
internal class UnarchiveConversationTask(private val adapter: ArchivedConversationsAdapter) : () -> Unit {

    override fun invoke() {
        val selectedConversations = ArrayList<Conversation>()
        for (conversation in adapter.differ.currentList) {
            // selectedIds holds hash codes, so a conversation whose hashCode has changed since
            // selection is skipped.
            if (adapter.selectedIds.contains(conversation.hashCode())) {
                selectedConversations.add(conversation)
            }
        }

        selectedConversations.forEach { conversation ->
            adapter.activity.updateConversationArchivedStatus(
                threadId = conversation.threadId,
                isArchived = false
            )
        }

        // With an empty selection, this is called with an empty list.
        adapter.removeConversations(conversationsToRemove = selectedConversations)
    }
}
