package com.android.messenger.color.features.thread

import app.attachments.ThreadFragmentRunnable
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.database.helper.getConversationsDB
import com.android.messenger.color.core.database.helper.markThreadMessagesUnread
import com.android.messenger.color.core.ui.extensions.runOnUiThread
import kotlin.jvm.internal.Lambda

class MarkAsUnreadAction(val activity: BaseSimpleActivity, val fragment: ThreadFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        with (fragment) {
            // Marks both the conversation row and each of its messages as unread.
            this@MarkAsUnreadAction.activity.getConversationsDB().markUnread(threadId)
            this@MarkAsUnreadAction.activity.markThreadMessagesUnread(threadId)
            // Posted only after both writes finish.
            runOnUiThread(ThreadFragmentRunnable(fragment, 8))
        }
    }
}
