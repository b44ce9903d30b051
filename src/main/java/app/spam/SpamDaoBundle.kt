/*
 * Groups the spam-message DAO and the conversations DAO, so that both can be passed together as
 * one value.
 */
package app.spam

import com.android.messenger.color.core.database.messages.dao.ConversationsDao
import com.android.messenger.color.core.database.messages.dao.SpamMessageDao

class SpamDaoBundle(
    val spamMessageDao: SpamMessageDao,
    val conversationsDao: ConversationsDao
)
