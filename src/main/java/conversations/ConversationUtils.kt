package conversations

import android.content.Context
import com.android.messenger.color.core.base_simple.extensions.updateUnreadCountBadge
import com.android.messenger.color.core.database.helper.conversationsDB
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

/**
 * The last step after a received message of a conversation is stored and notified: the unread
 * count badge follows the stored conversations, read off the main thread.
 */
object ConversationUtils {
    @JvmStatic
    fun process(context: Context, conversation: Conversation) {
        ensureBackgroundThread {
            context.updateUnreadCountBadge(context.conversationsDB.getNonArchived(context))
        }
    }
}
