/*
 * Reads one conversation out of the phone's SMS and MMS providers into Message objects for
 * display. getMessages drives the path: it resolves the thread's participants with
 * getThreadParticipants (recipient ids, then canonical addresses, then a contact lookup), queries
 * SMS and MMS separately, builds each MMS body and file list with getMmsAttachment and its sender
 * with getMmsSender, adds the app's stored scheduled messages, and then sorts and trims the
 * result. The remaining functions mark a provider message read and store scheduled messages again
 * under another thread id in the app's messages table.
 */
package com.android.messenger.color.core.database.helper

import android.content.ContentValues
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.ContactsContract.PhoneLookup
import android.provider.Telephony.Mms
import android.provider.Telephony.Sms
import com.android.messenger.color.core.database.messages.dao.MessagesDao
import com.android.messenger.color.core.database.messages.entities.Attachment
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.database.messages.entities.MessageAttachment
import com.android.messenger.color.core.models.PhoneNumber
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.utility.extensions.getIntValue
import com.android.messenger.color.core.utility.extensions.getLongValue
import com.android.messenger.color.core.utility.extensions.getStringValue
import com.android.messenger.color.core.utility.extensions.queryCursor

/**
 * The messages DAO of the app's MessagesDatabase.
 */
val Context.messagesDB: MessagesDao
    get() = getMessagesDao()

/**
 * The conversations DAO of the app's MessagesDatabase.
 */
val Context.conversationsDB: ConversationsDB
    get() = getConversationsDB()

/** How many messages of a thread are read at once by default. */
const val MESSAGES_LIMIT = 50

/** The MMS address type of the sender ("from"). */
private const val MMS_ADDRESS_TYPE_FROM = 137

/**
 * The SMS and MMS of [threadId] in the provider, oldest first, at most the newest [limit] of them;
 * with [dateFrom] (seconds) only those older than it. The stored scheduled messages of the thread
 * are added when [includeScheduledMessages]. [getImageResolutions] reads the size of image
 * attachments.
 */
fun Context.getMessages(
    threadId: Long,
    getImageResolutions: Boolean = false,
    dateFrom: Int = -1,
    includeScheduledMessages: Boolean = true,
    limit: Int = MESSAGES_LIMIT,
): ArrayList<Message> {
    // Read once for the whole thread with no contacts map, so every participant is resolved
    // through the providers on each call, and every message built below shares this one list.
    val participants = getThreadParticipants(threadId, null)
    // A draft is the composer's text, not a message of the thread.
    var selection = "${Sms.THREAD_ID} = ? AND ${Sms.TYPE} != ${Sms.MESSAGE_TYPE_DRAFT}"
    // Bound values for the ? placeholders: the thread id always fills the first, and the date
    // bound fills the second when dateFrom is given.
    val selectionArgs = arrayListOf(threadId.toString())
    if (dateFrom > -1) {
        // SMS dates are stored in milliseconds while dateFrom is in seconds, so dateFrom 100
        // becomes the bound 100000.
        selection += " AND ${Sms.DATE} < ?"
        selectionArgs.add((dateFrom * 1000L).toString())
    }

    val messages = ArrayList<Message>()
    val smsProjection = arrayOf(
        Sms._ID, Sms.BODY, Sms.TYPE, Sms.ADDRESS, Sms.DATE, Sms.READ, Sms.STATUS, Sms.SUBSCRIPTION_ID
    )
    // Newest first with LIMIT, so at most limit rows come back and they are the newest ones; the
    // final sort puts them back in order.
    queryCursor(Sms.CONTENT_URI, smsProjection, selection, selectionArgs.toTypedArray(), "${Sms.DATE} DESC LIMIT $limit") { cursor ->
        val senderNumber = cursor.getStringValue(Sms.ADDRESS) ?: return@queryCursor
        // The participant whose number matches the row's address supplies the sender's name and
        // photo; with no match, the number itself is shown as the name.
        val sender = participants.firstOrNull { it.doesHavePhoneNumber(senderNumber) }
        // The provider's millisecond date is divided by 1000 in this Message, so SMS and MMS dates
        // share one scale of seconds for the sort at the end.
        messages.add(
            Message(
                id = cursor.getLongValue(Sms._ID),
                body = cursor.getStringValue(Sms.BODY) ?: "",
                type = cursor.getIntValue(Sms.TYPE),
                status = cursor.getIntValue(Sms.STATUS),
                participants = participants,
                date = (cursor.getLongValue(Sms.DATE) / 1000).toInt(),
                read = cursor.getIntValue(Sms.READ) == 1,
                threadId = threadId,
                isMMS = false,
                attachment = null,
                senderPhoneNumber = senderNumber,
                senderName = sender?.name ?: senderNumber,
                senderPhotoUri = sender?.photoUri ?: "",
                subscriptionId = cursor.getIntValue(Sms.SUBSCRIPTION_ID),
            )
        )
    }

    // MMS dates are in seconds.
    var mmsSelection = "${Mms.THREAD_ID} = ? AND ${Mms.MESSAGE_BOX} != ${Mms.MESSAGE_BOX_DRAFTS}"
    val mmsSelectionArgs = arrayListOf(threadId.toString())
    if (dateFrom > -1) {
        mmsSelection += " AND ${Mms.DATE} < ?"
        // dateFrom is bound unchanged here, unlike the multiplied SMS bound above.
        mmsSelectionArgs.add(dateFrom.toString())
    }
    val mmsProjection = arrayOf(Mms._ID, Mms.DATE, Mms.READ, Mms.MESSAGE_BOX, Mms.STATUS, Mms.SUBSCRIPTION_ID)
    // The same LIMIT applies again, so up to twice limit provider rows can reach the final sort.
    queryCursor(Mms.CONTENT_URI, mmsProjection, mmsSelection, mmsSelectionArgs.toTypedArray(), "${Mms.DATE} DESC LIMIT $limit") { cursor ->
        val mmsId = cursor.getLongValue(Mms._ID)
        val type = cursor.getIntValue(Mms.MESSAGE_BOX)
        // Each MMS costs one more provider query for its parts, plus one header decode for each
        // image part when getImageResolutions is set.
        val attachment = getMmsAttachment(mmsId, getImageResolutions)
        // Only messages in the inbox look up a sender; all other boxes get an empty number, and so
        // an empty senderName too.
        val senderNumber = if (type == Mms.MESSAGE_BOX_INBOX) getMmsSender(mmsId) else ""
        // The emptiness check keeps an empty number from being matched against any participant.
        val sender = participants.firstOrNull { senderNumber.isNotEmpty() && it.doesHavePhoneNumber(senderNumber) }
        messages.add(
            Message(
                id = mmsId,
                body = attachment.text,
                type = type,
                status = cursor.getIntValue(Mms.STATUS),
                participants = participants,
                date = cursor.getLongValue(Mms.DATE).toInt(),
                read = cursor.getIntValue(Mms.READ) == 1,
                threadId = threadId,
                isMMS = true,
                attachment = attachment,
                senderPhoneNumber = senderNumber,
                senderName = sender?.name ?: senderNumber,
                senderPhotoUri = sender?.photoUri ?: "",
                subscriptionId = cursor.getIntValue(Mms.SUBSCRIPTION_ID),
            )
        )
    }

    if (includeScheduledMessages) {
        try {
            // Scheduled messages come from the app's own table rather than the provider; a failure
            // there drops only them and keeps the provider messages.
            messages.addAll(messagesDB.getScheduledThreadMessages(threadId))
        } catch (_: Exception) {
        }
    }

    // Sorted oldest first by date, then by id for messages of the same second; takeLast keeps the
    // newest limit. With limit 50, 50 SMS, 50 MMS and 3 scheduled give 103 messages, and the
    // oldest 53 are dropped.
    return ArrayList(messages.sortedWith(compareBy<Message> { it.date }.thenBy { it.id }).takeLast(limit))
}

