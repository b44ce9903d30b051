/*
 * Maps WallpaperEntity objects to rows of the wallpapers table and back, for the WallpaperDao
 * interface, on top of the RoomDatabase handed to the constructor. Write methods use the
 * insertion, deletion and update adapters or one of four reusable single-purpose UPDATE
 * statements, all built once in the constructor. Each write runs inside its own database
 * transaction, started from a Callable that CoroutinesRoom.execute runs while the calling
 * coroutine is suspended. Reads either run once (getAll) or return a Flow (loadAll, loadItem) that
 * re-runs the query each time the wallpapers table changes. Every read decodes a row the same way:
 * nullable columns become null through isNull checks, and the 0/1 integer columns become booleans.
 */
package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.messenger.color.core.database.messages.entities.WallpaperEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;

/**
 * Holds one database handle plus seven statement helpers, all final and assigned only in the
 * constructor, so every method of one instance shares the same compiled SQL.
 */
public final class WallpaperDao_Impl implements WallpaperDao {
  /**
   * Database that every query and transaction here runs against; the adapters and shared
   * statements are created with this same instance, so their SQL compiles against it.
   */
  private final RoomDatabase __db;

  /**
   * Binds all seventeen columns of an entity into the INSERT OR REPLACE statement; insert and
   * insertAll both go through it.
   */
  private final EntityInsertionAdapter<WallpaperEntity> __insertionAdapterOfWallpaperEntity;

  /**
   * Deletes by wallpaper_id alone, so only that field of the entity passed in matters; the other
   * sixteen are not bound.
   */
  private final EntityDeletionOrUpdateAdapter<WallpaperEntity> __deletionAdapterOfWallpaperEntity;

  /**
   * Rewrites every column of the row whose wallpaper_id equals the entity's own id; update and
   * updateAll both go through it.
   */
  private final EntityDeletionOrUpdateAdapter<WallpaperEntity> __updateAdapterOfWallpaperEntity;

