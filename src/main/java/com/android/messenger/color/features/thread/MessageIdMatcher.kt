package com.android.messenger.color.features.thread

import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.database.messages.entities.ThreadItem
import kotlin.jvm.internal.Lambda

class MessageIdMatcher(val error: ThreadItem.ThreadError) : Lambda<Boolean>(1), (Message) -> Boolean {

    override fun invoke(message: Message): Boolean {
        // Matches on id only, so every message with that id matches.
        return (message.id == error.messageId)
    }
}
