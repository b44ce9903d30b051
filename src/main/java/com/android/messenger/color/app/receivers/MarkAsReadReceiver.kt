package com.android.messenger.color.app.receivers

import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import androidx.core.app.NotificationManagerCompat
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

/**
 * The "Mark as read" action of a message notification: clears the thread's notification and marks
 * its messages read in the SMS provider and in the stored conversation.
 */
class MarkAsReadReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "com.android.messenger.color.app.action.mark_as_read") return
        val threadId = intent.getLongExtra("thread_id", 0L)
        // NotificationHelper posts each thread under threadId.hashCode().
        NotificationManagerCompat.from(context).cancel(threadId.hashCode())
        ensureBackgroundThread {
            markThreadRead(context, threadId)
        }
    }

    companion object {
        /**
         * Marks the unread SMS of [threadId] read and seen, and the stored conversation read.
         */
        fun markThreadRead(context: Context, threadId: Long) {
            val values = ContentValues().apply {
                put(Telephony.Sms.READ, 1)
                put(Telephony.Sms.SEEN, 1)
            }
            try {
                context.contentResolver.update(
                    Telephony.Sms.CONTENT_URI,
                    values,
                    "${Telephony.Sms.THREAD_ID} = ? AND ${Telephony.Sms.READ} = ?",
                    arrayOf(threadId.toString(), "0"),
                )
            } catch (e: Exception) {
                // Without write access (not the default SMS app) only the stored conversation changes.
            }
            MessagesDatabase.getInstance(context).ConversationsDao().markRead(threadId)
        }
    }
}
