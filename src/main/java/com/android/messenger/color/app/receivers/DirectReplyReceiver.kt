package com.android.messenger.color.app.receivers

import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Telephony
import android.telephony.SmsManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

/**
 * The inline "Reply" action of a message notification: sends the typed text as an SMS to the
 * thread's number on the default SIM, stores it in the sent box, marks the thread read and clears
 * its notification.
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
                val smsManager =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        context.getSystemService(SmsManager::class.java)!!
                    } else {
                        @Suppress("DEPRECATION")
                        SmsManager.getDefault()
                    }
                smsManager.sendMultipartTextMessage(address, null, smsManager.divideMessage(body), null, null)
                // The default SMS app writes its own sent messages to the provider.
                val values = ContentValues().apply {
                    put(Telephony.Sms.ADDRESS, address)
                    put(Telephony.Sms.BODY, body)
                    put(Telephony.Sms.DATE, System.currentTimeMillis())
                    put(Telephony.Sms.READ, 1)
                    put(Telephony.Sms.SEEN, 1)
                    if (threadId > 0) put(Telephony.Sms.THREAD_ID, threadId)
                }
                context.contentResolver.insert(Telephony.Sms.Sent.CONTENT_URI, values)
            } catch (e: Exception) {
                // A reply that can't be sent or stored is dropped; the thread still counts as read.
            }
            MarkAsReadReceiver.markThreadRead(context, threadId)
        }
    }
}
