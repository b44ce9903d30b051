package shared

import com.android.messenger.color.core.database.messages.entities.Message

/** Orders the message hits of a search: kind 0 puts the newest message first. */
class ItemComparator(private val kind: Int) : Comparator<Message> {
    override fun compare(first: Message, second: Message): Int = second.date.compareTo(first.date)
}
