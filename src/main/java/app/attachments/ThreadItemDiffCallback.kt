/*
 * DiffUtil callback for thread list items. Both methods first treat items of different subclasses
 * as different, then compare one field chosen per subclass. areItemsTheSame decides identity by
 * id, date or message id, while areContentsTheSame checks the field whose change calls for a
 * rebind, such as sim id, error text or delivered flag. Messages go to Message's own comparisons,
 * and any other subclass throws.
 */
package app.attachments

import androidx.recyclerview.widget.DiffUtil
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.database.messages.entities.ThreadItem

class ThreadItemDiffCallback : DiffUtil.ItemCallback<ThreadItem>() {

    override fun areContentsTheSame(oldItem: ThreadItem, newItem: ThreadItem): Boolean {
        val oldThreadItem = oldItem as ThreadItem
        val newThreadItem = newItem as ThreadItem
        // From here on both items share a subclass, which the casts to the new item's type below
        // rely on.
        if (oldThreadItem::class != newThreadItem::class) return false

        // Loading and sending rows carry nothing to compare, so two of the same kind always count
        // as unchanged.
        if (oldThreadItem is ThreadItem.ThreadLoading || oldThreadItem is ThreadItem.ThreadSending) {
            return true
        }

        if (oldThreadItem is ThreadItem.ThreadDateTime) {
            return oldThreadItem.simID == (newThreadItem as ThreadItem.ThreadDateTime).simID
        }

        if (oldThreadItem is ThreadItem.ThreadError) {
            return oldThreadItem.messageText == (newThreadItem as ThreadItem.ThreadError).messageText
        }

        // A sent row with the same message id but a changed delivered flag counts as the same item
        // with new contents, so DiffUtil rebinds it rather than replacing it.
        if (oldThreadItem is ThreadItem.ThreadSent) {
            return oldThreadItem.delivered == (newThreadItem as ThreadItem.ThreadSent).delivered
        }

        // Any subclass that is neither handled above nor a Message throws
        // NoWhenBranchMatchedException.
        if (oldThreadItem !is Message) throw NoWhenBranchMatchedException()
        val oldMsg = oldItem as Message
        val newMsg = newItem as Message
        return Message.areContentsTheSame(oldMsg, newMsg)
    }

    override fun areItemsTheSame(oldItem: ThreadItem, newItem: ThreadItem): Boolean {
        val oldThreadItem = oldItem as ThreadItem
        val newThreadItem = newItem as ThreadItem
        if (oldThreadItem::class != newThreadItem::class) return false

        if (oldThreadItem is ThreadItem.ThreadLoading) {
            return oldThreadItem.id == (newThreadItem as ThreadItem.ThreadLoading).id
        }

        if (oldThreadItem is ThreadItem.ThreadDateTime) {
            // Date rows are identified by date but compared by sim id, so a change in sim id alone
            // rebinds the existing row.
            return oldThreadItem.date == (newThreadItem as ThreadItem.ThreadDateTime).date
        }

        if (oldThreadItem is ThreadItem.ThreadError) {
            return oldThreadItem.messageId == (newThreadItem as ThreadItem.ThreadError).messageId
        }

        if (oldThreadItem is ThreadItem.ThreadSent) {
            return oldThreadItem.messageId == (newThreadItem as ThreadItem.ThreadSent).messageId
        }

        if (oldThreadItem is ThreadItem.ThreadSending) {
            return oldThreadItem.messageId == (newThreadItem as ThreadItem.ThreadSending).messageId
        }

        if (oldThreadItem !is Message) throw NoWhenBranchMatchedException()
        val oldMsg = oldItem as Message
        val newMsg = newItem as Message
        return Message.areItemsTheSame(oldMsg, newMsg)
    }
}
