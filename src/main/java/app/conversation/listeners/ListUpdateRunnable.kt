/*
 * Applies a new conversation list to a ConversationsAdapter when run, with the mode picking how
 * selection is handled. The private constructor is reached through two others. One fixes mode 2,
 * which falls to the plain submit branch. The other passes its type through as the mode.
 */
package app.conversation.listeners

import com.android.messenger.color.core.base_simple.extensions.postRefreshMessages
import com.android.messenger.color.features.conversation.ConversationsAdapter
import java.util.ArrayList

class ListUpdateRunnable private constructor(val mode: Int, val items: List<*>, val fragment: ConversationsAdapter) : Runnable {
    constructor(fragment: ConversationsAdapter, items: List<*>) : this(2, items, fragment)
    constructor(items: ArrayList<*>, fragment: ConversationsAdapter, type: Int) : this(type, items, fragment)

    override fun run() {
        when (this.mode) {
            0 -> {
                val items = this.items
                val adapter: ConversationsAdapter = this.fragment

                // Checks whether any item's hashCode is in selectedIds. For example, selectedIds
                // {42} and an item hashing to 42 keep the action mode and submit the list. An
                // empty list makes any false, so it takes the else branch and ends the action
                // mode.
                if (items.any {
                    adapter.selectedIds.contains((it as ListItem).hashCode())
                }) {
                    adapter.submitConversations(items as List<ListItem>)

                    if (items.isEmpty()) {
                        postRefreshMessages()
                    }
                } else {
                    postRefreshMessages()
                    adapter.finishActionMode()
                }
            }
            // Follows the same steps as mode 0.
            1 -> {
                val contacts = this.items
                val adapter: ConversationsAdapter = this.fragment

                if (contacts.any {
                    adapter.selectedIds.contains((it as ListItem).hashCode())
                }) {
                    adapter.submitConversations(contacts as List<ListItem>)

                    if (contacts.isEmpty()) {
                        postRefreshMessages()
                    }
                } else {
                    postRefreshMessages()
                    adapter.finishActionMode()
                }
            }
            else -> {
                val adapter: ConversationsAdapter = this.fragment
                val newList = this.items
                adapter.submitConversations(newList as List<ListItem>)

                adapter.finishActionMode()
            }
        }
    }
}
