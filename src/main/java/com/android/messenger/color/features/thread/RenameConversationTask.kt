package com.android.messenger.color.features.thread

import app.attachments.ThreadFragmentRunnable
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.database.helper.renameConversation
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.ui.extensions.runOnUiThread
import kotlin.jvm.internal.Lambda

class RenameConversationTask(
    val fragment: ThreadFragment,
    val activity: BaseSimpleActivity,
    val conversation: Conversation,
    val title: String
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        with (fragment) {
            // The assignment goes to the fragment's conversation, because the receiver of with is
            // nearer. The argument is qualified to read this task's copy.
            conversation = this@RenameConversationTask.activity.renameConversation(
                this@RenameConversationTask.conversation, title
            )
            // The UI refresh is posted only after the rename returns.
            runOnUiThread(ThreadFragmentRunnable(fragment, 11))
        }
    }
}
