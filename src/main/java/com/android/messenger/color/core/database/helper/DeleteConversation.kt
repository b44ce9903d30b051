package com.android.messenger.color.core.database.helper

import android.content.Context
import android.net.Uri
import android.provider.Telephony
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.database.messages.MessagesDatabase

/**
 * Deletes the thread [threadId] with its messages, from the phone's store and from the app's
 * tables; with the recycle bin in use, its messages go into the bin instead (kept in the app's
 * table and the phone's store until restored or purged). Runs on the caller's thread, so call it
 * off the main thread.
 */
fun Context.deleteConversation(threadId: Long) {
    if (config.useRecycleBin) {
        val messages = getMessages(threadId, includeScheduledMessages = false, limit = Int.MAX_VALUE)
        messagesDB.insertMessages(*messages.toTypedArray())
        messages.forEach { moveMessageToRecycleBin(it.id) }
        return
    }
    try {
        val uri = Uri.withAppendedPath(Telephony.Threads.CONTENT_URI, threadId.toString())
        contentResolver.delete(uri, null, null)
    } catch (ignored: Exception) {
        // Without the default SMS role the provider refuses; the app's copy still goes.
    }
    val database = MessagesDatabase.getInstance(this)
    database.MessagesDao().getThreadMessages(threadId).forEach { database.MessagesDao().delete(it.id) }
    database.ConversationsDao().deleteThreadId(threadId)
}
