/*
 * Predicate that is true for any message with the same id as the given one.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.database.messages.entities.Message

internal class ThreadFragmentShowScheduledMessageInfoFilter(private val message: Message) : (Message) -> Boolean {
    override fun invoke(it: Message): Boolean = message.id == it.id
}
