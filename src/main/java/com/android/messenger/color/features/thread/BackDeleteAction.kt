package com.android.messenger.color.features.thread

import app.attachments.ThreadToolbarTask
import com.android.messenger.color.core.base_simple.extensions.updateLastConversationMessage
import com.android.messenger.color.core.database.helper.deleteMessage
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.database.messages.entities.ThreadItem
import kotlin.jvm.internal.Lambda

class BackDeleteAction(val fragment: ThreadFragment, val error: ThreadItem.ThreadError) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        with (fragment) {
            // With no context, the database row stays, but the list below is still updated.
            context?.deleteMessage(error.messageId, error.isMMS)
            context?.updateLastConversationMessage(threadId)
            // Taken before removal, so it is the old position; -1 if absent.
            val position = threadItems.indexOfFirst { it is Message && it.id == error.messageId }
            messages.removeAll(
                MessageIdMatcher(error)
            )
            threadItems = buildThreadItems()
            activity?.runOnUiThread(ThreadToolbarTask(fragment, position, 2))
        }
    }
}
