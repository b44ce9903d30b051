package com.android.messenger.color.app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony.Mms
import com.android.messenger.color.core.base_simple.extensions.getBlockStatusWithSender
import com.android.messenger.color.core.base_simple.extensions.postRefreshMessages
import com.android.messenger.color.core.base_simple.extensions.showReceivedMessageNotification
import com.android.messenger.color.core.base_simple.extensions.updateLastConversationMessage
import com.android.messenger.color.core.database.helper.getMessages
import com.android.messenger.color.core.utility.extensions.getLongValue
import com.android.messenger.color.core.utility.extensions.queryCursor
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

/**
 * Takes the MMS notice that Android delivers to the default SMS app (WAP_PUSH_DELIVER). Fetching
 * the message over the carrier's MMS network is the device's part; the newest MMS in the
 * provider's inbox is cached with its conversation, the lists refresh and, unless its sender is
 * blocked, it is notified as a received SMS is: titled with the sender's contact name, else number.
 */
class MmsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        ensureBackgroundThread {
            var threadId = 0L
            context.queryCursor(Mms.Inbox.CONTENT_URI, arrayOf(Mms.THREAD_ID), null, null, "${Mms.DATE} DESC LIMIT 1") {
                threadId = it.getLongValue(Mms.THREAD_ID)
            }
            val mms = context.getMessages(threadId, includeScheduledMessages = false).lastOrNull { it.isMMS }
            if (mms == null) return@ensureBackgroundThread
            context.updateLastConversationMessage(threadId)
            postRefreshMessages()
            if (context.getBlockStatusWithSender(listOf(mms.senderPhoneNumber)) != null) return@ensureBackgroundThread
            context.showReceivedMessageNotification(mms.id, mms.senderPhoneNumber, mms.body, threadId, null)
        }
    }
}
