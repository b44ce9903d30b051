/*
 * Handles the option picked for a scheduled message. Option C cancels it. Option A loads the
 * message into the composer for editing: body, attachments and scheduled time, with the scheduled
 * bar shown. Option B sends it now, removing it from the list by id, re-adding its attachments,
 * sending its body on its subscription and then cancelling the scheduled copy. Options are matched
 * by equality, and an item matching none does nothing.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.database.messages.entities.Message
import org.joda.time.DateTime

internal class ThreadFragmentShowScheduledMessageInfo(
    private val threadFragment: ThreadFragment,
    private val scheduledMessage: Message,
) : (Any) -> Unit {
    override fun invoke(item: Any) {
        when (item) {
            threadFragment.requestCodeC -> {
                threadFragment.cancelScheduledMessage(scheduledMessage.id)
            }

            threadFragment.requestCodeA -> {
                // The draft is stored first, and clearCurrentMessage runs before the body and
                // attachments are filled in.
                threadFragment.draftMessage = scheduledMessage
                threadFragment.clearCurrentMessage()
                threadFragment.binding.messageHolder.threadTypeMessage.setText(scheduledMessage.body)
                threadFragment.addAttachmentsFromMessage(scheduledMessage)
                threadFragment.scheduledDateTime = DateTime(scheduledMessage.millis())
                threadFragment.showScheduledMessageBar()
            }

            threadFragment.requestCodeB -> {
                // Every message with the scheduled message's id is removed before the immediate
                // send.
                threadFragment.messages.removeAll(ThreadFragmentShowScheduledMessageInfoFilter(scheduledMessage))
                threadFragment.addAttachmentsFromMessage(scheduledMessage)
                ThreadFragment.sendNormalMessage(threadFragment, scheduledMessage.body, scheduledMessage.subscriptionId)
                threadFragment.cancelScheduledMessage(scheduledMessage.id)
            }
        }
    }
}
