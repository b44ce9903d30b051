package com.android.messenger.color.features.conversation

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.conversation.binding.ConversationItemBinding
import app.conversation.listeners.ConversationModel
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

/**
 * Click handling for a conversation row in the list that also holds ads.
 */
internal class ConversationsAdsViewHolder(private val adapter: ConversationsAdsAdapter, private val binding: ConversationItemBinding) : RecyclerView.ViewHolder(binding.frame as FrameLayout) {

    fun viewClicked(item: ConversationModel) {
        val differ = adapter.differ
        // While the drag callback is enabled, taps toggle selection instead of opening the
        // conversation.
        val selectable = adapter.dragCallback.enabled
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
