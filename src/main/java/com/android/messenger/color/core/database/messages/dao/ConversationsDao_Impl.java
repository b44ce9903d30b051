/*
 * Keeps the cached conversation rows in the conversations table. The constructor builds one
 * insert-or-replace adapter and four reusable single-argument statements, and every call shares
 * them. The update and delete methods all pass through runUpdate, which binds the thread id and
 * executes the statement. Each list read builds a pooled query, then queryList runs it and maps
 * the rows. The reads differ only in their WHERE clause: the archived flag, conversation_type 2,
 * and whether a thread's messages appear in recycle_bin_messages.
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

import com.android.messenger.color.core.database.messages.entities.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of ConversationsDao over the conversations table. Writes run in their
 * own transaction; reads map columns by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationsDao_Impl implements ConversationsDao {
  // The database these statements are compiled against, and whose transactions wrap every write.
  private final RoomDatabase __db;

  // Inserts with INSERT OR REPLACE. When a row conflicts with a stored one on a unique key, SQLite
  // deletes the old row and inserts the new one, so one call serves as both insert and full
  // update.
  private final EntityInsertionAdapter<Conversation> __insertionAdapterOfConversation;

  private final SharedSQLiteStatement __preparedStmtOfMarkRead;

  private final SharedSQLiteStatement __preparedStmtOfMarkUnread;

  private final SharedSQLiteStatement __preparedStmtOfMoveToNormal;

  private final SharedSQLiteStatement __preparedStmtOfDeleteThreadId;

  public ConversationsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversation = new EntityInsertionAdapter<Conversation>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `conversations` (`thread_id`,`snippet`,`date`,`read`,`title`,`photo_uri`,`is_group_conversation`,`phone_number`,`is_scheduled`,`uses_custom_title`,`archived`,`has_attachment`,`error`,`conversation_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers follow the column list of the query above. Booleans are bound as 1 or
      // 0; for example, an archived conversation binds 1 at position 11, and queryList turns any
      // non-zero value back into true.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Conversation entity) {
        statement.bindLong(1, entity.getThreadId());
        statement.bindString(2, entity.getSnippet());
        statement.bindLong(3, entity.getDate());
        statement.bindLong(4, entity.getRead() ? 1 : 0);
        statement.bindString(5, entity.getTitle());
        statement.bindString(6, entity.getPhotoUri());
        statement.bindLong(7, entity.isGroupConversation() ? 1 : 0);
        statement.bindString(8, entity.getPhoneNumber());
        statement.bindLong(9, entity.isScheduled() ? 1 : 0);
        statement.bindLong(10, entity.getUsesCustomTitle() ? 1 : 0);
        statement.bindLong(11, entity.isArchived() ? 1 : 0);
        statement.bindLong(12, entity.getHasAttachment() ? 1 : 0);
        statement.bindLong(13, entity.getError() ? 1 : 0);
        statement.bindLong(14, entity.getConversationType());
      }
    };
    this.__preparedStmtOfMarkRead = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE conversations SET read = 1 WHERE thread_id = ?";
      }
    };
    this.__preparedStmtOfMarkUnread = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE conversations SET read = 0 WHERE thread_id = ?";
      }
    };
    this.__preparedStmtOfMoveToNormal = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets conversation_type to 0 whatever it was, so a type 2 thread that is not archived
        // becomes visible to getNonArchived again.
        return "UPDATE conversations SET conversation_type = 0 WHERE thread_id = ?";
      }
    };
    this.__preparedStmtOfDeleteThreadId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM conversations WHERE thread_id = ?";
      }
    };
  }

  @Override
  public long insertOrUpdate(final Conversation conversation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row. With REPLACE, a conflicting row is removed
      // first, so the id is that of the new row.
      final long _result = __insertionAdapterOfConversation.insertAndReturnId(conversation);
      // Without this mark, endTransaction in the finally block rolls the insert back, which is
      // also what happens when the insert throws.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // markRead, markUnread, moveToNormal and deleteThreadId each run one shared statement for a
  // single thread id. A thread id with no row changes nothing and raises no error.
  @Override
  public void markRead(final long threadId) {
    runUpdate(__preparedStmtOfMarkRead, threadId);
  }

  @Override
  public void markUnread(final long threadId) {
    runUpdate(__preparedStmtOfMarkUnread, threadId);
  }

  @Override
  public void moveToNormal(final long threadId) {
    runUpdate(__preparedStmtOfMoveToNormal, threadId);
  }

  @Override
  public void deleteThreadId(final long threadId) {
    runUpdate(__preparedStmtOfDeleteThreadId, threadId);
  }

  /**
   * Runs a shared single-argument statement in its own transaction. The statement is released in
   * the outer finally, so it can be acquired again even when the update throws.
   */
  private void runUpdate(final SharedSQLiteStatement sharedStatement, final long threadId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = sharedStatement.acquire();
    _stmt.bindLong(1, threadId);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of changed rows, but the count is dropped here,
        // so callers cannot tell whether the thread existed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      sharedStatement.release(_stmt);
    }
  }

  @Override
  public List<Conversation> getNonArchived() {
    // A thread is kept when none of its messages is in the recycle bin, or when at least one is
    // not. A thread with messages 10 (recycled) and 11 passes through the second subquery. A
    // thread whose only message 10 is recycled is dropped. A thread with no messages passes the
    // NOT IN test.
    final String _sql = "SELECT * FROM conversations WHERE archived = 0 AND conversation_type != 2 AND (thread_id NOT IN (SELECT messages.thread_id FROM messages INNER JOIN recycle_bin_messages ON messages.id = recycle_bin_messages.id) OR thread_id IN (SELECT messages.thread_id FROM messages LEFT OUTER JOIN recycle_bin_messages ON messages.id = recycle_bin_messages.id WHERE recycle_bin_messages.id IS NULL))";
    return queryList(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public List<Conversation> getAllWithMessagesInRecycleBin() {
    // One recycled message is enough for a thread to appear here, so a thread can show in this
    // list and in getNonArchived at the same time.
    final String _sql = "SELECT * FROM conversations WHERE thread_id IN (SELECT messages.thread_id FROM messages INNER JOIN recycle_bin_messages ON messages.id = recycle_bin_messages.id)";
    return queryList(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public List<Conversation> getPrivateNonArchived() {
    // Among the reads of non-archived rows, type 2 rows appear only here, because getNonArchived
    // excludes them.
    final String _sql = "SELECT * FROM conversations WHERE archived = 0 AND conversation_type = 2";
    return queryList(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public List<Conversation> getAllArchived() {
    // Returns archived rows of every conversation_type, whether their messages are recycled or
    // not.
    final String _sql = "SELECT * FROM conversations WHERE archived = 1";
    return queryList(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public Conversation getConversationWithThreadId(final long threadId) {
    final String _sql = "SELECT * FROM conversations WHERE thread_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, threadId);
    final List<Conversation> _list = queryList(_statement);
    // Returns null when no row matches; if several rows match, only the first cursor row is kept.
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<Conversation> getConversationsWithText(final String text) {
    // text is used as the LIKE pattern exactly as given, so the caller supplies any wildcards.
    // "%55%" matches a title or number containing 55, while "55" matches only a value equal to 55,
    // ignoring ASCII case.
    final String _sql = "SELECT * FROM conversations WHERE title LIKE ? OR phone_number LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, text);
    _statement.bindString(2, text);
    return queryList(_statement);
  }

  /**
   * Runs the query and maps every row. The cursor and the pooled query are always released.
   */
  private List<Conversation> queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once per query, so the order of SELECT * does not matter. A
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
      final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "snippet");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_uri");
      final int _cursorIndexOfIsGroupConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group_conversation");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfIsScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_scheduled");
      final int _cursorIndexOfUsesCustomTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "uses_custom_title");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfHasAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "has_attachment");
      final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
      // Sized by the row count. An empty result yields an empty list, never null.
      final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments follow the Conversation parameter order, and each 0/1 column becomes a boolean
        // by comparing it with zero.
        _result.add(new Conversation(
            _cursor.getLong(_cursorIndexOfThreadId),
            _cursor.getString(_cursorIndexOfSnippet),
            _cursor.getInt(_cursorIndexOfDate),
            _cursor.getInt(_cursorIndexOfRead) != 0,
            _cursor.getString(_cursorIndexOfTitle),
            _cursor.getString(_cursorIndexOfPhotoUri),
            _cursor.getInt(_cursorIndexOfIsGroupConversation) != 0,
            _cursor.getString(_cursorIndexOfPhoneNumber),
            _cursor.getInt(_cursorIndexOfIsScheduled) != 0,
            _cursor.getInt(_cursorIndexOfUsesCustomTitle) != 0,
            _cursor.getInt(_cursorIndexOfIsArchived) != 0,
            _cursor.getInt(_cursorIndexOfHasAttachment) != 0,
            _cursor.getInt(_cursorIndexOfError) != 0,
            _cursor.getInt(_cursorIndexOfConversationType)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to a long, int, string or boolean.
    return Collections.emptyList();
  }
}
