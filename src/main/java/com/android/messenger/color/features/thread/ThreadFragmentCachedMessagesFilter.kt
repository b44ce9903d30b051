package com.android.messenger.color.features.thread

import com.android.messenger.color.core.database.messages.entities.Message

/**
 * Предикат для ThreadFragment.setupCachedMessages(): отбирает для удаления
 * запланированные сообщения, время отправки которых уже прошло.
 */
internal object ThreadFragmentCachedMessagesFilter : (Message) -> Boolean {
    override fun invoke(message: Message): Boolean {
        // Unscheduled messages are never matched. A scheduled one is matched once its time is
        // earlier than now.
        return message.isScheduled && message.millis() < System.currentTimeMillis()
    }
}