  /**
   * Each SharedSQLiteStatement holds one compiled UPDATE that a method acquires, binds, runs and
   * then releases. Repeated calls can reuse the compiled form instead of preparing the SQL text
   * again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloaded;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWallpaperUnlock;

  /**
   * Backs updateActiveWallpaper, the only statement here with no WHERE clause, so it visits every
   * row of the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateActiveWallpaper;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastActiveWallpaper;

  public WallpaperDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWallpaperEntity = new EntityInsertionAdapter<WallpaperEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of an id of 0, so an entity still holding 0 does not
        // store 0 as its key. OR REPLACE means a row that clashes on a unique key is removed and
        // the new row takes its place, rather than the insert failing.
        return "INSERT OR REPLACE INTO `wallpapers` (`wallpaper_id`,`name`,`image_url`,`image_thumb`,`type`,`entity_type`,`category_id`,`price`,`weight`,`version`,`is_new`,`downloaded`,`active`,`last_active_time`,`updated_at`,`is_reward`,`unlock`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final WallpaperEntity entity) {
        // Position 1 feeds the nullif above. Example: id 0 is stored as NULL, while id 42 is
        // stored as 42 and replaces any existing row 42.
        stmt.bindLong(1, entity.getWallpaperId());
        // Each nullable text field binds SQL NULL when absent, because bindString needs a non-null
        // value.
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getImageUrl());
        }
        if (entity.getImageThumb() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getImageThumb());
        }
        if (entity.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getType());
        }
        // entity_type is bound with no null check, so the entity must supply a non-null value for
        // this column.
        stmt.bindString(6, entity.getEntityType());
        // Nullable numeric fields follow the same pattern as the text ones: NULL when absent,
        // otherwise the value widened to a long.
        if (entity.getCategoryId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getCategoryId());
        }
        if (entity.getPrice() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, entity.getPrice());
        }
        if (entity.getWeight() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, entity.getWeight());
        }
        if (entity.getVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, entity.getVersion());
        }
        // Booleans are stored as 1 or 0. The read paths turn any non-zero value back into true.
        final int _tmp = entity.isNew() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1 = entity.getDownloaded() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2 = entity.isActive() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        if (entity.getLastActiveTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, entity.getLastActiveTime());
        }
        if (entity.getUpdatedAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, entity.getUpdatedAt());
        }
        final int _tmp_3 = entity.isReward() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        final int _tmp_4 = entity.getUnlock() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
      }
    };
    this.__deletionAdapterOfWallpaperEntity = new EntityDeletionOrUpdateAdapter<WallpaperEntity>(__db) {
      @Override
      public String createQuery() {
        // A missing id is not an error: the statement just affects no rows, and the caller sees a
        // count of 0.
        return "DELETE FROM `wallpapers` WHERE `wallpaper_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final WallpaperEntity entity) {
        stmt.bindLong(1, entity.getWallpaperId());
      }
    };
    this.__updateAdapterOfWallpaperEntity = new EntityDeletionOrUpdateAdapter<WallpaperEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail only this statement with an exception. The
        // enclosing transaction in update or updateAll then ends without being marked successful,
        // so its changes are rolled back.
        return "UPDATE OR ABORT `wallpapers` SET `wallpaper_id` = ?,`name` = ?,`image_url` = ?,`image_thumb` = ?,`type` = ?,`entity_type` = ?,`category_id` = ?,`price` = ?,`weight` = ?,`version` = ?,`is_new` = ?,`downloaded` = ?,`active` = ?,`last_active_time` = ?,`updated_at` = ?,`is_reward` = ?,`unlock` = ? WHERE `wallpaper_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final WallpaperEntity entity) {
        // Positions 1 to 17 are bound exactly as in the insertion adapter, in the same column
        // order as the SET list.
        stmt.bindLong(1, entity.getWallpaperId());
        if (entity.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getName());
        }
        if (entity.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getImageUrl());
        }
        if (entity.getImageThumb() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getImageThumb());
        }
        if (entity.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getType());
        }
        stmt.bindString(6, entity.getEntityType());
        if (entity.getCategoryId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, entity.getCategoryId());
        }
        if (entity.getPrice() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, entity.getPrice());
        }
        if (entity.getWeight() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, entity.getWeight());
        }
        if (entity.getVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, entity.getVersion());
        }
        final int _tmp = entity.isNew() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1 = entity.getDownloaded() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2 = entity.isActive() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        if (entity.getLastActiveTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, entity.getLastActiveTime());
        }
        if (entity.getUpdatedAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, entity.getUpdatedAt());
        }
        final int _tmp_3 = entity.isReward() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        final int _tmp_4 = entity.getUnlock() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        // The 18th placeholder is the WHERE key. It carries the same id as position 1, so the key
        // column is rewritten to its own value, and only the row with that id changes.
        stmt.bindLong(18, entity.getWallpaperId());
      }
    };
    this.__preparedStmtOfUpdateDownloaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Shared by every updateDownloaded call: the first placeholder takes the 1/0 flag and the
        // second takes the id.
        final String _query = "Update wallpapers SET downloaded = ? WHERE wallpaper_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWallpaperUnlock = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag is fixed at 1 in the SQL, so this statement can only set unlock, never clear
        // it; the id is its only parameter.
        final String _query = "Update wallpapers SET unlock = 1 WHERE wallpaper_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActiveWallpaper = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One pass sets the matching row to 1 and every other row to 0. Example: for id 5 and rows
        // 3, 5 and 7, row 5 becomes active and rows 3 and 7 become inactive. If no row has id 5,
        // all rows end up inactive.
        final String _query = "UPDATE wallpapers SET active = CASE WHEN wallpaper_id = ? THEN 1 ELSE 0 END";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastActiveWallpaper = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The timestamp is placeholder 1 and the id is placeholder 2, so binding must follow that
        // order.
        final String _query = "UPDATE wallpapers SET last_active_time = ? WHERE wallpaper_id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because each column here maps straight to a long, int or String, with no
   * type converter involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final WallpaperEntity item, final Continuation<? super Long> continuation) {
    // The true flag asks Room to run the Callable on its transaction executor. The call returns an
    // Object because the suspending result arrives through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful must come before endTransaction in the finally block. If the
        // insert throws, the flag is never set, and endTransaction rolls the change back.
        __db.beginTransaction();
        try {
          // Returns the row id of the row written. After a REPLACE this is the id of the new row,
          // and after a nullif-to-NULL key it is whatever id the database assigned.
          final Long _result = __insertionAdapterOfWallpaperEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<WallpaperEntity> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All items are inserted in one transaction, so a failure on any item rolls back the
          // whole list. An empty list commits with nothing written.
          __insertionAdapterOfWallpaperEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final WallpaperEntity item, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows were deleted: 1 when the id matched, 0 when it did not.
          final int _total = __deletionAdapterOfWallpaperEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final List<WallpaperEntity> items,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple adds up the per-item counts. Example: deleting ids 1, 2 and 99 where
          // only 1 and 2 exist returns 2.
          final int _total = __deletionAdapterOfWallpaperEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final WallpaperEntity item, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The count is 0 when no row has the entity's id; update never inserts a missing row.
          final int _total = __updateAdapterOfWallpaperEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAll(final List<WallpaperEntity> items,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Every item is updated inside one transaction, so one OR ABORT failure undoes the
          // updates already made for earlier items in the list.
          final int _total = __updateAdapterOfWallpaperEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateDownloaded(final long wallpaperId, final boolean isDownload,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction starts and returned in the outer finally, so it is
        // released on both success and failure of the update.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloaded.acquire();
        int _argIndex = 1;
        // The flag is stored as 1 or 0, matching what the insertion adapter writes for the
        // downloaded column.
        final int _tmp = isDownload ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, wallpaperId);
        // The outer try owns the statement's release and the inner try owns the transaction. This
        // order ends the transaction before the statement is handed back.
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so an id with no row completes normally and the
            // caller cannot tell that nothing changed.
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

  @Override
  public Object updateWallpaperUnlock(final long wallpaperId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWallpaperUnlock.acquire();
        int _argIndex = 1;
        // Binds the single id parameter; the unlock value itself is fixed in the SQL.
        _stmt.bindLong(_argIndex, wallpaperId);
        try {
          __db.beginTransaction();
          try {
            // Running this again on an already unlocked row leaves it unchanged, since it only
            // ever writes 1.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateWallpaperUnlock.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateActiveWallpaper(final long id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActiveWallpaper.acquire();
        int _argIndex = 1;
        // Only the id is bound. The CASE expression decides the new value of every row from this
        // one id.
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // Running inside a transaction means no reader sees a state where the old active row
            // is cleared but the new one is not yet set.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateActiveWallpaper.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateLastActiveWallpaper(final long id, final long lastActiveTime,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastActiveWallpaper.acquire();
        int _argIndex = 1;
        // Bound in the order the SQL expects, time then id. Swapping the two would write the id as
        // the timestamp.
        _stmt.bindLong(_argIndex, lastActiveTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateLastActiveWallpaper.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<WallpaperEntity>> continuation) {
    // One-shot read of every row, in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM wallpapers";
    // The query is acquired with zero bind arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to the query so that cancelling the calling coroutine can also cancel the database
    // read in progress.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the read is not wrapped in a transaction and can run on Room's regular query
    // executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WallpaperEntity>>() {
      @Override
      public List<WallpaperEntity> call() throws Exception {
        // Plain query with no sorting flag and the same cancellation signal, returning a cursor
        // that the finally block closes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, instead of once per row.
          final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndex(_cursor, "wallpaper_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "image_url");
          final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndex(_cursor, "image_thumb");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(_cursor, "entity_type");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "is_new");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(_cursor, "downloaded");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
          final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndex(_cursor, "last_active_time");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
          final int _cursorIndexOfIsReward = CursorUtil.getColumnIndex(_cursor, "is_reward");
          final int _cursorIndexOfUnlock = CursorUtil.getColumnIndex(_cursor, "unlock");
          // The list is sized from the cursor's row count, so filling it needs no resizing.
          final List<WallpaperEntity> _result = new ArrayList<WallpaperEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WallpaperEntity _item;
            final long _tmpWallpaperId;
            // wallpaper_id is read with no null check, so the row's key is always decoded as a
            // plain long.
            _tmpWallpaperId = _cursor.getLong(_cursorIndexOfWallpaperId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpImageThumb;
            if (_cursor.isNull(_cursorIndexOfImageThumb)) {
              _tmpImageThumb = null;
            } else {
              _tmpImageThumb = _cursor.getString(_cursorIndexOfImageThumb);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpEntityType;
            // entity_type is read with no isNull guard, which matches the non-null binding on the
            // write side.
            _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            // price, weight and version are read as ints into Integer, while category_id and the
            // two time columns are read as longs.
            final Integer _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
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
            // Any non-zero stored value decodes to true. Example: 1 gives true and 0 gives false.
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp != 0;
            final boolean _tmpDownloaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDownloaded);
            _tmpDownloaded = _tmp_1 != 0;
            final boolean _tmpActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_2 != 0;
            final Long _tmpLastActiveTime;
            if (_cursor.isNull(_cursorIndexOfLastActiveTime)) {
              _tmpLastActiveTime = null;
            } else {
              _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final boolean _tmpIsReward;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReward);
            _tmpIsReward = _tmp_3 != 0;
            final boolean _tmpUnlock;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUnlock);
            _tmpUnlock = _tmp_4 != 0;
            // The constructor arguments follow the table's column order; reordering them would
            // place values into the wrong fields.
            _item = new WallpaperEntity(_tmpWallpaperId,_tmpName,_tmpImageUrl,_tmpImageThumb,_tmpType,_tmpEntityType,_tmpCategoryId,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both the cursor and the pooled query are released here, because this query runs only
          // once.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow loadAll() {
    // Sorts by weight from highest to lowest. SQLite sorts NULL below every number, so rows with
    // no weight come last.
    final String _sql = "SELECT * FROM wallpapers ORDER BY weight DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching the wallpapers table makes the Flow run the Callable again after each change to
    // that table, emitting a fresh list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"wallpapers"}, new Callable<List<WallpaperEntity>>() {
      @Override
      public List<WallpaperEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndex(_cursor, "wallpaper_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "image_url");
          final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndex(_cursor, "image_thumb");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(_cursor, "entity_type");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "is_new");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(_cursor, "downloaded");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
          final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndex(_cursor, "last_active_time");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
          final int _cursorIndexOfIsReward = CursorUtil.getColumnIndex(_cursor, "is_reward");
          final int _cursorIndexOfUnlock = CursorUtil.getColumnIndex(_cursor, "unlock");
          // The list is rebuilt from scratch on every re-run, so each emission is a new list.
          final List<WallpaperEntity> _result = new ArrayList<WallpaperEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WallpaperEntity _item;
            final long _tmpWallpaperId;
            _tmpWallpaperId = _cursor.getLong(_cursorIndexOfWallpaperId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpImageThumb;
            if (_cursor.isNull(_cursorIndexOfImageThumb)) {
              _tmpImageThumb = null;
            } else {
              _tmpImageThumb = _cursor.getString(_cursorIndexOfImageThumb);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpEntityType;
            _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final Integer _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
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
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp != 0;
            final boolean _tmpDownloaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDownloaded);
            _tmpDownloaded = _tmp_1 != 0;
            final boolean _tmpActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_2 != 0;
            final Long _tmpLastActiveTime;
            if (_cursor.isNull(_cursorIndexOfLastActiveTime)) {
              _tmpLastActiveTime = null;
            } else {
              _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final boolean _tmpIsReward;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReward);
            _tmpIsReward = _tmp_3 != 0;
            final boolean _tmpUnlock;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUnlock);
            _tmpUnlock = _tmp_4 != 0;
            _item = new WallpaperEntity(_tmpWallpaperId,_tmpName,_tmpImageUrl,_tmpImageThumb,_tmpType,_tmpEntityType,_tmpCategoryId,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the same bound query has to survive for later
          // re-runs of the Flow.
          _cursor.close();
        }
      }

      // Returns the pooled query only when this Callable object is finalized, after the Flow can
      // no longer re-run it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow loadItem(final int colorId) {
    // Watches a single row by its wallpaper_id and emits it again after each change to the table.
    final String _sql = "SELECT * FROM wallpapers WHERE wallpaper_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // colorId is bound as a long and compared with wallpaper_id; it is bound once, before any
    // collection of the Flow begins.
    _statement.bindLong(_argIndex, colorId);
    // The Flow emits a single entity or null rather than a list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"wallpapers"}, new Callable<WallpaperEntity>() {
      @Override
      public WallpaperEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndex(_cursor, "wallpaper_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "image_url");
          final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndex(_cursor, "image_thumb");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndex(_cursor, "entity_type");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "is_new");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndex(_cursor, "downloaded");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
          final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndex(_cursor, "last_active_time");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
          final int _cursorIndexOfIsReward = CursorUtil.getColumnIndex(_cursor, "is_reward");
          final int _cursorIndexOfUnlock = CursorUtil.getColumnIndex(_cursor, "unlock");
          final WallpaperEntity _result;
          // Only the first row is decoded; the cursor is never advanced past it.
          if (_cursor.moveToFirst()) {
            final long _tmpWallpaperId;
            _tmpWallpaperId = _cursor.getLong(_cursorIndexOfWallpaperId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpImageThumb;
            if (_cursor.isNull(_cursorIndexOfImageThumb)) {
              _tmpImageThumb = null;
            } else {
              _tmpImageThumb = _cursor.getString(_cursorIndexOfImageThumb);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpEntityType;
            _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final Integer _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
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
            final boolean _tmpIsNew;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp != 0;
            final boolean _tmpDownloaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDownloaded);
            _tmpDownloaded = _tmp_1 != 0;
            final boolean _tmpActive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_2 != 0;
            final Long _tmpLastActiveTime;
            if (_cursor.isNull(_cursorIndexOfLastActiveTime)) {
              _tmpLastActiveTime = null;
            } else {
              _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final boolean _tmpIsReward;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReward);
            _tmpIsReward = _tmp_3 != 0;
            final boolean _tmpUnlock;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUnlock);
            _tmpUnlock = _tmp_4 != 0;
            _result = new WallpaperEntity(_tmpWallpaperId,_tmpName,_tmpImageUrl,_tmpImageThumb,_tmpType,_tmpEntityType,_tmpCategoryId,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock);
          } else {
            // No matching id yields null, so a collector sees null until a row with that id
            // exists, and again after it is deleted.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released in the same way as in loadAll, because the id bound above has to stay on the
        // statement for every re-run.
        _statement.release();
      }
    });
  }
}
