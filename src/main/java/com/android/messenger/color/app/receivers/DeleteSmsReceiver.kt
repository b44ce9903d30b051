package com.android.messenger.color.app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import androidx.core.app.NotificationManagerCompat
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

/**
 * The "Delete" action that notifications of short-code senders carry: clears the thread's
 * notification, deletes the message from the SMS provider and the stored messages, and marks the
 * thread read.
 */
class DeleteSmsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val threadId = intent.getLongExtra("thread_id", 0L)
        val messageId = intent.getLongExtra("message_id", 0L)
        // NotificationHelper posts each thread under threadId.hashCode().
        NotificationManagerCompat.from(context).cancel(threadId.hashCode())
        ensureBackgroundThread {
            MarkAsReadReceiver.markThreadRead(context, threadId)
            try {
                context.contentResolver.delete(
                    Telephony.Sms.CONTENT_URI,
                    "${Telephony.Sms._ID} = ?",
                    arrayOf(messageId.toString()),
                )
            } catch (e: Exception) {
                // Without write access (not the default SMS app) only the stored copy is removed.
            }
            MessagesDatabase.getInstance(context).MessagesDao().delete(messageId)
        }
    }
}
