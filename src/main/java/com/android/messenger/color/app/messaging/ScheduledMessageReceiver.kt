package com.android.messenger.color.app.messaging

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.android.messenger.color.core.database.helper.getMessagesDao
import com.android.messenger.color.core.models.helper.getAddresses
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

/**
 * Fires at a scheduled message's time (set by [scheduleMessage]): sends the stored message and
 * removes its scheduled copy, whether or not the send succeeds.
 */
class ScheduledMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val messageId = intent.getLongExtra(SCHEDULED_MESSAGE_ID, 0L)
        val threadId = intent.getLongExtra(SCHEDULED_THREAD_ID, 0L)
        val pending = goAsync()
        ensureBackgroundThread {
            try {
                val dao = context.getMessagesDao()
                val message = dao.getScheduledThreadMessages(threadId).firstOrNull { it.id == messageId }
                if (message != null) {
                    try {
                        context.sendMessageCompat(
                            message.body,
                            message.participants.getAddresses(),
                            message.subscriptionId,
                            message.attachment?.attachments ?: emptyList()
                        )
                    } finally {
                        dao.delete(messageId)
                    }
                }
            } catch (e: Exception) {
                // A scheduled message that can't be sent is dropped with its alarm.
            } finally {
                pending.finish()
            }
        }
    }
}
