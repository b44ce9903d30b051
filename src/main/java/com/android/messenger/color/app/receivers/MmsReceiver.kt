package com.android.messenger.color.app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Telephony.Mms
import app.tasks.NotificationTask
import com.android.messenger.color.core.base_simple.extensions.getBlockStatusWithSender
import com.android.messenger.color.core.base_simple.extensions.postRefreshMessages
import com.android.messenger.color.core.base_simple.extensions.updateLastConversationMessage
import com.android.messenger.color.core.database.helper.getMessages
import com.android.messenger.color.core.utility.extensions.getLongValue
import com.android.messenger.color.core.utility.extensions.queryCursor
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import kotlin.jvm.internal.Ref.LongRef
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Takes the MMS notice that Android delivers to the default SMS app (WAP_PUSH_DELIVER). Fetching
 * the message over the carrier's MMS network is the device's part; the newest MMS in the
 * provider's inbox is cached with its conversation, the lists refresh and, unless its sender is
 * blocked, NotificationTask notifies it.
 */
class MmsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val messageId = LongRef()
        val body = ObjectRef<String>()
        ensureBackgroundThread {
            var threadId = 0L
            context.queryCursor(Mms.Inbox.CONTENT_URI, arrayOf(Mms.THREAD_ID), null, null, "${Mms.DATE} DESC LIMIT 1") {
                threadId = it.getLongValue(Mms.THREAD_ID)
            }
            val mms = context.getMessages(threadId, includeScheduledMessages = false).lastOrNull { it.isMMS }
            if (mms == null || context.getBlockStatusWithSender(listOf(mms.senderPhoneNumber)) != null) return@ensureBackgroundThread
            messageId.element = mms.id
            body.element = mms.body
            context.updateLastConversationMessage(threadId)
            postRefreshMessages()
            Handler(Looper.getMainLooper()).post(NotificationTask(context, messageId, mms.senderPhoneNumber, body, threadId, null))
        }
    }
}
