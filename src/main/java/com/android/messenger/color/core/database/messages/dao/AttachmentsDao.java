/*
 * Declares a single non-suspending read, getAll, returning Attachment records as a List.
 */
package com.android.messenger.color.core.database.messages.dao;

import com.android.messenger.color.core.database.messages.entities.Attachment;

import java.util.List;

public interface AttachmentsDao {

    List<Attachment> getAll();
}
