package com.android.messenger.color.app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.SubscriptionManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import com.android.messenger.color.app.messaging.sendMessageCompat
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

/**
 * The inline "Reply" action of a message notification: sends the typed text as an SMS to the
 * thread's number on the default SMS SIM, stores it in the sent box, marks the thread read and
 * clears its notification.
 */
class DirectReplyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val address = intent.getStringExtra("thread_number") ?: return
        val threadId = intent.getLongExtra("thread_id", 0L)
        // The result key is the one NotificationHelper gives the reply's RemoteInput.
        val body = RemoteInput.getResultsFromIntent(intent)
            ?.getCharSequence("com.android.messenger.color.app.action.reply")
            ?.toString()
        if (body.isNullOrEmpty()) return
        // NotificationHelper posts each thread under threadId.hashCode().
        NotificationManagerCompat.from(context).cancel(threadId.hashCode())
        ensureBackgroundThread {
            try {
                // The app's own send path, which also writes the reply to the provider's sent box.
                context.sendMessageCompat(body, listOf(address), SubscriptionManager.getDefaultSmsSubscriptionId(), emptyList())
            } catch (e: Exception) {
                // A reply that can't be sent or stored is dropped; the thread still counts as read.
            }
            MarkAsReadReceiver.markThreadRead(context, threadId)
        }
    }
}
