/*
 * Maps StickerItemEntity objects to and from rows of the sticker_items table through Room. The
 * constructor builds three entity adapters and one shared UPDATE statement once, and every write
 * method reuses them inside a CoroutinesRoom.execute callable. Reads acquire a RoomSQLiteQuery,
 * bind their arguments before any query runs, then turn each cursor row into a StickerItemEntity
 * with the same column-by-column mapping. Flow reads keep their query as long as the Flow lives
 * and run it again whenever sticker_items changes. Suspend reads run their query once and release
 * it at the end.
 */
package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.messenger.color.core.database.messages.entities.StickerItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;

/**
 * Data access for the sticker_items table. Each write runs in its own transaction. The load
 * methods return Flow objects, and the get methods take a Continuation.
 */
public final class StickerItemDao_Impl implements StickerItemDao {
  /**
   * Database that every adapter, shared statement and query in this class is built against, so all
   * of them share its transactions.
   */
  private final RoomDatabase __db;

  /**
   * Serves both insert and insertAll, so a change to the column list or bind order affects single
   * and batch inserts alike.
   */
  private final EntityInsertionAdapter<StickerItemEntity> __insertionAdapterOfStickerItemEntity;

  /**
   * Backs delete and deleteAll; its statement matches on item_id alone, so the other fields of the
   * passed entity play no part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<StickerItemEntity> __deletionAdapterOfStickerItemEntity;

  /**
   * Backs update and updateAll; it rewrites every column of the row whose item_id matches the
   * entity's own id.
   */
  private final EntityDeletionOrUpdateAdapter<StickerItemEntity> __updateAdapterOfStickerItemEntity;

