package com.android.messenger.color.features.thread

import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.database.messages.entities.ThreadItem
import com.android.messenger.color.core.utility.extensions.generateRandomId

/**
 * The list FetchNextMessages submits once a page of older messages has been read; this message
 * is the oldest one shown when the page was asked for. When [messages] holds a message older than
 * it, the page brought something and more may follow, so the list starts with one loading row;
 * otherwise the thread is fully loaded and loading rows are dropped.
 */
fun Message.addLoadingItemTo(messages: ArrayList<ThreadItem>): ArrayList<ThreadItem> {
    val oldestShownDate = date
    val broughtOlder = messages.any { it is Message && it.date < oldestShownDate }
    val hasLoadingRow = messages.firstOrNull() is ThreadItem.ThreadLoading
    if (broughtOlder && hasLoadingRow) {
        return messages
    }
    messages.removeAll(FetchNextMessagesNewListFilter)
    if (broughtOlder) {
        messages.add(0, ThreadItem.ThreadLoading(generateRandomId()))
    }
    return messages
}
