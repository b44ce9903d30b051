package com.android.messenger.color.core.database.messages.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.android.messenger.color.core.database.messages.entities.Conversation

/**
 * Room DAO for the conversations table, implemented by ConversationsDao_Impl. Every method blocks,
 * so callers run it off the main thread. conversation_type is 0 for normal, 1 for spam and 2 for
 * private threads; the main list holds the normal and spam threads.
 */
@Dao
interface ConversationsDao {

    /**
     * Replaces any stored row with the same thread id and returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(conversation: Conversation): Long

    /** The main list: a thread whose stored messages are all in the recycle bin stays out. */
    @Query("SELECT * FROM conversations WHERE archived = 0 AND conversation_type != 2 AND (thread_id NOT IN (SELECT messages.thread_id FROM messages INNER JOIN recycle_bin_messages ON messages.id = recycle_bin_messages.id) OR thread_id IN (SELECT messages.thread_id FROM messages LEFT OUTER JOIN recycle_bin_messages ON messages.id = recycle_bin_messages.id WHERE recycle_bin_messages.id IS NULL))")
    fun getNonArchived(): List<Conversation>

    /** The recycle bin's list: the threads with at least one message in the bin. */
    @Query("SELECT * FROM conversations WHERE thread_id IN (SELECT messages.thread_id FROM messages INNER JOIN recycle_bin_messages ON messages.id = recycle_bin_messages.id)")
    fun getAllWithMessagesInRecycleBin(): List<Conversation>

    @Query("SELECT * FROM conversations WHERE archived = 0 AND conversation_type = 2")
    fun getPrivateNonArchived(): List<Conversation>

    @Query("SELECT * FROM conversations WHERE archived = 1")
    fun getAllArchived(): List<Conversation>

    /**
     * Null when the thread has no stored conversation.
     */
    @Query("SELECT * FROM conversations WHERE thread_id = :threadId")
    fun getConversationWithThreadId(threadId: Long): Conversation?

    /**
     * text is a LIKE pattern matched against the title and the phone number, e.g. "%ann%".
     */
    @Query("SELECT * FROM conversations WHERE title LIKE :text OR phone_number LIKE :text")
    fun getConversationsWithText(text: String): List<Conversation>

    @Query("UPDATE conversations SET read = 1 WHERE thread_id = :threadId")
    fun markRead(threadId: Long)

    @Query("UPDATE conversations SET read = 0 WHERE thread_id = :threadId")
    fun markUnread(threadId: Long)

    /**
     * Moves a spam or private thread back to the normal list.
     */
    @Query("UPDATE conversations SET conversation_type = 0 WHERE thread_id = :threadId")
    fun moveToNormal(threadId: Long)

    @Query("DELETE FROM conversations WHERE thread_id = :threadId")
    fun deleteThreadId(threadId: Long)
}
