package com.android.messenger.color.core.database.helper

import android.content.Context
import android.provider.Telephony.Mms
import android.provider.Telephony.Sms
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.models.helper.getAddresses
import com.android.messenger.color.core.models.helper.getThreadTitle
import com.android.messenger.color.core.utility.AppLog

/**
 * Deletes the message [id] for good: from the phone's SMS or MMS store ([isMMS]) and from the
 * app's tables, recycle bin included. Runs on the caller's thread, so call it off the main thread.
 */
fun Context.deleteMessage(id: Long, isMMS: Boolean) {
    val uri = if (isMMS) Mms.CONTENT_URI else Sms.CONTENT_URI
    try {
        contentResolver.delete(uri, "_id = ?", arrayOf(id.toString()))
    } catch (e: Exception) {
        // Without the default SMS role the provider refuses; the app's copy still goes.
        AppLog.e("deleteMessage: ", e)
    }
    try {
        messagesDB.delete(id)
        restoreMessageFromRecycleBin(id)
    } catch (e: Exception) {
        AppLog.e("deleteMessage: ", e)
    }
}

/**
 * Deletes the scheduled message [messageId]; scheduled messages live only in the app's table.
 */
fun Context.deleteScheduledMessage(messageId: Long) {
    try {
        messagesDB.delete(messageId)
    } catch (e: Exception) {
        AppLog.e("deleteScheduledMessage: ", e)
    }
}

/**
 * Puts the message [id] in the recycle bin, stamped with the current time (old entries are
 * removed by checkAndDeleteOldRecycleBinMessages).
 */
fun Context.moveMessageToRecycleBin(id: Long) {
    try {
        MessagesDatabase.getInstance(this).openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO recycle_bin_messages (id, deleted_ts) VALUES (?, ?)",
            arrayOf<Any>(id, System.currentTimeMillis())
        )
    } catch (e: Exception) {
        AppLog.e("moveMessageToRecycleBin: ", e)
    }
}

/**
 * Takes the message [id] out of the recycle bin, back into its thread.
 */
fun Context.restoreMessageFromRecycleBin(id: Long) {
    try {
        MessagesDatabase.getInstance(this).openHelper.writableDatabase.execSQL(
            "DELETE FROM recycle_bin_messages WHERE id = ?",
            arrayOf<Any>(id)
        )
    } catch (e: Exception) {
        AppLog.e("restoreMessageFromRecycleBin: ", e)
    }
}

/**
 * Stores a conversation [threadId] for a thread that exists only in the app, made of scheduled
 * messages, with [message] as its snippet. A title the user gave [cachedConv] is kept.
 */
fun Context.createTemporaryThread(message: Message, threadId: Long, cachedConv: Conversation?) {
    val addresses = message.participants.getAddresses()
    val photoUri = if (message.participants.size == 1) message.participants.first().photoUri else ""
    val usesCustomTitle = cachedConv?.usesCustomTitle == true
    val title = if (usesCustomTitle) cachedConv!!.title else message.participants.getThreadTitle()
    val conversation = Conversation(
        threadId = threadId,
        snippet = message.body,
        date = message.date,
        read = true,
        title = title,
        photoUri = photoUri,
        isGroupConversation = addresses.size > 1,
        phoneNumber = addresses.firstOrNull().orEmpty(),
        isScheduled = true,
        usesCustomTitle = usesCustomTitle,
        isArchived = false
    )
    try {
        conversationsDB.insertOrUpdate(conversation)
    } catch (e: Exception) {
        AppLog.e("createTemporaryThread: ", e)
    }
}
