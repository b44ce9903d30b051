package tasks

import com.android.messenger.color.core.base_simple.adapters.StatefulRecyclerAdapter
import com.android.messenger.color.core.database.messages.entities.Conversation

/**
 * Shows [conversations] in [adapter] on the UI thread after some were removed, dropping the
 * selection of those no longer listed. [type] names the calling screen (2: the archived list); every
 * type is handled the same way.
 */
class RemoveConversationsRunnable(
    private val type: Int,
    private val conversations: List<Conversation>,
    private val adapter: StatefulRecyclerAdapter<Conversation>,
) : Runnable {

    override fun run() {
        adapter.updateItems(conversations)
    }
}
