package com.android.messenger.color.features.conversation

import com.android.messenger.color.core.base_simple.extensions.postRefreshMessages
import com.android.messenger.color.core.database.helper.conversationsDB
import com.android.messenger.color.core.database.helper.emptyMessagesRecycleBinForConversation
import com.android.messenger.color.core.database.helper.restoreAllMessagesFromRecycleBinForConversation
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

// The recycle bin's confirmed actions; each runs its database work off the main thread.

private fun RecycleBinConversationsAdapter.selectedConversations(): ArrayList<Conversation> =
    ArrayList(currentList.filter { selectedKeys.contains(it.hashCode()) })

/** Takes the selected conversations' messages out of the bin, back into the conversation list. */
class AskConfirmRestore(private val adapter: RecycleBinConversationsAdapter) : () -> Unit {
    override fun invoke() {
        val conversations = adapter.selectedConversations()
        ensureBackgroundThread {
            conversations.forEach { adapter.activity.restoreAllMessagesFromRecycleBinForConversation(it.threadId) }
            adapter.removeItemsAndRefresh(conversations)
            // The reload sets the empty text and the menu, as the bin is now without them.
            (adapter.activity as RecycleBinConversationsActivity).loadRecycleBinConversations()
            postRefreshMessages()
        }
        adapter.finishActionMode()
    }
}

/** Deletes the selected conversations' binned messages for good. */
class AskConfirmDelete(private val adapter: RecycleBinConversationsAdapter) : () -> Unit {
    override fun invoke() {
        val conversations = adapter.selectedConversations()
        ensureBackgroundThread {
            conversations.forEach { adapter.activity.emptyMessagesRecycleBinForConversation(it.threadId) }
            adapter.removeItemsAndRefresh(conversations)
            // The reload sets the empty text and the menu, as the bin is now without them.
            (adapter.activity as RecycleBinConversationsActivity).loadRecycleBinConversations()
            postRefreshMessages()
        }
        adapter.finishActionMode()
    }
}

/** Empties the whole bin: every binned message is deleted for good, then the list reloads. */
class RemoveAllCallback(private val activity: RecycleBinConversationsActivity) : () -> Unit {
    override fun invoke() {
        ensureBackgroundThread {
            activity.conversationsDB.getAllWithMessagesInRecycleBin().forEach {
                activity.emptyMessagesRecycleBinForConversation(it.threadId)
            }
            activity.loadRecycleBinConversations()
            postRefreshMessages()
        }
    }
}
