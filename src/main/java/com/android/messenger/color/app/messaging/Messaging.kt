package com.android.messenger.color.app.messaging

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.android.messenger.color.core.utility.extensions.getMyFileUri
import java.io.ByteArrayOutputStream
import java.io.File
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
 * Whether a message goes as MMS: it has attachments, or it goes to a group while "send group
 * messages as MMS" is on, or it is a long text while "send long messages as MMS" is on.
 */
fun Context.shouldSendAsMms(text: String, addresses: List<String>, attachments: List<Attachment>): Boolean =
    attachments.isNotEmpty() || isLongMmsMessage(text) ||
        addresses.size > 1 && getSharedPrefs().getBoolean("send_group_message_mms", false)

/**
 * Sends [text] on subscription [subId] (null or -1: the default SIM) and, as the default SMS app
 * must, writes what is sent to the provider's outbox in the thread of [addresses]; the phone's answer
 * ([SentStatusReceiver]) marks the row sent or failed. An SMS goes to each address; an MMS (see
 * [shouldSendAsMms]) goes once to all of them with [attachments]. [messageId] is the provider row
 * of a failed SMS being resent: that row goes back to the outbox instead of a new one being written.
 */
fun Context.sendMessageCompat(
    text: String,
    addresses: List<String>,
    subId: Int?,
    attachments: List<Attachment>,
    messageId: Long? = null
) {
    val smsManager = smsManagerFor(subId)
    val threadId = getThreadIds(addresses.toSet())
    if (shouldSendAsMms(text, addresses, attachments)) {
        sendMms(smsManager, text, addresses, attachments, subId, threadId)
        return
    }
    for (address in addresses) {
        val values = ContentValues().apply {
            put(Telephony.Sms.ADDRESS, address)
            put(Telephony.Sms.BODY, text)
            put(Telephony.Sms.DATE, System.currentTimeMillis())
            put(Telephony.Sms.READ, 1)
            put(Telephony.Sms.SEEN, 1)
            put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_OUTBOX)
            if (subId != null) put(Telephony.Sms.SUBSCRIPTION_ID, subId)
            if (threadId > 0) put(Telephony.Sms.THREAD_ID, threadId)
        }
        val row = if (messageId != null) {
            contentResolver.update(Telephony.Sms.CONTENT_URI, values, "${Telephony.Sms._ID} = ?", arrayOf(messageId.toString()))
            ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, messageId)
        } else {
            contentResolver.insert(Telephony.Sms.Outbox.CONTENT_URI, values)
        }
        val parts = smsManager.divideMessage(text)
        smsManager.sendMultipartTextMessage(address, null, parts, ArrayList(parts.map { sentIntent(row) }), null)
    }
}

/**
 * Hands an MMS to the phone's MMS service: the message is encoded as an m-send-req PDU (OMA MMS
 * encapsulation) in a cache file that the app's file provider lends to the service. The message
 * and its parts are first stored in the provider's MMS outbox.
 */
