/*
 * Implements SpamMessageDao with Room over the spam_message table, whose rows hold a thread id and
 * a nullable last-active time. The constructor builds the insertion adapter and the shared delete
 * statement once. The two write methods reuse them inside their own transactions. The read method
 * runs a fresh query each call and returns null when no row matches.
 */
package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.messenger.color.core.database.messages.entities.SpamMessageEntity;

import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

public final class SpamMessageDao_Impl implements SpamMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SpamMessageEntity> __insertionAdapterOfSpamMessageEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromSpamMessage;

  public SpamMessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that conflicts on a unique key is replaced instead of raising
    // an error, which is what makes insertOrUpdate an upsert.
    this.__insertionAdapterOfSpamMessageEntity = new EntityInsertionAdapter<SpamMessageEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `spam_message` (`thread_id`,`last_active_time`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SpamMessageEntity entity) {
        statement.bindLong(1, entity.getThreadId());
        // The last-active time is a boxed Long, so a null is written as SQL NULL; unboxing it for
        // bindLong would throw.
        if (entity.getLastActiveTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getLastActiveTime());
        }
      }
    };
    // One compiled DELETE is shared across calls, so every acquire must be matched by a release.
    this.__preparedStmtOfDeleteFromSpamMessage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM spam_message WHERE thread_id = ?";
        return _query;
      }
    };
  }

  /**
   * Both columns map to plain integer values, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertOrUpdate(final SpamMessageEntity spamMessageEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSpamMessageEntity.insert(spamMessageEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFromSpamMessage(final long threadId) {
    __db.assertNotSuspendingTransaction();
    // The outer finally returns the shared statement even if the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromSpamMessage.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, threadId);
    try {
      __db.beginTransaction();
      try {
        // A thread id with no row deletes nothing and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteFromSpamMessage.release(_stmt);
    }
  }

  @Override
  public SpamMessageEntity getSpamMessage(final long threadId) {
    final String _sql = "SELECT * FROM spam_message WHERE thread_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, threadId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a missing column throws instead of reading the wrong
      // field.
      final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
      final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
      final SpamMessageEntity _result;
      // Only the first row is mapped and any further matches are ignored; an empty result yields
      // null.
      if (_cursor.moveToFirst()) {
        final long _tmpThreadId;
        _tmpThreadId = _cursor.getLong(_cursorIndexOfThreadId);
        final Long _tmpLastActiveTime;
        if (_cursor.isNull(_cursorIndexOfLastActiveTime)) {
          _tmpLastActiveTime = null;
        } else {
          _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
        }
        _result = new SpamMessageEntity(_tmpThreadId,_tmpLastActiveTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object is released whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
