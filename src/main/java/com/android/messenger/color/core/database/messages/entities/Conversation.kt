package com.android.messenger.color.core.database.messages.entities

/**
 * One row of the conversations table: the cached summary of an SMS/MMS thread shown in the
 * conversation list. date is in seconds. conversationType is 0 for a normal thread, 1 for spam and
 * 2 for a private thread; has_attachment (version 2), error (version 4) and conversation_type
 * (version 6) were added by the migrations in MessagesDatabase.
 */
data class Conversation(
    val threadId: Long,
    var snippet: String,
    var date: Int,
    var read: Boolean,
    var title: String,
    var photoUri: String,
    val isGroupConversation: Boolean,
    var phoneNumber: String,
    var isScheduled: Boolean = false,
    var usesCustomTitle: Boolean = false,
    val isArchived: Boolean = false,
    var hasAttachment: Boolean = false,
    var error: Boolean = false,
    var conversationType: Int = 0,
) {
    /** Takes over what the list row shows from [other] (same thread), in place. */
    fun updateData(other: Conversation) {
        snippet = other.snippet
        date = other.date
        read = other.read
        title = other.title
        photoUri = other.photoUri
        phoneNumber = other.phoneNumber
        isScheduled = other.isScheduled
        usesCustomTitle = other.usesCustomTitle
        hasAttachment = other.hasAttachment
        error = other.error
        conversationType = other.conversationType
    }

    companion object {
        /**
         * Rows of the list are the same conversation when they share the thread id.
         */
        fun areItemsTheSame(old: Conversation, new: Conversation): Boolean {
            return old.threadId == new.threadId
        }

        /**
         * Compares what the list row shows: snippet, date, read state, title, photo, number,
         * type, attachment and error state.
         */
        fun areContentsTheSame(old: Conversation, new: Conversation): Boolean {
            return old.snippet == new.snippet &&
                old.date == new.date &&
                old.read == new.read &&
                old.title == new.title &&
                old.photoUri == new.photoUri &&
                old.phoneNumber == new.phoneNumber &&
                old.isScheduled == new.isScheduled &&
                old.usesCustomTitle == new.usesCustomTitle &&
                old.conversationType == new.conversationType &&
                old.hasAttachment == new.hasAttachment &&
                old.error == new.error
        }
    }
}
