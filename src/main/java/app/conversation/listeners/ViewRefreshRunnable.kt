/*
 * Runs one of two adapter updates: mode 0 refreshes messages and ends the action mode. Any other
 * mode redraws every row.
 */
package app.conversation.listeners

import com.android.messenger.color.core.base_simple.extensions.postRefreshMessages
import com.android.messenger.color.features.conversation.ConversationsAdapter

class ViewRefreshRunnable(val adapter: ConversationsAdapter, val mode: Int) : Runnable {
    override fun run() {
        when (this.mode) {
            0 -> {
                postRefreshMessages()
                adapter.finishActionMode()
            }
            else -> {
                adapter.notifyDataSetChanged()
            }
        }
    }
}
