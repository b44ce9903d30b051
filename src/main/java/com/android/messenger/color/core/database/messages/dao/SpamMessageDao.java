/*
 * Declares the read, upsert and delete operations on spam-thread records, each keyed by a thread
 * id.
 */
package com.android.messenger.color.core.database.messages.dao;

import com.android.messenger.color.core.database.messages.entities.SpamMessageEntity;

public interface SpamMessageDao {
	void insertOrUpdate(SpamMessageEntity spamMessageEntity);

	SpamMessageEntity getSpamMessage(long threadId);

	void deleteFromSpamMessage(long threadId);
}
