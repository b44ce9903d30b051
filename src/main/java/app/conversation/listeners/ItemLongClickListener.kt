/*
 * Handles long presses on list rows, branching on kind: 1 for contact rows, 0 for conversation
 * rows, and anything else for action rows. With selectionMode set, a long press starts the action
 * mode if it is not already active, selects the row, and starts drag-selection from it. If an
 * earlier anchor exists, it also selects every position between that anchor and the row, then
 * makes the row the new anchor. Without selectionMode, a long press acts as a plain click.
 */
package app.conversation.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapters.ActionViewHolder
import adapters.ContactViewHolder
import com.android.messenger.color.features.conversation.ConversationsAdsViewHolder

/**
 * owner is always a RecyclerView.ViewHolder, but each branch casts it to its own holder type, so
 * kind must match the holder passed in.
 */
class ItemLongClickListener(val selectionMode: Boolean, val owner: RecyclerView.ViewHolder, val payload: Any?, val kind: Int) : View.OnLongClickListener {

    /**
     * The conversation-row shortcut fixes kind 0 with selection mode on.
     */
    constructor(holder: ConversationsAdsViewHolder, conversation: ConversationModel) : this(true, holder, conversation, 0)

    override fun onLongClick(view: View): Boolean {
        when (kind) {
            1 -> {
                val holder = owner as ContactViewHolder
                val contact = payload!!
                if (selectionMode) {
                    val adapterPosition = holder.adapterPosition
                    // This local shadows the Boolean property and refers to the holder's own
                    // selection object.
                    val selectionMode = holder.selectionMode
                    val dragCallback = selectionMode.dragCallback
                    if (!dragCallback.isActive) {
                        selectionMode.activity.startActionMode(dragCallback)
                    }
                    selectionMode.setItemSelected(adapterPosition, true, true)
                    selectionMode.recyclerView.setDragSelectActive(adapterPosition)
                    // select the whole range between the previous anchor and this item
                    if (selectionMode.anchorSelectedItem != -1) {
                        // The range is inclusive of both ends. With anchor 2 and item 5 it selects
                        // 2, 3, 4 and 5; with anchor 7 and item 4 it selects 4 through 7.
                        var min = Math.min(selectionMode.anchorSelectedItem, adapterPosition)
                        val max = Math.max(selectionMode.anchorSelectedItem, adapterPosition)
                        if (min <= max) {
                            while (true) {
                                selectionMode.setItemSelected(min, true, false)
                                if (min != max) {
                                    min += 1
                                } else {
                                    break
                                }
                            }
                        }
                        // The counter is refreshed once, after the whole range has been selected,
                        // rather than once per item.
                        selectionMode.updateCounter()
                    }
                    // The new anchor makes the next long press select a range starting from this
                    // row.
                    selectionMode.anchorSelectedItem = adapterPosition
                } else {
                    holder.handleClick(contact)
                }
            }

            0 -> {
                val holder = owner as ConversationsAdsViewHolder
                val conversation = payload as ConversationModel
                if (selectionMode) {
                    // The conversation branch uses bindingAdapterPosition, whereas the contact
                    // branch uses adapterPosition.
                    val adapterPosition = holder.bindingAdapterPosition
                    val adapter = holder.adapter
                    val dragCallback = adapter.actionModeCallback
                    if (!dragCallback.isActive) {
                        adapter.activity.startActionMode(dragCallback)
                    }
                    adapter.activity.pushActionEvent(
                        "long_click",
                        "btn_messenger_options"
                    )
                    adapter.setItemSelected(adapterPosition, true, true)
                    adapter.recyclerView.setDragSelectActive(adapterPosition)
                    // select the whole range between the previous anchor and this item
                    if (adapter.anchorPosition != -1) {
                        var min = Math.min(adapter.anchorPosition, adapterPosition)
                        val max = Math.max(adapter.anchorPosition, adapterPosition)
                        if (min <= max) {
                            while (true) {
                                adapter.setItemSelected(min, true, false)
                                if (min != max) {
                                    min += 1
                                } else {
                                    break
                                }
                            }
                        }
                        adapter.updateCounter()
                    }
                    adapter.anchorPosition = adapterPosition
                } else {
                    holder.viewClicked(conversation);
                }
            }

            else -> {
                val holder = owner as ActionViewHolder
                val item = payload
                if (selectionMode) {
                    // In selection mode, action rows hand the long press to the holder rather than
                    // selecting a range here.
                    holder.handleLongClick();
                } else {
                    holder.handleClick(item)
                }
            }
        }

        // Returning true tells Android the long press was consumed.
        return true
    }

}
