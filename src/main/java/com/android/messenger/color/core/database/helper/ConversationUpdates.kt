package com.android.messenger.color.core.database.helper

import android.content.ContentValues
import android.content.Context
import android.provider.Telephony.Mms
import android.provider.Telephony.Sms
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.utility.AppLog

/**
 * Marks every SMS and MMS of [threadId] unread and unseen in the phone's store. Runs on the
 * caller's thread, so call it off the main thread.
 */
fun Context.markThreadMessagesUnread(threadId: Long) = markThreadMessages(threadId, 0)

/** As [markThreadMessagesUnread], with [read] 1 for read and seen, 0 for unread and unseen. */
fun Context.markThreadMessages(threadId: Long, read: Int) {
    val contentValues = ContentValues().apply {
        put(Sms.READ, read)
        put(Sms.SEEN, read)
    }
    arrayOf(Sms.CONTENT_URI, Mms.CONTENT_URI).forEach { uri ->
        try {
            contentResolver.update(uri, contentValues, "${Sms.THREAD_ID} = ?", arrayOf(threadId.toString()))
        } catch (e: Exception) {
            // Without the default SMS role the provider refuses.
            AppLog.e("markThreadMessagesUnread: ", e)
        }
    }
}

/**
 * Gives [conversation] the user's [newTitle] and stores it; the returned copy is the renamed
 * conversation (usesCustomTitle set, so later refreshes keep the title).
 */
fun Context.renameConversation(conversation: Conversation, newTitle: String): Conversation {
    val updatedConversation = conversation.copy(title = newTitle, usesCustomTitle = true)
    try {
        conversationsDB.insertOrUpdate(updatedConversation)
    } catch (e: Exception) {
        AppLog.e("renameConversation: ", e)
    }
    return updatedConversation
}
