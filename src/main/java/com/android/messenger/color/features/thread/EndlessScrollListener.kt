package com.android.messenger.color.features.thread

import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.core.database.helper.MESSAGES_LIMIT
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

/**
 * Loads the next page of older messages when the message list is scrolled up to its top.
 * FetchNextMessages reads the newest scrollTargetPosition messages and keeps the ones not shown
 * yet; once a page brings none, allMessagesLoaded marks the thread as fully loaded.
 */
class EndlessScrollListener(private val fragment: ThreadFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy >= 0 || recyclerView.canScrollVertically(-1)) {
            return
        }
        val activity = fragment.activity ?: return
        val oldestMessage = fragment.messages.firstOrNull() ?: return
        if (fragment.allMessagesLoaded) {
            return
        }
        fragment.scrollTargetPosition = fragment.messages.size + MESSAGES_LIMIT
        ensureBackgroundThread(FetchNextMessages(activity, fragment, oldestMessage))
    }
}
