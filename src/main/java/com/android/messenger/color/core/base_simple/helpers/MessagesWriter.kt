/*
 * Before writing, each import asks the provider for a row with the same key values and returns
 * when one exists, so importing the same file twice adds nothing. An SMS is matched by date,
 * address and type. An MMS is matched by date, date sent, box and message type, but not by
 * address. When the main insert is refused, the method throws IllegalStateException. For an MMS,
 * its address rows and parts are then added under the new message id.
 */
package com.android.messenger.color.core.base_simple.helpers

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.Telephony.Mms
import android.provider.Telephony.Sms
import android.util.Base64
import com.android.messenger.color.core.models.MmsBackup
import com.android.messenger.color.core.models.SmsBackup

/** Writes backed-up messages into the phone's SMS and MMS stores; a message already there is kept once. */
class MessagesWriter(private val context: Context) {
    /**
     * A getter, so the context's resolver is fetched again at each use.
     */
    private val resolver get() = context.contentResolver

    fun importSms(sms: SmsBackup) {
        val exists = resolver.query(
            Sms.CONTENT_URI, arrayOf(Sms._ID), "${Sms.DATE} = ? AND ${Sms.ADDRESS} = ? AND ${Sms.TYPE} = ?",
            arrayOf(sms.date.toString(), sms.address, sms.type.toString()), null
        )?.use { it.count > 0 } ?: false
        // A null cursor counts as not found, so the insert still goes ahead.
        if (exists) return
        // Only these eight columns are stored; the backup's other values are not written.
        val values = ContentValues().apply {
            put(Sms.SUBSCRIPTION_ID, sms.subscriptionId)
            put(Sms.ADDRESS, sms.address)
            put(Sms.BODY, sms.body)
            put(Sms.DATE, sms.date)
            put(Sms.DATE_SENT, sms.dateSent)
            put(Sms.READ, sms.read)
            put(Sms.STATUS, sms.status)
            put(Sms.TYPE, sms.type)
        }
        resolver.insert(Sms.CONTENT_URI, values) ?: throw IllegalStateException("SMS not written")
    }

    fun importMms(mms: MmsBackup) {
        // Two different MMS with equal timestamps, box and type count as one, and only the first
        // is written.
        val exists = resolver.query(
            Mms.CONTENT_URI, arrayOf(Mms._ID),
            "${Mms.DATE} = ? AND ${Mms.DATE_SENT} = ? AND ${Mms.MESSAGE_BOX} = ? AND ${Mms.MESSAGE_TYPE} = ?",
            arrayOf(mms.date.toString(), mms.dateSent.toString(), mms.messageBox.toString(), mms.messageType.toString()), null
        )
            ?.use { it.count > 0 } ?: false
        if (exists) return
        val values = ContentValues().apply {
            put(Mms.SUBSCRIPTION_ID, mms.subscriptionId)
            put(Mms.DATE, mms.date)
            put(Mms.DATE_SENT, mms.dateSent)
            put(Mms.LOCKED, mms.locked)
            put(Mms.MESSAGE_BOX, mms.messageBox)
            put(Mms.READ, mms.read)
            put(Mms.SEEN, mms.seen)
            put(Mms.SUBJECT, mms.subject)
            put(Mms.CONTENT_TYPE, mms.contentType)
            put(Mms.MESSAGE_TYPE, mms.messageType)
        }
        val uri = resolver.insert(Mms.CONTENT_URI, values) ?: throw IllegalStateException("MMS not written")
        val id = uri.lastPathSegment
        mms.addresses.forEach {
            // The result of this insert is ignored; a refused address row does not stop the
            // import.
            resolver.insert(Uri.parse("content://mms/$id/addr"), ContentValues().apply {
                put(Mms.Addr.ADDRESS, it.address)
                put(Mms.Addr.TYPE, it.type)
                put(Mms.Addr.CHARSET, it.charset)
            })
        }
        mms.parts.forEach { part ->
            val partUri = resolver.insert(Uri.parse("content://mms/$id/part"), ContentValues().apply {
                put(Mms.Part.MSG_ID, id)
                put(Mms.Part.CONTENT_TYPE, part.contentType)
                put(Mms.Part.NAME, part.name)
                put(Mms.Part.TEXT, part.text)
            })
            // Binary content is Base64 in the backup and is decoded into the part's storage. A
            // part with no data keeps only its text, and a refused part insert skips its data.
            if (partUri != null && part.data != null) {
                resolver.openOutputStream(partUri)?.use { it.write(Base64.decode(part.data, Base64.DEFAULT)) }
            }
        }
    }
}
