/*
 * Loads every row of the attachments table as Attachment objects in one blocking call. getAll
 * takes a pooled query and checks that the caller is not inside a suspending transaction. It then
 * looks up each column index by name once and walks the cursor, building one Attachment per row.
 * The cursor and the query are released in finally, whether mapping succeeds or throws.
 */
package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.android.messenger.color.core.database.messages.entities.Attachment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of AttachmentsDao over the attachments table, whose column names are
 * the ones Attachment declares.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttachmentsDao_Impl implements AttachmentsDao {
  private final RoomDatabase __db;

  public AttachmentsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Attachment> getAll() {
    final String _sql = "SELECT * FROM attachments";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if this thread is inside a suspending transaction, where a blocking read
    // like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfUriString = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfMimetype = CursorUtil.getColumnIndexOrThrow(_cursor, "mimetype");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // id is the only column checked for NULL, so a row without an id still yields an
        // Attachment, with a null id.
        final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        _result.add(new Attachment(
            _tmpId,
            _cursor.getLong(_cursorIndexOfMessageId),
            _cursor.getString(_cursorIndexOfUriString),
            _cursor.getString(_cursorIndexOfMimetype),
            _cursor.getInt(_cursorIndexOfWidth),
            _cursor.getInt(_cursorIndexOfHeight),
            _cursor.getString(_cursorIndexOfFilename)));
      }
      return _result;
    } finally {
      // release hands the query back to RoomSQLiteQuery's shared pool, so _statement must not be
      // used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every Attachment field is a primitive, String or Long, so no type converter is needed.
    return Collections.emptyList();
  }
}
