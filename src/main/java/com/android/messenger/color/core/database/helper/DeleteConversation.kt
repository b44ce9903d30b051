package com.android.messenger.color.core.database.helper

import android.content.Context
import android.net.Uri
import android.provider.Telephony
import com.android.messenger.color.core.database.messages.MessagesDatabase

/**
 * Deletes the thread [threadId] with its messages, from the phone's store and from the app's
 * tables. Runs on the caller's thread, so call it off the main thread.
 */
fun Context.deleteConversation(threadId: Long) {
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
