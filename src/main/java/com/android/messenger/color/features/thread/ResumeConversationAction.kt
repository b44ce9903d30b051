package com.android.messenger.color.features.thread

import androidx.fragment.app.FragmentActivity
import app.attachments.ThreadFragmentRunnable
import com.android.messenger.color.core.database.helper.getConversationsDB
import com.android.messenger.color.core.ui.extensions.runOnUiThread
import kotlin.jvm.internal.Lambda

class ResumeConversationAction(val activity: FragmentActivity, val fragment: ThreadFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        with (fragment) {
            // If no conversation matches, the current one is kept and no refresh is posted.
            this@ResumeConversationAction.activity.getConversationsDB().getConversationWithThreadId(threadId)?.apply {
                conversation = this
                runOnUiThread(ThreadFragmentRunnable(fragment, 10))
            }
        }
    }
}
