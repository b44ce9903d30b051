package com.android.messenger.color.core.database.messages.dao

import androidx.room.Dao

/**
 * Room DAO for the message_attachments table, implemented by MessageAttachmentsDao_Impl. The app
 * only obtains it from the database (DatabaseModule); none of its queries is called yet, so it
 * declares none.
 */
@Dao
interface MessageAttachmentsDao
