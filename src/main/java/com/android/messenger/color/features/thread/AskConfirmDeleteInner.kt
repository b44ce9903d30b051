/*
 * Removes the fragment's thread and then leaves the thread screen on the UI thread. In recycle-bin
 * mode only that thread's binned messages are emptied; otherwise the whole conversation is
 * deleted.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.database.helper.deleteConversation
import com.android.messenger.color.core.database.helper.emptyMessagesRecycleBinForConversation
import com.android.messenger.color.core.ui.extensions.runOnUiThread

class AskConfirmDeleteInner(
    private val activity: BaseSimpleActivity,
    private val fragment: ThreadFragment,
) : () -> Unit {
    override fun invoke() {
        if (fragment.isRecycleBin) {
            activity.emptyMessagesRecycleBinForConversation(threadId = fragment.threadId)
        } else {
            activity.deleteConversation(threadId = fragment.threadId)
        }

        // Tablets finish the activity and show the select-conversation prompt. Other devices reset
        // side navigation to index and position 0.
        fragment.runOnUiThread {
            if (activity.isTablet) {
                activity.finish()
                activity.showSelectConversationPrompt()
            } else {
                // On non-tablets the activity must be a SideNavigationMainActivity, or this cast
                // throws.
                val sideNavigationMainActivity = activity as SideNavigationMainActivity
                sideNavigationMainActivity.deviceActionDelegate.setPreviousSelectedMenuIndex(
                    index = 0
                )
                sideNavigationMainActivity.deviceActionDelegate.loadFragment(position = 0)
            }
        }
    }
}