private fun Context.sendMms(
    smsManager: SmsManager, text: String, addresses: List<String>, attachments: List<Attachment>, subId: Int?, threadId: Long
) {
    val pdu = File(File(cacheDir, "mms").apply { mkdirs() }, "send_${System.currentTimeMillis()}.pdu")
    pdu.writeBytes(encodeSendRequest(text, addresses, attachments))
    val pduUri = getMyFileUri(pdu)
    grantUriPermission("com.android.phone", pduUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

    val values = ContentValues().apply {
        put(Telephony.Mms.THREAD_ID, threadId)
        put(Telephony.Mms.DATE, System.currentTimeMillis() / 1000)
        put(Telephony.Mms.MESSAGE_BOX, Telephony.Mms.MESSAGE_BOX_OUTBOX)
        put(Telephony.Mms.READ, 1)
        put(Telephony.Mms.SEEN, 1)
        put(Telephony.Mms.MESSAGE_TYPE, 128)
        put(Telephony.Mms.CONTENT_TYPE, "application/vnd.wap.multipart.mixed")
        if (subId != null) put(Telephony.Mms.SUBSCRIPTION_ID, subId)
    }
    val mmsId = contentResolver.insert(Telephony.Mms.Outbox.CONTENT_URI, values)?.lastPathSegment ?: return
    val partsUri = Uri.parse("content://mms/$mmsId/part")
    if (text.isNotEmpty()) {
        contentResolver.insert(partsUri, ContentValues().apply {
            put(Telephony.Mms.Part.CONTENT_TYPE, "text/plain")
            put(Telephony.Mms.Part.TEXT, text)
        })
    }
    for (attachment in attachments) {
        val partUri = contentResolver.insert(partsUri, ContentValues().apply {
            put(Telephony.Mms.Part.CONTENT_TYPE, attachment.mimetype)
            put(Telephony.Mms.Part.NAME, attachment.filename)
            put(Telephony.Mms.Part.FILENAME, attachment.filename)
        }) ?: continue
        contentResolver.openInputStream(attachment.uri)?.use { input ->
            contentResolver.openOutputStream(partUri)?.use { input.copyTo(it) }
        }
    }
    for (address in addresses) {
        contentResolver.insert(Uri.parse("content://mms/$mmsId/addr"), ContentValues().apply {
            put(Telephony.Mms.Addr.ADDRESS, address)
            put(Telephony.Mms.Addr.TYPE, 151)
        })
    }
    smsManager.sendMultimediaMessage(this, pduUri, null, null, sentIntent(Uri.parse("content://mms/$mmsId")))
}

/** What the phone answers a send of the provider row [row] with: a broadcast to [SentStatusReceiver]. */
private fun Context.sentIntent(row: Uri?): PendingIntent = PendingIntent.getBroadcast(
    this, 0, Intent(this, SentStatusReceiver::class.java).setData(row), PendingIntent.FLAG_IMMUTABLE
)

/** The WAP binary form of an m-send-req: its headers, then a multipart/mixed body of the text and [attachments]. */
private fun Context.encodeSendRequest(text: String, addresses: List<String>, attachments: List<Attachment>): ByteArray {
    val out = ByteArrayOutputStream()
    fun ByteArrayOutputStream.textString(value: String) = write(value.toByteArray() + 0)
    out.write(0x8C); out.write(0x80)                                  // X-Mms-Message-Type: m-send-req
    out.write(0x98); out.textString(System.currentTimeMillis().toString()) // X-Mms-Transaction-Id
    out.write(0x8D); out.write(0x92)                                  // X-Mms-MMS-Version: 1.2
    out.write(0x89); out.write(0x01); out.write(0x81)                 // From: filled in by the network
    addresses.forEach { out.write(0x97); out.textString("$it/TYPE=PLMN") } // To
    out.write(0x84); out.write(0xA3)                                  // Content-Type: multipart/mixed

    val parts = ArrayList<Pair<ByteArray, ByteArray>>()
    if (text.isNotEmpty()) {
        // text/plain (0x83) with charset (0x81) utf-8 (106), then Content-Location "text.txt"
        parts.add(byteArrayOf(0x03, 0x83.toByte(), 0x81.toByte(), 0xEA.toByte(), 0x8E.toByte()) + "text.txt".toByteArray() + 0 to text.toByteArray())
    }
    for (attachment in attachments) {
        val data = contentResolver.openInputStream(attachment.uri)?.use { it.readBytes() } ?: continue
        val name = attachment.filename.ifEmpty { "attachment" }
        parts.add(attachment.mimetype.toByteArray() + 0 + 0x8E.toByte() + name.toByteArray() + 0 to data)
    }
    out.writeUintvar(parts.size)
    for ((headers, data) in parts) {
        out.writeUintvar(headers.size)
        out.writeUintvar(data.size)
        out.write(headers)
        out.write(data)
    }
    return out.toByteArray()
}

/** A WAP variable-length unsigned integer: 7 bits a byte, high bit set on all but the last. */
private fun ByteArrayOutputStream.writeUintvar(value: Int) {
    var shift = 28
    while (shift > 0 && value ushr shift == 0) shift -= 7
    while (shift > 0) {
        write(((value ushr shift) and 0x7F) or 0x80)
        shift -= 7
    }
    write(value and 0x7F)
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
