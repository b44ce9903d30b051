package com.android.messenger.color.features.conversation

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.conversation.listeners.ConversationModel
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import databinding.ItemConversationBinding

/**
 * Click handling for a conversation row in the list that also holds ads.
 */
class ConversationsAdsViewHolder(val adapter: ConversationsAdsAdapter, val binding: ItemConversationBinding) : RecyclerView.ViewHolder(binding.frame as FrameLayout) {

    fun viewClicked(item: ConversationModel) {
        val differ = adapter
        // While the drag callback is enabled, taps toggle selection instead of opening the
        // conversation.
        val selectable = adapter.actionModeCallback.isActive
        if (!selectable) {
            adapter.onConversationClick(item)
            val position = this.bindingAdapterPosition
            // bindingAdapterPosition can be -1 or past the end while the list is changing, so it
            // is bounds-checked before indexing.
            if (position < differ.currentList.size && position >= 0) {
                val clicked = differ.currentList[position]
                // Ad rows share the list, so only ConversationModel items start the background
                // task.
                if (clicked is ConversationModel) {
                    ensureBackgroundThread(ConversationClickTask(adapter, clicked, position))
                }
            }
        } else {
            val position = this.bindingAdapterPosition
            if (position < differ.currentList.size && position >= 0) {
                val selectedIds = adapter.selectedIds
                val currentList = differ.currentList
                val conv = currentList.getOrNull(position)
                // Selection is keyed by the item's hashCode; a tap flips the current state.
                adapter.setItemSelected(position, !selectedIds.contains(conv?.hashCode()), true)
            }
        }

        // Every tap clears the anchor, in both modes.
        adapter.anchorPosition = -1
    }
}

/**
 * Background work after a conversation row is tapped: the thread is marked read in the
 * conversations table and, when the row showed it unread, the row is replaced on the UI thread
 * by a read copy (the action mode is closed first). [position] is where the row was when tapped.
 */
class ConversationClickTask(
    private val adapter: ConversationsAdapter,
    private val item: ConversationModel,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        val conversation = item.conversation
        MessagesDatabase.getInstance(adapter.activity).ConversationsDao().markRead(conversation.threadId)
        if (!conversation.read) {
            val readItem = ConversationModel(conversation.copy(read = true))
            adapter.activity.runOnUiThread {
                adapter.finishActionMode()
                val itemList = adapter.currentList.toMutableList()
                val index = itemList.indexOf(item)
                if (index >= 0) itemList[index] = readItem
                adapter.submitConversations(itemList)
            }
        }
    }
}