/**
 * The text and the file parts of MMS [mmsId]; [getImageResolutions] reads each image's size.
 */
private fun Context.getMmsAttachment(mmsId: Long, getImageResolutions: Boolean): MessageAttachment {
    // Text parts are appended to text, and every other part except SMIL becomes one Attachment in
    // the list.
    val attachment = MessageAttachment(mmsId, "", ArrayList())
    val uri = Uri.parse("content://mms/part")
    val projection = arrayOf(Mms.Part._ID, Mms.Part.CONTENT_TYPE, Mms.Part.TEXT, Mms.Part.NAME, Mms.Part.FILENAME)
    // Every part stored for the message by MSG_ID; a part without a content type is skipped.
    queryCursor(uri, projection, "${Mms.Part.MSG_ID} = ?", arrayOf(mmsId.toString())) { cursor ->
        val partId = cursor.getLongValue(Mms.Part._ID)
        val mimetype = cursor.getStringValue(Mms.Part.CONTENT_TYPE) ?: return@queryCursor
        when {
            // Several text parts are joined with no separator, in the order the provider returns
            // them.
            mimetype == "text/plain" -> attachment.text += cursor.getStringValue(Mms.Part.TEXT) ?: ""
            // The SMIL part only lays out the other parts, so it adds neither text nor a file.
            mimetype == "application/smil" -> Unit
            else -> {
                // The file part is later read through its own part URI, built from the part id.
                val fileUri = Uri.parse("content://mms/part/$partId")
                var width = 0
                var height = 0
                if (getImageResolutions && mimetype.startsWith("image/")) {
                    try {
                        // inJustDecodeBounds reads only the image header for its size and
                        // allocates no pixels.
                        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                        contentResolver.openInputStream(fileUri)?.use { BitmapFactory.decodeStream(it, null, options) }
                        // BitmapFactory reports -1 for a size it could not read; coerceAtLeast
                        // turns that into 0, the same value used when sizes are not requested.
                        width = options.outWidth.coerceAtLeast(0)
                        height = options.outHeight.coerceAtLeast(0)
                    } catch (_: Exception) {
                    }
                }
                // FILENAME is preferred, then NAME, then an empty name.
                val filename = cursor.getStringValue(Mms.Part.FILENAME)
                    ?: cursor.getStringValue(Mms.Part.NAME) ?: ""
                attachment.attachments.add(Attachment(partId, mmsId, fileUri.toString(), mimetype, width, height, filename))
            }
        }
    }
    return attachment
}

