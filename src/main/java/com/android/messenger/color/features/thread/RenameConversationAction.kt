package com.android.messenger.color.features.thread

import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import kotlin.jvm.internal.Lambda

class RenameConversationAction(
    val fragment: ThreadFragment, val activity: BaseSimpleActivity,
    val conversation: Conversation
) : Lambda<Unit>(1), (String) -> Unit {

    override fun invoke(title: String) {
        // The rename and its UI refresh both run inside the task passed to ensureBackgroundThread.
        ensureBackgroundThread(
            RenameConversationTask(
                fragment, activity,
                conversation, title
            )
        )
    }
}
