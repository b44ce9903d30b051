package com.android.messenger.color.core.base_simple.extensions

import android.content.Context
import com.android.messenger.color.core.database.helper.deleteConversation
import com.android.messenger.color.core.database.helper.deleteMessage
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.utility.extensions.toast
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import java.util.concurrent.TimeUnit

private const val LAST_RECYCLE_BIN_CHECK = "last_recycle_bin_check"

/** How long messages stay in the recycle bin. */
private val RECYCLE_BIN_RETENTION_MS = TimeUnit.DAYS.toMillis(30)

/**
 * At most once a day, removes the messages that have been in the recycle bin for more than 30
 * days (only when the recycle bin is in use).
 */
fun Context.checkAndDeleteOldRecycleBinMessages(callback: (() -> Unit)? = null) {
    val prefs = config.prefs
    val now = System.currentTimeMillis()
    if (config.useRecycleBin && prefs.getLong(LAST_RECYCLE_BIN_CHECK, 0L) < now - TimeUnit.DAYS.toMillis(1)) {
        prefs.edit().putLong(LAST_RECYCLE_BIN_CHECK, now).apply()
        ensureBackgroundThread {
            val db = MessagesDatabase.getInstance(this).openHelper.writableDatabase
            val threshold = now - RECYCLE_BIN_RETENTION_MS
            // Each old message is deleted for good, from the phone's store as well.
            val old = ArrayList<Pair<Long, Boolean>>()
            db.query(
                "SELECT messages.id, messages.is_mms FROM messages INNER JOIN recycle_bin_messages ON messages.id = recycle_bin_messages.id WHERE deleted_ts < ?",
                arrayOf<Any>(threshold)
            ).use { while (it.moveToNext()) old.add(Pair(it.getLong(0), it.getInt(1) == 1)) }
            old.forEach { deleteMessage(it.first, it.second) }
            db.execSQL("DELETE FROM recycle_bin_messages WHERE deleted_ts < ?", arrayOf<Any>(threshold))
            callback?.invoke()
        }
    }
}

/**
 * Moves the conversation of [threadId] into (or out of) the archive.
 */
fun Context.updateConversationArchivedStatus(threadId: Long, isArchived: Boolean) {
    MessagesDatabase.getInstance(this).openHelper.writableDatabase.execSQL(
        "UPDATE conversations SET archived = ? WHERE thread_id = ?",
        arrayOf<Any>(if (isArchived) 1 else 0, threadId)
    )
}

/**
 * Deletes every archived conversation with its messages, then runs [callback] (off the main
 * thread).
 */
fun Context.removeAllArchivedConversations(callback: (() -> Unit)? = null) {
    ensureBackgroundThread {
        try {
            val database = MessagesDatabase.getInstance(this)
            val conversationsDao = database.ConversationsDao()
            val archived: List<Conversation> = conversationsDao.getAllArchived()
            // Deleted as the list deletes a thread: from the phone's store too (or into the bin).
            archived.forEach { conversation -> deleteConversation(conversation.threadId) }
            toast(com.android.messenger.color.core.ui.R.string.archive_emptied_successfully)
            callback?.invoke()
        } catch (e: Exception) {
            toast(com.android.messenger.color.core.ui.R.string.unknown_error_occurred)
        }
    }
}

