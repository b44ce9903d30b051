/*
 * Reads and writes message rows in the messages table. The constructor builds two insert adapters
 * that differ only in their conflict clause, plus two shared delete statements. Both adapters bind
 * through bindMessage, so the column order lives in one place. Writes run inside a transaction
 * that commits only after the statement returns. Every read binds its thread id or text into a
 * pooled query and hands it to queryList, and one MessageConverters instance translates
 * participants and attachment in both directions.
 */
package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.messenger.color.core.database.messages.MessageConverters;
import com.android.messenger.color.core.database.messages.entities.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of MessagesDao over the messages table. participants and attachment
 * are stored as JSON text through MessageConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessagesDao_Impl implements MessagesDao {
  private final RoomDatabase __db;

  // Created here instead of being supplied from outside, so getRequiredConverters reports none.
  private final MessageConverters __messageConverters = new MessageConverters();

  // Used by insertOrUpdate and insertMessages: a conflicting stored row is deleted and the new one
  // is inserted.
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  // Used by insertOrIgnore: on a conflict, the stored row stays and nothing is written.
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage_1;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Takes no argument, so deleteAll binds nothing before executing it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MessagesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `messages` (`id`,`body`,`type`,`status`,`participants`,`date`,`read`,`thread_id`,`is_mms`,`attachment`,`sender_phone_number`,`sender_name`,`sender_photo_uri`,`subscription_id`,`is_scheduled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Message entity) {
        bindMessage(statement, entity);
      }
    };
    this.__insertionAdapterOfMessage_1 = new EntityInsertionAdapter<Message>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `messages` (`id`,`body`,`type`,`status`,`participants`,`date`,`read`,`thread_id`,`is_mms`,`attachment`,`sender_phone_number`,`sender_name`,`sender_photo_uri`,`subscription_id`,`is_scheduled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Message entity) {
        bindMessage(statement, entity);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM messages WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM messages";
      }
    };
  }

  /**
   * Binds the 15 columns of both insert statements, in their column order.
   */
  private void bindMessage(final SupportSQLiteStatement statement, final Message entity) {
    statement.bindLong(1, entity.getId());
    statement.bindString(2, entity.getBody());
    statement.bindLong(3, entity.getType());
    statement.bindLong(4, entity.getStatus());
    // Participants are always bound as a string, and queryList later parses that text back with
    // jsonToSimpleContactList.
    statement.bindString(5, __messageConverters.simpleContactListToJson(entity.getParticipants()));
    statement.bindLong(6, entity.getDate());
    statement.bindLong(7, entity.getRead() ? 1 : 0);
    statement.bindLong(8, entity.getThreadId());
    statement.bindLong(9, entity.isMMS() ? 1 : 0);
    final String _tmpAttachment = __messageConverters.messageAttachmentToJson(entity.getAttachment());
    // When the converter returns null for a message without an attachment, SQL NULL is stored.
    // queryList checks isNull before reading the column, so the converter gets null back on the
    // way out.
    if (_tmpAttachment == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, _tmpAttachment);
    }
    statement.bindString(11, entity.getSenderPhoneNumber());
    statement.bindString(12, entity.getSenderName());
    statement.bindString(13, entity.getSenderPhotoUri());
    statement.bindLong(14, entity.getSubscriptionId());
    statement.bindLong(15, entity.isScheduled() ? 1 : 0);
  }

  @Override
  public void insertOrUpdate(final Message message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert discards the row id; the surrounding transaction commits only if the insert returns
      // normally.
      __insertionAdapterOfMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final Message message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row because a conflicting key was
      // already stored. For example, inserting the same message twice returns a row id the first
      // time and -1 the second.
      final long _result = __insertionAdapterOfMessage_1.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMessages(final Message... message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All messages of the vararg go in under one transaction, so a failure on any of them rolls
      // back the whole batch. An empty array writes no row.
      __insertionAdapterOfMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deleting an id that is not stored changes no row and raises no error.
  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is shared across calls. It is released in the outer finally, so later deletes
    // can acquire it again even if this one throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Removes every row of messages with one unconditional DELETE inside its own transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every message of the thread, recycled or not and scheduled or not. An unknown thread
  // id gives an empty list.
  @Override
  public List<Message> getThreadMessages(final long threadId) {
    final String _sql = "SELECT * FROM messages WHERE thread_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, threadId);
    return queryList(_statement);
  }

  @Override
  public List<Message> getNonRecycledThreadMessages(final long threadId) {
    // The LEFT OUTER JOIN gives a message with no bin entry a NULL recycle_bin_messages.id, and
    // the IS NULL test keeps only those. For example, with messages 10 and 11 in the thread and
    // only 10 in the bin, the result is message 11.
    final String _sql = "SELECT messages.* FROM messages LEFT OUTER JOIN recycle_bin_messages ON messages.id = recycle_bin_messages.id WHERE recycle_bin_messages.id IS NULL AND messages.thread_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, threadId);
    return queryList(_statement);
  }

  @Override
  public List<Message> getThreadMessagesFromRecycleBin(final long threadId) {
    // The INNER JOIN keeps only messages whose id is in recycle_bin_messages. In the same example,
    // only message 10 comes back, so this method and getNonRecycledThreadMessages split the thread
    // between them.
    final String _sql = "SELECT messages.* FROM messages INNER JOIN recycle_bin_messages ON messages.id = recycle_bin_messages.id WHERE messages.thread_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, threadId);
    return queryList(_statement);
  }

  @Override
  public List<Message> getScheduledThreadMessages(final long threadId) {
    // is_scheduled holds the 1 or 0 bound by bindMessage, so this matches messages stored with
    // isScheduled true.
    final String _sql = "SELECT * FROM messages WHERE thread_id = ? AND is_scheduled = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, threadId);
    return queryList(_statement);
  }

  @Override
  public List<Message> getMessagesWithText(final String text) {
    final String _sql = "SELECT * FROM messages WHERE body LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // text is bound unchanged as the pattern, so without % wildcards it matches only a body equal
    // to it, ignoring ASCII case.
    _statement.bindString(1, text);
    return queryList(_statement);
  }

  /**
   * Runs the query and maps every row. The cursor and the pooled query are always released.
   */
  private List<Message> queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread; false means the cursor is not copied into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looked up by name once, so the column order from SELECT messages.* or SELECT * does not
      // matter. An absent column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfParticipants = CursorUtil.getColumnIndexOrThrow(_cursor, "participants");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
      final int _cursorIndexOfIsMMS = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mms");
      final int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
      final int _cursorIndexOfSenderPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_phone_number");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
      final int _cursorIndexOfSenderPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_photo_uri");
      final int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_id");
      final int _cursorIndexOfIsScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_scheduled");
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Checked with isNull so that a NULL written by bindMessage reaches the converter as null.
        final String _tmpAttachment = _cursor.isNull(_cursorIndexOfAttachment) ? null : _cursor.getString(_cursorIndexOfAttachment);
        // Arguments follow the Message constructor order. 0/1 columns become booleans by comparing
        // with zero, so any non-zero value reads as true.
        _result.add(new Message(
            _cursor.getLong(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfBody),
            _cursor.getInt(_cursorIndexOfType),
            _cursor.getInt(_cursorIndexOfStatus),
            __messageConverters.jsonToSimpleContactList(_cursor.getString(_cursorIndexOfParticipants)),
            _cursor.getInt(_cursorIndexOfDate),
            _cursor.getInt(_cursorIndexOfRead) != 0,
            _cursor.getLong(_cursorIndexOfThreadId),
            _cursor.getInt(_cursorIndexOfIsMMS) != 0,
            __messageConverters.jsonToMessageAttachment(_tmpAttachment),
            _cursor.getString(_cursorIndexOfSenderPhoneNumber),
            _cursor.getString(_cursorIndexOfSenderName),
            _cursor.getString(_cursorIndexOfSenderPhotoUri),
            _cursor.getInt(_cursorIndexOfSubscriptionId),
            _cursor.getInt(_cursorIndexOfIsScheduled) != 0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
