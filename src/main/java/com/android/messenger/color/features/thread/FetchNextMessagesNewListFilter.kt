/*
 * A predicate that returns true only for ThreadItem.ThreadLoading items and false for every other
 * thread item.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.database.messages.entities.ThreadItem

object FetchNextMessagesNewListFilter : (ThreadItem) -> Boolean {
    override fun invoke(item: ThreadItem): Boolean {
        return item is ThreadItem.ThreadLoading
    }
}
