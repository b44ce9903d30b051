package com.android.messenger.color.core.database.helper

import android.content.Context
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.utility.AppLog

/**
 * Deletes the scheduled messages of [threadId] whose send time has passed (they were sent or
 * missed). [messages] is the thread's list when the caller already has it, otherwise the stored
 * scheduled messages are read. A scheduled-only conversation left without messages is removed.
 */
fun Context.clearExpiredScheduledMessages(threadId: Long, messages: List<Message>? = null) {
    val database = MessagesDatabase.getInstance(this)
    try {
        val threadMessages = messages ?: database.MessagesDao().getScheduledThreadMessages(threadId)
        // Half a second of slack so a message due right now counts as expired.
        val now = System.currentTimeMillis() + 500L
        val expired = threadMessages.filter { it.isScheduled && it.millis() < now }
        expired.forEach { database.MessagesDao().delete(it.id) }
        if (threadMessages.size == expired.size) {
            val conversation = database.ConversationsDao().getConversationWithThreadId(threadId)
            if (conversation != null && conversation.isScheduled) {
                database.ConversationsDao().deleteThreadId(threadId)
            }
        }
    } catch (e: Exception) {
        AppLog.e("clearExpiredScheduledMessages: ", e)
    }
}
