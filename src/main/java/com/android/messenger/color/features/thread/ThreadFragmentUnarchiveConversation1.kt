/*
 * Marks the thread as not archived through the activity, then posts the fragment's runnable to the
 * UI thread. The status is updated before the UI step is queued.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.extensions.updateConversationArchivedStatus
import com.android.messenger.color.core.ui.extensions.runOnUiThread
import app.attachments.ThreadFragmentRunnable

internal class ThreadFragmentUnarchiveConversation1(
    private val baseSimpleActivity: BaseSimpleActivity,
    private val threadFragment: ThreadFragment,
) : () -> Unit {
    override fun invoke() {
        baseSimpleActivity.updateConversationArchivedStatus(threadFragment.threadId, false)
        threadFragment.runOnUiThread(ThreadFragmentRunnable(threadFragment, 15))
    }
}