/**
 * The "from" address of MMS [mmsId], or "" when the provider has none.
 */
private fun Context.getMmsSender(mmsId: Long): String {
    var address = ""
    val uri = Uri.parse("content://mms/$mmsId/addr")
    // Only addresses of the sender type are asked for; when several rows come back, the first
    // non-empty address is kept.
    queryCursor(uri, arrayOf(Mms.Addr.ADDRESS), "${Mms.Addr.TYPE} = ?", arrayOf(MMS_ADDRESS_TYPE_FROM.toString())) { cursor ->
        if (address.isEmpty()) {
            address = cursor.getStringValue(Mms.Addr.ADDRESS) ?: ""
        }
    }
    return address
}

/**
 * The participants of [threadId], from the provider's recipient ids. A contact of [contactsMap]
 * (keyed by recipient id) is used as it is; others are looked up among the phone's contacts by
 * number and fall back to the number as name.
 */
fun Context.getThreadParticipants(threadId: Long, contactsMap: HashMap<Int, SimpleContact>?): ArrayList<SimpleContact> {
    val participants = ArrayList<SimpleContact>()
    // With simple=true the provider lists one row per thread, and its recipient_ids column holds
    // space-separated ids into the canonical address table.
    val uri = Uri.parse("content://mms-sms/conversations?simple=true")
    // recipient_ids "3 7" gives [3, 7]; tokens that are not numbers are dropped, and the id order
    // becomes the order of the participants.
    queryCursor(uri, arrayOf("recipient_ids"), "_id = ?", arrayOf(threadId.toString())) { cursor ->
        val recipientIds = (cursor.getStringValue("recipient_ids") ?: "").split(" ")
            .mapNotNull { it.trim().toIntOrNull() }
        recipientIds.forEach { addressId ->
            val known = contactsMap?.get(addressId)
            // A contact the caller already knows saves the two provider lookups below.
            if (known != null) {
                participants.add(known)
                return@forEach
            }
            // An id missing from the canonical table yields an empty number, which then also
            // serves as the name.
            val number = getPhoneNumberFromAddressId(addressId)
            var name = number
            var photoUri = ""
            try {
                // The number is encoded because it is appended as a URI path segment, where
                // characters such as + or a space would otherwise alter the URI.
                val lookupUri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
                contentResolver.query(lookupUri, arrayOf(PhoneLookup.DISPLAY_NAME, PhoneLookup.PHOTO_URI), null, null, null)?.use {
                    if (it.moveToFirst()) {
                        // An empty display name falls back to the number.
                        name = it.getStringValue(PhoneLookup.DISPLAY_NAME)?.takeIf { n -> n.isNotEmpty() } ?: number
                        photoUri = it.getStringValue(PhoneLookup.PHOTO_URI) ?: ""
                    }
                }
            } catch (_: Exception) {
            }
            val phoneNumber = PhoneNumber(number, 0, "", number)
            participants.add(SimpleContact(addressId, addressId, name, photoUri, arrayListOf(phoneNumber), ArrayList(), ArrayList()))
        }
    }
    return participants
}

/**
 * The address the provider's canonical address table keeps under [addressId].
 */
private fun Context.getPhoneNumberFromAddressId(addressId: Int): String {
    var number = ""
    val uri = Uri.parse("content://mms-sms/canonical-addresses")
    queryCursor(uri, arrayOf("address"), "_id = ?", arrayOf(addressId.toString())) { cursor ->
        number = cursor.getStringValue("address") ?: ""
    }
    return number
}

/**
 * Marks SMS or MMS [id] read and seen in the provider.
 */
fun Context.markMessageRead(id: Long, isMMS: Boolean) {
    // The SMS and MMS tables both name these columns read, seen and _id, so one set of values and
    // one selection serve both.
    val uri = if (isMMS) Mms.CONTENT_URI else Sms.CONTENT_URI
    val contentValues = ContentValues().apply {
        put(Sms.READ, 1)
        put(Sms.SEEN, 1)
    }
    try {
        // A provider error leaves the message as it was and is not reported to the caller.
        contentResolver.update(uri, contentValues, "${Sms._ID} = ?", arrayOf(id.toString()))
    } catch (_: Exception) {
    }
}

/**
 * Stores [messages] (scheduled ones) again under [newThreadId].
 */
fun Context.updateScheduledMessagesThreadId(messages: List<Message>, newThreadId: Long) {
    // copy changes only threadId; every other field, the message id included, stays as it was.
    val scheduledMessages = messages.map { it.copy(threadId = newThreadId) }.toTypedArray()
    messagesDB.insertMessages(*scheduledMessages)
}
