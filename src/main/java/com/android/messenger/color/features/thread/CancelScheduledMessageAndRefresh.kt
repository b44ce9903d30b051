/*
 * Cancels one scheduled message by id. It deletes the stored record, cancels its pending send
 * intent, and then refreshes the fragment's thread so the list is reloaded without the cancelled
 * entry's record.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.app.messaging.cancelScheduleSendPendingIntent
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.database.helper.deleteScheduledMessage

class CancelScheduledMessageAndRefresh(
    private val activity: BaseSimpleActivity,
    private val messageId: Long,
    private val fragment: ThreadFragment,
) : () -> Unit {
    override fun invoke() {
        activity.deleteScheduledMessage(messageId = messageId)
        activity.cancelScheduleSendPendingIntent(messageId = messageId)

        ThreadFragment.refreshThread(fragment = fragment)
    }
}
