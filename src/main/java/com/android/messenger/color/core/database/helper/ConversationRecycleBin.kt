package com.android.messenger.color.core.database.helper

import android.content.Context
import com.android.messenger.color.core.utility.AppLog

/**
 * Deletes for good every message of [threadId] that is in the recycle bin (see deleteMessage);
 * messages of the thread outside the bin stay. Runs on the caller's thread, so call it off the
 * main thread.
 */
fun Context.emptyMessagesRecycleBinForConversation(threadId: Long) {
    try {
        messagesDB.getThreadMessagesFromRecycleBin(threadId).forEach {
            deleteMessage(it.id, it.isMMS)
        }
    } catch (e: Exception) {
        AppLog.e("emptyMessagesRecycleBinForConversation: ", e)
    }
}

/**
 * Takes every message of [threadId] out of the recycle bin, back into the thread. Runs on the
 * caller's thread, so call it off the main thread.
 */
fun Context.restoreAllMessagesFromRecycleBinForConversation(threadId: Long) {
    try {
        messagesDB.getThreadMessagesFromRecycleBin(threadId).forEach {
            restoreMessageFromRecycleBin(it.id)
        }
    } catch (e: Exception) {
        AppLog.e("restoreAllMessagesFromRecycleBinForConversation: ", e)
    }
}
