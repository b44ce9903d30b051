package com.android.messenger.color.app.messaging

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Telephony
import android.telephony.SmsManager
import android.telephony.SmsMessage
import androidx.core.app.AlarmManagerCompat
import com.android.messenger.color.core.common.configs.getSharedPrefs
import com.android.messenger.color.core.database.helper.getThreadIds
import com.android.messenger.color.core.database.messages.entities.Attachment
import com.android.messenger.color.core.database.messages.entities.Message

/**
 * True for an alphanumeric sender id (e.g. "BANK"): such senders can't be replied to, so they get no
 * reply action and no bubble.
 */
fun isShortCodeWithLetters(address: String): Boolean = address.any { it.isLetter() }

/** Extras of the scheduled-send broadcast (see [ScheduledMessageReceiver]). */
const val SCHEDULED_MESSAGE_ID = "schedule_message_id"
const val SCHEDULED_THREAD_ID = "thread_id"

/**
 * True when [text] takes more SMS parts than a single message and the "send long messages as MMS"
 * preference is on.
 */
fun Context.isLongMmsMessage(text: String): Boolean {
    val parts = SmsMessage.calculateLength(text, false)[0]
    return parts > 1 && getSharedPrefs().getBoolean("send_long_message_mms", false)
}

private fun Context.smsManagerFor(subId: Int?): SmsManager {
    val manager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        getSystemService(SmsManager::class.java)!!
    } else {
        @Suppress("DEPRECATION")
        SmsManager.getDefault()
    }
    return if (subId != null && subId >= 0) manager.createForSubscriptionId(subId) else manager
}

/**
 * Sends [text] to every address as SMS on subscription [subId] (null or -1: the default SIM) and,
 * as the default SMS app must, writes each sent message to the provider's sent box in the thread
 * of [addresses]. [messageId] is the provider row of a failed message being resent: that row is
 * marked sent instead of a new one being written. No MMS encoder is in the build, so a send with
 * [attachments] fails with an exception, which the callers report.
 */
fun Context.sendMessageCompat(
    text: String,
    addresses: List<String>,
    subId: Int?,
    attachments: List<Attachment>,
    messageId: Long? = null
) {
    if (attachments.isNotEmpty()) {
        throw UnsupportedOperationException("MMS sending is not available")
    }
    val smsManager = smsManagerFor(subId)
    val threadId = getThreadIds(addresses.toSet())
    for (address in addresses) {
        smsManager.sendMultipartTextMessage(address, null, smsManager.divideMessage(text), null, null)
        val values = ContentValues().apply {
            put(Telephony.Sms.ADDRESS, address)
            put(Telephony.Sms.BODY, text)
            put(Telephony.Sms.DATE, System.currentTimeMillis())
            put(Telephony.Sms.READ, 1)
            put(Telephony.Sms.SEEN, 1)
            put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_SENT)
            if (subId != null) put(Telephony.Sms.SUBSCRIPTION_ID, subId)
            if (threadId > 0) put(Telephony.Sms.THREAD_ID, threadId)
        }
        if (messageId != null) {
            contentResolver.update(Telephony.Sms.CONTENT_URI, values, "${Telephony.Sms._ID} = ?", arrayOf(messageId.toString()))
        } else {
            contentResolver.insert(Telephony.Sms.Sent.CONTENT_URI, values)
        }
    }
}

private fun Context.scheduleSendPendingIntent(messageId: Long, threadId: Long): PendingIntent {
    val intent = Intent(this, ScheduledMessageReceiver::class.java)
        .putExtra(SCHEDULED_MESSAGE_ID, messageId)
        .putExtra(SCHEDULED_THREAD_ID, threadId)
    val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    return PendingIntent.getBroadcast(this, messageId.toInt(), intent, flags)
}

/** Sets an exact alarm at the message's time that hands it to [ScheduledMessageReceiver]. */
fun Context.scheduleMessage(message: Message) {
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    AlarmManagerCompat.setExactAndAllowWhileIdle(
        alarmManager,
        AlarmManager.RTC_WAKEUP,
        message.millis(),
        scheduleSendPendingIntent(message.id, message.threadId)
    )
}

/** Cancels the alarm of the scheduled message [messageId]; the request code is the id alone. */
fun Context.cancelScheduleSendPendingIntent(messageId: Long) {
    val intent = Intent(this, ScheduledMessageReceiver::class.java)
    val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    val pendingIntent = PendingIntent.getBroadcast(this, messageId.toInt(), intent, flags)
    (getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingIntent)
    pendingIntent.cancel()
}
