/*
 * Loads messages for the fragment's thread and prepends the ones not already held. It then
 * rebuilds the thread items and, on the UI thread, submits them to the adapter with a loading item
 * added.
 */
package com.android.messenger.color.features.thread

import androidx.fragment.app.FragmentActivity
import com.android.messenger.color.core.database.helper.getMessages
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.ui.extensions.runOnUiThread

class FetchNextMessages(
    private val activity: FragmentActivity,
    private val fragment: ThreadFragment,
    private val message: Message,
) : () -> Unit {
    override fun invoke() {
        // scrollTargetPosition serves as the query limit, and scheduled messages are included.
        // Rows already in fragment.messages are dropped by equality.
        activity.getMessages(
            threadId = fragment.threadId,
            limit = fragment.scrollTargetPosition,
            includeScheduledMessages = true
        ).filter {
            !fragment.messages.contains(it)
        }.also { sortedList ->
            fragment.messages.addAll(0, sortedList)
            // If every returned row was already held, the list is empty and allMessagesLoaded
            // becomes true.
            fragment.allMessagesLoaded = sortedList.isEmpty()

            fragment.threadItems = fragment.buildThreadItems()
        }

        fragment.runOnUiThread {
            // The fragment may have been detached while the query ran, so the UI step stops there.
            if (fragment.isDetached
                || fragment.activity == null
            ) {
                return@runOnUiThread
            }

            if (fragment.getOrCreateThreadAdapter() != null)
                fragment.getOrCreateThreadAdapter()!!.submitList(
                    message.addLoadingItemTo(
                        messages = ArrayList(fragment.threadItems)
                    )
                )
        }
    }
}
