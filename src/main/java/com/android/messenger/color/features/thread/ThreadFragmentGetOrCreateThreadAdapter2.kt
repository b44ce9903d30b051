package com.android.messenger.color.features.thread

import app.attachments.ThreadToolbarTask
import com.android.messenger.color.app.messaging.cancelScheduleSendPendingIntent
import com.android.messenger.color.core.base_simple.extensions.updateLastConversationMessage
import com.android.messenger.color.core.database.helper.createTemporaryThread
import com.android.messenger.color.core.database.helper.deleteMessage
import com.android.messenger.color.core.database.helper.deleteScheduledMessage
import com.android.messenger.color.core.database.helper.moveMessageToRecycleBin
import com.android.messenger.color.core.database.helper.restoreMessageFromRecycleBin
import com.android.messenger.color.core.database.helper.updateScheduledMessagesThreadId
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.ui.extensions.runOnUiThread
import com.android.messenger.color.core.utility.extensions.generateRandomId
import kotlin.jvm.internal.Lambda

/**
 * Deletes, recycles or restores the selected messages, then refreshes the thread and the
 * conversation's last message.
 */
class ThreadFragmentGetOrCreateThreadAdapter2(val fragment: ThreadFragment) :
    Lambda<Unit>(3), (List<Message>, Boolean, Boolean) -> Unit {

    override fun invoke(selectedMessages: List<Message>, moveToRecycleBin: Boolean, restoreFromRecycleBin: Boolean) {
        with (fragment) {
            // Taken before the list is rebuilt, so it is the old position; -1 if absent. first()
            // throws on an empty selection.
            val position = threadItems.indexOf(selectedMessages.first())
            // A set makes removeAll match each message once, however often it was selected.
            messages.removeAll(selectedMessages.toSet())
            threadItems = buildThreadItems()

            activity?.apply {
                // Posted before the database writes, so the UI updates without waiting for them.
                fragment.runOnUiThread(ThreadToolbarTask(fragment, position, 1))

                selectedMessages.forEach {
                    val messageId = it.id

                    // Scheduled messages are deleted outright and their send alarm cancelled,
                    // whatever the recycle bin flags say.
                    if (it.isScheduled) {
                        deleteScheduledMessage(messageId)
                        cancelScheduleSendPendingIntent(messageId)
                    } else if (moveToRecycleBin) {
                        moveMessageToRecycleBin(messageId)
                    } else if (restoreFromRecycleBin) {
                        restoreMessageFromRecycleBin(messageId)
                    } else {
                        deleteMessage(messageId, it.isMMS)
                    }
                }

                // Runs after every write so the preview reflects what remains.
                updateLastConversationMessage(threadId)

                // Only scheduled messages are left, so they are moved into a temporary thread
                if (messages.isNotEmpty() && messages.all { it.isScheduled }) {
                    val lastMessage = messages.last()
                    val newThreadId = generateRandomId()
                    createTemporaryThread(lastMessage, newThreadId, conversation)
                    updateScheduledMessagesThreadId(messages, newThreadId)
                    // Later steps, such as drafts and unread marks, then use the temporary thread
                    // id.
                    threadId = newThreadId
                }

                suggestReplies(messages)
            }
        }
    }
}
