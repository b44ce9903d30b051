/*
 * Restores every recycle-bin message of the fragment's thread, then closes the screen on the UI
 * thread. Tablets finish the activity and show the select-conversation prompt, and other devices
 * reset side navigation to position 0.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.database.helper.restoreAllMessagesFromRecycleBinForConversation
import com.android.messenger.color.core.ui.extensions.runOnUiThread

class AskConfirmRestoreAllInner(
    private val activity: BaseSimpleActivity,
    private val fragment: ThreadFragment,
) : () -> Unit {
    override fun invoke() {
        // also runs the restore with the thread id, then run performs the UI step, so navigation
        // is queued only after the restore call returns.
        fragment.threadId.also {
            activity.restoreAllMessagesFromRecycleBinForConversation(threadId = it)
        }.run {
            fragment.runOnUiThread {
                if (activity.isTablet) {
                    activity.finish()
                    activity.showSelectConversationPrompt()
                } else {
                    val currentActivity = activity as SideNavigationMainActivity
                    currentActivity.deviceActionDelegate.setPreviousSelectedMenuIndex(
                        index = 0
                    )
                    currentActivity.deviceActionDelegate.loadFragment(
                        position = 0
                    )
                }
            }
        }
    }
}
