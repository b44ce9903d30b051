package com.android.messenger.color.core.database.helper

import android.content.Context
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.database.messages.dao.ConversationsDao
import com.android.messenger.color.core.database.messages.entities.Conversation

/**
 * The conversations DAO of the app's MessagesDatabase.
 */
fun Context.getConversationsDB(): ConversationsDB =
    ConversationsDB(MessagesDatabase.getInstance(this).ConversationsDao())

/**
 * ConversationsDao as the callers of getConversationsDB use it: every DAO method, plus the list
 * reads in the form that takes the caller's context (the rows do not depend on it).
 */
class ConversationsDB(dao: ConversationsDao) : ConversationsDao by dao {
    fun getNonArchived(context: Context): List<Conversation> = getNonArchived()

    fun getPrivateNonArchived(context: Context): List<Conversation> = getPrivateNonArchived()

    fun getAllArchived(context: Context): List<Conversation> = getAllArchived()
}