  /**
   * Reused by updateDownloaded through acquire and release, so only one column changes without
   * loading or rewriting the whole entity.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloaded;

  /**
   * Builds each adapter with its SQL text and a bind routine that fills placeholders in the exact
   * column order of that SQL.
   */
  public StickerItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStickerItemEntity = new EntityInsertionAdapter<StickerItemEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an item id of 0 into NULL and leaves any other id as it is. Example:
        // an entity with itemId 0 inserts NULL for item_id, while itemId 7 inserts 7 and, under OR
        // REPLACE, takes the place of a row it clashes with on a uniqueness constraint.
        return "INSERT OR REPLACE INTO `sticker_items` (`item_id`,`name`,`image_thumb`,`image_url`,`type`,`entity_type`,`sticker_id`,`weight`,`version`,`downloaded`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerItemEntity value) {
        // Placeholder 1 is item_id and is always bound as a long, because the entity's item id is
        // a primitive that cannot be null.
        stmt.bindLong(1, value.getItemId());
        // A null string cannot go through bindString, so each nullable text field takes the
        // bindNull branch and stores SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImageThumb() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageThumb());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getEntityType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEntityType());
        }
        // sticker_id, weight, version and updated_at are boxed numbers; checking for null first
        // avoids the NullPointerException that unboxing null into bindLong would throw.
        if (value.getStickerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStickerId());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getWeight());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getVersion());
        }
        // The boolean is stored as 1 or 0, and the readers below turn any nonzero value back into
        // true.
        final int _tmp = value.getDownloaded() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getUpdatedAt());
        }
      }
    };
    // Binds only the entity's item id, so an entity whose id has no matching row deletes nothing
    // and adds 0 to the count.
    this.__deletionAdapterOfStickerItemEntity = new EntityDeletionOrUpdateAdapter<StickerItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sticker_items` WHERE `item_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerItemEntity value) {
        // Only the key is bound here; name, urls and the other fields are ignored by the delete.
        stmt.bindLong(1, value.getItemId());
      }
    };
    this.__updateAdapterOfStickerItemEntity = new EntityDeletionOrUpdateAdapter<StickerItemEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop the statement with an error. That error
        // escapes the callable before setTransactionSuccessful, so endTransaction rolls the whole
        // write back.
        return "UPDATE OR ABORT `sticker_items` SET `item_id` = ?,`name` = ?,`image_thumb` = ?,`image_url` = ?,`type` = ?,`entity_type` = ?,`sticker_id` = ?,`weight` = ?,`version` = ?,`downloaded` = ?,`updated_at` = ? WHERE `item_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerItemEntity value) {
        // Placeholders 1 to 11 follow the SET list in the same order the insert adapter uses, so
        // both bind routines must change together with the column list.
        stmt.bindLong(1, value.getItemId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImageThumb() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageThumb());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getEntityType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEntityType());
        }
        if (value.getStickerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStickerId());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getWeight());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getVersion());
        }
        final int _tmp = value.getDownloaded() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getUpdatedAt());
        }
        // Placeholder 12 feeds the WHERE clause; it repeats the item id bound as placeholder 1, so
        // the key column is set to the value it already has.
        stmt.bindLong(12, value.getItemId());
      }
    };
    this.__preparedStmtOfUpdateDownloaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the downloaded flag and placeholder 2 is the item id, the order
        // updateDownloaded binds them in.
        final String _query = "Update sticker_items SET downloaded = ? WHERE item_id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps directly to a String, a boxed number or a
   * boolean, so no type converter takes part.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs the insert on Room's coroutine path and resumes the continuation with the row id that
   * insertAndReturnId reports for the inserted row.
   */
  @Override
  public Object insert(final StickerItemEntity item, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the insert back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfStickerItemEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * All entities in the list are written inside one transaction. Example: with three items where
   * the second fails, the exception skips setTransactionSuccessful and none of the three remain.
   */
  @Override
  public Object insertAll(final List<StickerItemEntity> item,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter runs its INSERT OR REPLACE for each list element in turn; an empty list
          // runs no statement and still commits.
          __insertionAdapterOfStickerItemEntity.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Resumes with the number of rows the DELETE removed, which is 0 when no row has the entity's
   * item id.
   */
  @Override
  public Object delete(final StickerItemEntity item, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the single entity and returns the affected-row count of that one
          // statement.
          final Integer _total = __deletionAdapterOfStickerItemEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes every listed entity in one transaction and resumes with the summed count. Example: a
   * list of three where one id has no row gives 2.
   */
  @Override
  public Object deleteAll(final List<StickerItemEntity> item,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per element and adds up the counts; an empty list
          // yields 0.
          final Integer _total = __deletionAdapterOfStickerItemEntity.handleMultiple(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Resumes with the number of rows changed, 0 when the item id is absent; an update never creates
   * a missing row.
   */
  @Override
  public Object update(final StickerItemEntity item, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Integer _total = __updateAdapterOfStickerItemEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates every listed entity in one transaction and resumes with the total rows changed. An OR
   * ABORT failure on any element rolls back the updates already made for the earlier ones.
   */
  @Override
  public Object updateAll(final List<StickerItemEntity> item,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Integer _total = __updateAdapterOfStickerItemEntity.handleMultiple(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Sets only the downloaded column of the row with the given id; the row count from the UPDATE is
   * dropped, so an unknown id finishes quietly with Unit.
   */
  @Override
  public Object updateDownloaded(final long itemId, final boolean isDownload,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the statement built from createQuery, and the outer finally must hand
        // it back through release so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloaded.acquire();
        int _argIndex = 1;
        // Same 1 or 0 encoding the insert and update adapters use for downloaded. Example: itemId
        // 42 with isDownload true runs downloaded = 1 WHERE item_id = 42.
        final int _tmp = isDownload ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, itemId);
        // The outer try only guarantees release; the inner try commits or rolls back, so the
        // statement is returned even when the transaction fails.
        try {
          __db.beginTransaction();
          try {
            // No row count is read back here, so the caller cannot tell whether a row actually
            // changed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateDownloaded.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Emits the full table as a list each time sticker_items changes, highest weight first.
   */
  @Override
  public Flow loadAll() {
    // Reads the shared query pool; the value is not used.
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    // SQLite places NULL below every number in a descending sort, so rows with no weight come last
    // in the list.
    final String _sql = "SELECT * FROM sticker_items ORDER BY weight DESC";
    // The query has no placeholders, so it is acquired with 0 arguments and bound nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs without a transaction; the table array tells Room to run the
    // callable again whenever sticker_items is invalidated.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sticker_items"}, new Callable<List<StickerItemEntity>>() {
      @Override
      public List<StickerItemEntity> call() throws Exception {
        // Each run opens a fresh cursor on the same statement, which is why the statement outlives
        // the call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run rather than per row; a column missing from
          // the result makes this throw instead of reading the wrong data.
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
          final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_id");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // The list is presized to the cursor's row count; an empty table gives an empty list,
          // never null.
          final List<StickerItemEntity> _result = new ArrayList<StickerItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StickerItemEntity _item;
            final long _tmpItemId;
            // item_id is read without a null check because the entity holds it as a primitive
            // long.
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            final String _tmpName;
            // Every nullable column is checked with isNull first so that a NULL stays null in the
            // entity instead of being read as a number or a string.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImageThumb;
            if (_cursor.isNull(_cursorIndexOfImageThumb)) {
              _tmpImageThumb = null;
            } else {
              _tmpImageThumb = _cursor.getString(_cursorIndexOfImageThumb);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpEntityType;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmpEntityType = null;
            } else {
              _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            }
            final Long _tmpStickerId;
            if (_cursor.isNull(_cursorIndexOfStickerId)) {
              _tmpStickerId = null;
            } else {
              _tmpStickerId = _cursor.getLong(_cursorIndexOfStickerId);
            }
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              // weight and version are read as int to match the entity's Integer fields.
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            final Integer _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            }
            final boolean _tmpDownloaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDownloaded);
            // Any nonzero stored value becomes true, matching the 1 or 0 written by the adapters.
            _tmpDownloaded = _tmp != 0;
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            // The constructor takes the eleven values in column order; reordering the entity's
            // fields means changing this call in every reader.
            _item = new StickerItemEntity(_tmpItemId,_tmpName,_tmpImageThumb,_tmpImageUrl,_tmpType,_tmpEntityType,_tmpStickerId,_tmpWeight,_tmpVersion,_tmpDownloaded,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays bound for the next
          // re-query.
          _cursor.close();
        }
      }

      // The statement goes back to the shared pool here rather than after call, because the Flow
      // may run call again each time the table changes.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads all rows once as a suspend call, with no ORDER BY, so row order is whatever SQLite
   * returns.
   */
  @Override
  public Object getAll(final Continuation<? super List<StickerItemEntity>> continuation) {
    // Reads the shared query pool; the value is not used.
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM sticker_items";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to execute together with the continuation.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StickerItemEntity>>() {
      @Override
      public List<StickerItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
          final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_id");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Same row mapping as loadAll; an empty table resumes the continuation with an empty
          // list.
          final List<StickerItemEntity> _result = new ArrayList<StickerItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StickerItemEntity _item;
            final long _tmpItemId;
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImageThumb;
            if (_cursor.isNull(_cursorIndexOfImageThumb)) {
              _tmpImageThumb = null;
            } else {
              _tmpImageThumb = _cursor.getString(_cursorIndexOfImageThumb);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpEntityType;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmpEntityType = null;
            } else {
              _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            }
            final Long _tmpStickerId;
            if (_cursor.isNull(_cursorIndexOfStickerId)) {
              _tmpStickerId = null;
            } else {
              _tmpStickerId = _cursor.getLong(_cursorIndexOfStickerId);
            }
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            final Integer _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            }
            final boolean _tmpDownloaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDownloaded);
            _tmpDownloaded = _tmp != 0;
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item = new StickerItemEntity(_tmpItemId,_tmpName,_tmpImageThumb,_tmpImageUrl,_tmpType,_tmpEntityType,_tmpStickerId,_tmpWeight,_tmpVersion,_tmpDownloaded,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both cursor and statement are released in the finally block because this query runs
          // only once.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Emits the rows whose sticker_id equals the argument and re-queries when sticker_items changes.
   */
  @Override
  public Flow loadAllByStickerId(final long stickerId) {
    // Reads the shared query pool; the value is not used.
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    // A row with NULL sticker_id never matches, since comparing NULL with = is never true.
    final String _sql = "SELECT * FROM sticker_items WHERE sticker_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when the Flow is built, so every re-query reuses that same value.
    _statement.bindLong(_argIndex, stickerId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sticker_items"}, new Callable<List<StickerItemEntity>>() {
      @Override
      public List<StickerItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
          final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_id");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // An id with no rows gives an empty list rather than null.
          final List<StickerItemEntity> _result = new ArrayList<StickerItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StickerItemEntity _item;
            final long _tmpItemId;
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImageThumb;
            if (_cursor.isNull(_cursorIndexOfImageThumb)) {
              _tmpImageThumb = null;
            } else {
              _tmpImageThumb = _cursor.getString(_cursorIndexOfImageThumb);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpEntityType;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmpEntityType = null;
            } else {
              _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            }
            final Long _tmpStickerId;
            if (_cursor.isNull(_cursorIndexOfStickerId)) {
              _tmpStickerId = null;
            } else {
              _tmpStickerId = _cursor.getLong(_cursorIndexOfStickerId);
            }
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            final Integer _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            }
            final boolean _tmpDownloaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDownloaded);
            _tmpDownloaded = _tmp != 0;
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item = new StickerItemEntity(_tmpItemId,_tmpName,_tmpImageThumb,_tmpImageUrl,_tmpType,_tmpEntityType,_tmpStickerId,_tmpWeight,_tmpVersion,_tmpDownloaded,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot version of loadAllByStickerId: binds the id, runs the query once and resumes with the
   * matching rows.
   */
  @Override
  public Object getAllByStickerId(final long stickerId,
      final Continuation<? super List<StickerItemEntity>> continuation) {
    // Reads the shared query pool; the value is not used.
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM sticker_items WHERE sticker_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens before execute, so the statement is already complete when the callable runs.
    _statement.bindLong(_argIndex, stickerId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StickerItemEntity>>() {
      @Override
      public List<StickerItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
          final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_id");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<StickerItemEntity> _result = new ArrayList<StickerItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StickerItemEntity _item;
            final long _tmpItemId;
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImageThumb;
            if (_cursor.isNull(_cursorIndexOfImageThumb)) {
              _tmpImageThumb = null;
            } else {
              _tmpImageThumb = _cursor.getString(_cursorIndexOfImageThumb);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpEntityType;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmpEntityType = null;
            } else {
              _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            }
            final Long _tmpStickerId;
            if (_cursor.isNull(_cursorIndexOfStickerId)) {
              _tmpStickerId = null;
            } else {
              _tmpStickerId = _cursor.getLong(_cursorIndexOfStickerId);
            }
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            final Integer _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            }
            final boolean _tmpDownloaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDownloaded);
            _tmpDownloaded = _tmp != 0;
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item = new StickerItemEntity(_tmpItemId,_tmpName,_tmpImageThumb,_tmpImageUrl,_tmpType,_tmpEntityType,_tmpStickerId,_tmpWeight,_tmpVersion,_tmpDownloaded,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement is released right after its single use, unlike the Flow readers, which
          // release it in finalize.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Emits the row with the given item id, or null, and emits again after each change to
   * sticker_items.
   */
  @Override
  public Flow loadItem(final int itemId) {
    // Reads the shared query pool; the value is not used.
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM sticker_items WHERE item_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long for binding; every int value fits, so no id is altered.
    _statement.bindLong(_argIndex, itemId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sticker_items"}, new Callable<StickerItemEntity>() {
      @Override
      public StickerItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
          final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_id");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final StickerItemEntity _result;
          // moveToFirst reads only the first row, so any further rows with the same item_id are
          // ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpItemId;
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImageThumb;
            if (_cursor.isNull(_cursorIndexOfImageThumb)) {
              _tmpImageThumb = null;
            } else {
              _tmpImageThumb = _cursor.getString(_cursorIndexOfImageThumb);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpEntityType;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmpEntityType = null;
            } else {
              _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            }
            final Long _tmpStickerId;
            if (_cursor.isNull(_cursorIndexOfStickerId)) {
              _tmpStickerId = null;
            } else {
              _tmpStickerId = _cursor.getLong(_cursorIndexOfStickerId);
            }
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            final Integer _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            }
            final boolean _tmpDownloaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDownloaded);
            _tmpDownloaded = _tmp != 0;
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            // Same eleven-value mapping as the list readers, built once instead of in a loop.
            _result = new StickerItemEntity(_tmpItemId,_tmpName,_tmpImageThumb,_tmpImageUrl,_tmpType,_tmpEntityType,_tmpStickerId,_tmpWeight,_tmpVersion,_tmpDownloaded,_tmpUpdatedAt);
          } else {
            // No matching row makes the Flow emit null, so collectors must handle a missing item.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the statement bound with itemId only when the Flow's callable is finalized,
        // since each table change runs the same bound query again.
        _statement.release();
      }
    });
  }
}
