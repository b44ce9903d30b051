package com.android.messenger.color.core.database.helper

import android.content.Context
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.database.messages.dao.MessagesDao
import com.android.messenger.color.core.database.messages.entities.Conversation

/**
 * The messages DAO of the app's MessagesDatabase.
 */
fun Context.getMessagesDao(): MessagesDao = MessagesDatabase.getInstance(this).MessagesDao()

/**
 * Stores [conversation]. When the stored row for its thread ([cachedConv], read by default) has a
 * title the user set, that title is kept.
 */
fun Context.insertOrUpdateConversation(
    conversation: Conversation,
    cachedConv: Conversation? = getConversationsDB().getConversationWithThreadId(conversation.threadId),
) {
    val updatedConv = if (cachedConv != null && cachedConv.usesCustomTitle) {
        conversation.copy(title = cachedConv.title, usesCustomTitle = true)
    } else {
        conversation
    }
    getConversationsDB().insertOrUpdate(updatedConv)
}
