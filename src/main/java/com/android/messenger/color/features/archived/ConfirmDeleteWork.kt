/*
 * Deletes the conversations selected in the archived list. Selection is stored as conversation
 * hash codes, so they are matched against the adapter's current list. Each matched thread is
 * deleted and its notification canceled. After that, all of them are removed from the adapter at
 * once.
 */
package com.android.messenger.color.features.archived

import com.android.messenger.color.core.database.helper.deleteConversation
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.utility.extensions.notificationManager

/** Deletes the selected conversations and cancels their notifications. */
internal class ConfirmDeleteWork(private val adapter: ArchivedConversationsAdapter) : () -> Unit {

    override fun invoke() {
        val selections = adapter.selectedIds
        // With nothing selected, nothing is deleted and the adapter is left unchanged.
        if (selections.isEmpty()) {
            return
        }

        val conversationsToDelete = ArrayList<Conversation>()
        for (conversation in adapter.differ.currentList) {
            // A conversation matches only if its hashCode still equals the value recorded when it
            // was selected.
            if (selections.contains(conversation.hashCode())) {
                conversationsToDelete.add(conversation)
            }
        }

        conversationsToDelete.forEach {
            adapter.activity.deleteConversation(threadId = it.threadId)
            // The notification id is the thread id's hash code.
            adapter.activity.notificationManager.cancel(it.threadId.hashCode())
        }

        adapter.removeConversations(conversationsToDelete)
    }
}
