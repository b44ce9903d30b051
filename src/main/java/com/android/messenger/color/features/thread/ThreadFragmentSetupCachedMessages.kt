/*
 * Builds the fragment's message list on a background thread. It does nothing when the fragment has
 * no activity. The list is stored on the fragment and pruned in place. Participants and the
 * adapter are set up from that list before the UI task is posted.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.database.helper.clearExpiredScheduledMessages
import com.android.messenger.color.core.database.helper.messagesDB
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.ui.extensions.runOnUiThread

/**
 * Фоновое тело для ThreadFragment.setupCachedMessages(): загружает сообщения
 * из локальной БД, убирает просроченные запланированные, ограничивает список
 * 30 сообщениями, затем настраивает адаптер с полученными данными.
 */
internal class ThreadFragmentSetupCachedMessages(
    private val fragment: ThreadFragment,
) : () -> Unit {
    override fun invoke() {
        val threadFragment = this@ThreadFragmentSetupCachedMessages.fragment
        val activity = threadFragment.activity
        if (activity != null) {
            // Any load failure leaves an empty list instead of ending the task.
            val contextMessages = try {
                // The recycle bin view has priority. When the recycle bin is enabled, recycled
                // messages are excluded. Otherwise every thread message is loaded.
                val temp = if (threadFragment.isRecycleBin) {
                    activity.messagesDB.getThreadMessagesFromRecycleBin(threadFragment.threadId)
                } else if (threadFragment.config.useRecycleBin) {
                    activity.messagesDB.getNonRecycledThreadMessages(threadFragment.threadId)
                } else {
                    activity.messagesDB.getThreadMessages(threadFragment.threadId)
                }
                ArrayList(temp)
            } catch (e: Exception) {
                ArrayList<Message>()
            }
            threadFragment.messages = contextMessages

            // The database cleanup gets the same list that is pruned below. The in-memory removal
            // does not depend on the cleanup changing it.
            activity.clearExpiredScheduledMessages(threadFragment.threadId, contextMessages)

            threadFragment.messages.removeAll(ThreadFragmentCachedMessagesFilter)
            // Sorting comes before trimming, so the cut applies to time order.
            threadFragment.sortMessagesById()
            // For example, 45 messages keep the last 30, at indices 15 to 44.
            if (threadFragment.messages.size > 30) {
                val lastBatch = threadFragment.messages.takeLast(30)
                threadFragment.messages = ArrayList(lastBatch)
            }

            // Participants are loaded before setupAdapter, which runs after the list is final.
            ThreadFragment.loadParticipants(threadFragment)
            threadFragment.setupAdapter()
            threadFragment.runOnUiThread(ThreadFragmentUiTask(threadFragment, activity, 2))
        }
    }
}
