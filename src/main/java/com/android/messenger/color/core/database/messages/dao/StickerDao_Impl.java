/*
 * Maps rows of the stickers table to StickerEntity objects and back, and joins each sticker with
 * its sticker_items rows to build StickerDetail values. Writes go through three entity adapters
 * and four single-column update statements, all built once in the constructor against one shared
 * database. Reads take three forms: suspend methods run once through CoroutinesRoom.execute, Flows
 * from CoroutinesRoom.createFlow that rerun when their listed tables change, and one paging
 * source. Every detail read walks its cursor twice: first to collect sticker ids, then, after one
 * batched item lookup, to build the results.
 */
package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import com.android.messenger.color.core.database.messages.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;

import androidx.room.util.RelationUtil;
import androidx.collection.LongSparseArray;
import com.android.messenger.color.core.database.messages.entities.StickerDetail;
import com.android.messenger.color.core.database.messages.entities.StickerEntity;
import com.android.messenger.color.core.database.messages.entities.StickerItemEntity;
import androidx.room.util.StringUtil;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Every reader maps the same eighteen stickers columns, looked up by name, into the same
 * StickerEntity constructor. A schema change to stickers has to be mirrored in the adapters' SQL
 * and bind code and in each of these readers, or the lookups throw at run time.
 */
public final class StickerDao_Impl implements StickerDao {
  /**
   * The one database that every adapter, shared statement, query and transaction in this class is
   * bound to. Each beginTransaction on it is paired with endTransaction in a finally block, and
   * any new method must keep that pairing or the connection stays inside an open transaction.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full stickers row for each entity using INSERT OR REPLACE. Inserting a sticker_id
   * that already exists replaces the old row instead of failing with a constraint error, so insert
   * and insertAll also act as upserts.
   */
  private final EntityInsertionAdapter<StickerEntity> __insertionAdapterOfStickerEntity;

  /**
   * Deletes by sticker_id alone. Only getStickerId of the passed entity is bound, so its other
   * fields have no effect on which row is removed; an entity built with just the right id is
   * enough.
   */
  private final EntityDeletionOrUpdateAdapter<StickerEntity> __deletionAdapterOfStickerEntity;

  /**
   * Rewrites every column of the row whose sticker_id matches the entity's. update, updateAll and
   * updateStickerIndexes all go through it, so each of them writes all eighteen columns, not only
   * the ones a caller means to change.
   */
  private final EntityDeletionOrUpdateAdapter<StickerEntity> __updateAdapterOfStickerEntity;

  /**
   * Sets only the downloaded flag of one sticker_id. It is acquired, bound, run and released
   * within a single updateDownloaded call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloaded;

  /**
   * Sets unlock to the literal 1 with no parameter for the flag, so this statement can only unlock
   * a sticker; clearing the flag needs the full-row update.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStickerUnlock;

  /**
   * Sets only the active flag of one sticker_id, leaving the other columns as stored; used by
   * updateActive.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateActive;

  /**
   * Sets only the `index` column of one sticker_id; used by updateIndex, one sticker per call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateIndex;

  /**
   * Builds all adapters and shared statements up front. Each supplies only its SQL text and, for
   * the entity adapters, how an entity's fields map onto the numbered placeholders; running them
   * is left to the methods below.
   */
  public StickerDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStickerEntity = new EntityInsertionAdapter<StickerEntity>(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is wrapped in nullif(?, 0): a sticker_id of 0 is written as NULL
        // and any other id as itself. When sticker_id is an INTEGER PRIMARY KEY column, SQLite
        // then assigns a fresh rowid, which insert returns to its caller.
        return "INSERT OR REPLACE INTO `stickers` (`sticker_id`,`name`,`sticker_thumb`,`sticker_url`,`type`,`entity_type`,`category_id`,`price`,`weight`,`version`,`is_new`,`downloaded`,`updated_at`,`is_reward`,`unlock`,`index`,`active`,`last_active_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final StickerEntity entity) {
        // Placeholder numbers follow the column list one for one, so reordering either side
        // without the other writes values into the wrong columns. sticker_id is a primitive long
        // and is bound directly with no null check.
        statement.bindLong(1, entity.getStickerId());
        // Nullable text fields become SQL NULL rather than an empty string, and the readers below
        // turn that NULL back into null, so a missing name round-trips as null.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getStickerThumb() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStickerThumb());
        }
        if (entity.getStickerUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStickerUrl());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getType());
        }
        // entity_type is bound with no null check, unlike its neighbours, so the entity must
        // always carry a value here; the readers likewise call getString on this column without
        // testing isNull.
        statement.bindString(6, entity.getEntityType());
        // category_id, price, weight and version are boxed values. A null goes in as SQL NULL,
        // which keeps a missing weight distinct from a weight of 0 and puts it after every real
        // weight in the weight DESC queries.
        if (entity.getCategoryId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCategoryId());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getPrice());
        }
        if (entity.getWeight() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getWeight());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getVersion());
        }
        // Booleans are stored as integers, true as 1 and false as 0. The readers treat any
        // non-zero value as true, so a 2 written by other code would also read back as true.
        final int _tmp = entity.isNew() ? 1 : 0;
        statement.bindLong(11, _tmp);
        final int _tmp_1 = entity.getDownloaded() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        // updated_at stays NULL when the entity has none; no default time is filled in here.
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getUpdatedAt());
        }
        final int _tmp_2 = entity.isReward() ? 1 : 0;
        statement.bindLong(14, _tmp_2);
        final int _tmp_3 = entity.getUnlock() ? 1 : 0;
        statement.bindLong(15, _tmp_3);
        // `index` may be NULL. loadStickerDownloaded and loadStickerLimit sort it ascending, and
        // SQLite places NULL ahead of every number in ascending order, so unpositioned stickers
        // appear first there.
        if (entity.getIndex() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getIndex());
        }
        final int _tmp_4 = entity.isActive() ? 1 : 0;
        statement.bindLong(17, _tmp_4);
        // last_active_time, like updated_at, is written as NULL when unset rather than as 0.
        if (entity.getLastActiveTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getLastActiveTime());
        }
      }
    };
    this.__deletionAdapterOfStickerEntity = new EntityDeletionOrUpdateAdapter<StickerEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key matters here: deleting the same entity twice matches no row the second time
        // and counts 0 for it.
        return "DELETE FROM `stickers` WHERE `sticker_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final StickerEntity entity) {
        statement.bindLong(1, entity.getStickerId());
      }
    };
    this.__updateAdapterOfStickerEntity = new EntityDeletionOrUpdateAdapter<StickerEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure undo this one statement and throw. The calling
        // method then skips setTransactionSuccessful, so endTransaction rolls back every earlier
        // write in the same transaction as well.
        return "UPDATE OR ABORT `stickers` SET `sticker_id` = ?,`name` = ?,`sticker_thumb` = ?,`sticker_url` = ?,`type` = ?,`entity_type` = ?,`category_id` = ?,`price` = ?,`weight` = ?,`version` = ?,`is_new` = ?,`downloaded` = ?,`updated_at` = ?,`is_reward` = ?,`unlock` = ?,`index` = ?,`active` = ?,`last_active_time` = ? WHERE `sticker_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final StickerEntity entity) {
        // sticker_id is bound twice, at 1 for SET and at 19 for WHERE, from the same getter. For
        // an entity with id 7 this runs SET sticker_id = 7 … WHERE sticker_id = 7, so a row's key
        // cannot be changed through this adapter.
        statement.bindLong(1, entity.getStickerId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getStickerThumb() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStickerThumb());
        }
        if (entity.getStickerUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStickerUrl());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getType());
        }
        statement.bindString(6, entity.getEntityType());
        if (entity.getCategoryId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCategoryId());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getPrice());
        }
        if (entity.getWeight() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getWeight());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getVersion());
        }
        // Same 1/0 encoding as the insert adapter, so a row written by either path reads back
        // identically.
        final int _tmp = entity.isNew() ? 1 : 0;
        statement.bindLong(11, _tmp);
        final int _tmp_1 = entity.getDownloaded() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getUpdatedAt());
        }
        final int _tmp_2 = entity.isReward() ? 1 : 0;
        statement.bindLong(14, _tmp_2);
        final int _tmp_3 = entity.getUnlock() ? 1 : 0;
        statement.bindLong(15, _tmp_3);
        if (entity.getIndex() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getIndex());
        }
        final int _tmp_4 = entity.isActive() ? 1 : 0;
        statement.bindLong(17, _tmp_4);
        if (entity.getLastActiveTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getLastActiveTime());
        }
        // The WHERE value. An entity whose id has no row updates nothing and adds 0 to the count
        // that handle or handleMultiple returns.
        statement.bindLong(19, entity.getStickerId());
      }
    };
    this.__preparedStmtOfUpdateDownloaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two placeholders: the 1/0 flag first, then the sticker_id, matching the order in which
        // updateDownloaded binds them.
        final String _query = "Update stickers SET downloaded = ? WHERE sticker_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStickerUnlock = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes only the sticker_id; the new value is fixed in the SQL text.
        final String _query = "Update stickers SET unlock = 1 WHERE sticker_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Flag first, then sticker_id, the same layout as the downloaded statement.
        final String _query = "Update stickers SET active = ? WHERE sticker_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // index is an SQL keyword, so the column name is quoted with backticks here and in the
        // ORDER BY clauses below; written bare, the statement would not parse.
        final String _query = "Update stickers SET `index` = ? WHERE sticker_id = ?";
        return _query;
      }
    };
  }

  /**
   * For each sticker_id key in the map, appends that sticker's sticker_items rows to the list
   * already stored under the key. Callers must first put an empty list under every key; nothing is
   * returned, and a key with no items keeps its empty list. One IN query covers up to 999 keys.
   */
  private void __fetchRelationshipstickerItemsAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesStickerItemEntity(
      final LongSparseArray<ArrayList<StickerItemEntity>> _map) {
    // No keys means no query. With an empty cursor the callers have no rows to build anyway, so
    // their result is empty.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks to stay under SQLite's bind-parameter limit.
    if (_map.size() > 999) {
      // The library splits the map into smaller maps and calls back into this method with each
      // one, so every chunk takes the single-query path below and its items land in the lists the
      // caller holds.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (_map_1) -> {
        __fetchRelationshipstickerItemsAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesStickerItemEntity((LongSparseArray<ArrayList<StickerItemEntity>>) _map_1);
        return Unit.INSTANCE;
      });
      return;
    }
    // The columns are named explicitly, which fixes their positions as 0 to 10; the reads below
    // rely on those positions instead of looking them up by name.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `item_id`,`name`,`image_thumb`,`image_url`,`type`,`entity_type`,`sticker_id`,`weight`,`version`,`downloaded`,`updated_at` FROM `sticker_items` WHERE `sticker_id` IN (");
    final int _inputSize = _map.size();
    // One ? per key: with 3 keys the query ends in IN (?,?,?) and _argCount is 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own order, from index 1 upward. LongSparseArray keeps its keys
    // sorted, so for stickers 9, 2 and 5 the bound values are 2, 5, 9; the order has no effect on
    // the result, which is grouped by key.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // One forward pass over this cursor is enough, so the copy flag is false and no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // sticker_id is looked up by name only to confirm it is present; if it is missing, the
      // method returns and every list stays empty instead of failing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sticker_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions matching the SELECT list above; adding or reordering columns there means
      // renumbering these too.
      final int _cursorIndexOfItemId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfImageThumb = 2;
      final int _cursorIndexOfImageUrl = 3;
      final int _cursorIndexOfType = 4;
      final int _cursorIndexOfEntityType = 5;
      final int _cursorIndexOfStickerId = 6;
      final int _cursorIndexOfWeight = 7;
      final int _cursorIndexOfVersion = 8;
      final int _cursorIndexOfDownloaded = 9;
      final int _cursorIndexOfUpdatedAt = 10;
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        // A NULL sticker_id in sticker_items cannot match any requested key, so such rows are
        // skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // get returns null for a key not in the map, and those rows are skipped; because every
          // bound key came from the map, matching rows find the list their key owns.
          final ArrayList<StickerItemEntity> _tmpRelation = _map.get(_tmpKey, null);
          if (_tmpRelation != null) {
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
            // downloaded is decoded as non-zero meaning true, with no null check, since
            // StickerItemEntity takes a primitive boolean for it.
            _tmp = _cursor.getInt(_cursorIndexOfDownloaded);
            _tmpDownloaded = _tmp != 0;
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            // The item query has no ORDER BY, so the order of items inside each list is whatever
            // order SQLite returns the rows in.
            _tmpRelation.add(new StickerItemEntity(_tmpItemId, _tmpName, _tmpImageThumb, _tmpImageUrl, _tmpType, _tmpEntityType, _tmpStickerId, _tmpWeight, _tmpVersion, _tmpDownloaded, _tmpUpdatedAt));
          }
        }
      }
    } finally {
      // Closed in finally so the cursor is released even when building an item throws part way
      // through.
      _cursor.close();
    }
  }

  /**
   * Runs through CoroutinesRoom.execute with the transaction flag set, inside an explicit
   * transaction, and returns the number of rows whose sticker_id matched the entity's.
   */
  @Override
  public Object delete(final StickerEntity item, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __deletionAdapterOfStickerEntity.handle(item);
          // Marked successful only after handle returns; if it throws, endTransaction in the
          // finally block rolls the delete back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes each entity by its sticker_id in one transaction and returns the summed count. For
   * stickers 4, 4 and 8, both present, the count is 2, because the second delete of 4 matches
   * nothing. A failure on any entity rolls back every delete in the list.
   */
  @Override
  public Object deleteAll(final List<StickerEntity> items,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _result = __deletionAdapterOfStickerEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * One-shot read of every sticker, heaviest weight first, with no items attached. The false flag
   * runs it outside a transaction, and the CancellationSignal is handed to the query so a
   * cancelled coroutine can stop it.
   */
  @Override
  public Object getAll(final Continuation<? super List<StickerEntity>> $completion) {
    // Rows with a NULL weight come last because SQLite sorts NULL below every number and this
    // order is descending: weights 5, NULL, 9 come out as 9, 5, NULL.
    final String _sql = "SELECT * FROM stickers ORDER BY weight DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StickerEntity>>() {
      @Override
      public List<StickerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * fixes no column positions, so each column is found by name;
          // getColumnIndexOrThrow throws when one is missing rather than reading a wrong column.
          final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStickerThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_thumb");
          final int _cursorIndexOfStickerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
          final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
          // Sized from the row count so the list need not grow while filling; an empty table
          // yields an empty list, not null.
          final List<StickerEntity> _result = new ArrayList<StickerEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StickerEntity _item;
            final long _tmpStickerId;
            // sticker_id is read as a primitive long with no isNull check, matching how the
            // adapters always bind it.
            _tmpStickerId = _cursor.getLong(_cursorIndexOfStickerId);
            final String _tmpName;
            // Each nullable text column is tested with isNull first, so NULL maps to null in the
            // entity.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStickerThumb;
            if (_cursor.isNull(_cursorIndexOfStickerThumb)) {
              _tmpStickerThumb = null;
            } else {
              _tmpStickerThumb = _cursor.getString(_cursorIndexOfStickerThumb);
            }
            final String _tmpStickerUrl;
            if (_cursor.isNull(_cursorIndexOfStickerUrl)) {
              _tmpStickerUrl = null;
            } else {
              _tmpStickerUrl = _cursor.getString(_cursorIndexOfStickerUrl);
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
            // category_id is read into a Long, and price, weight and version into Integer, so SQL
            // NULL survives as null instead of turning into 0.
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
            // Any non-zero value counts as true, the inverse of the 1/0 written by the adapters.
            _tmpIsNew = _tmp != 0;
            final boolean _tmpDownloaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDownloaded);
            _tmpDownloaded = _tmp_1 != 0;
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final boolean _tmpIsReward;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReward);
            _tmpIsReward = _tmp_2 != 0;
            final boolean _tmpUnlock;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUnlock);
            _tmpUnlock = _tmp_3 != 0;
            final Integer _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            }
            final boolean _tmpActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_4 != 0;
            final Long _tmpLastActiveTime;
            if (_cursor.isNull(_cursorIndexOfLastActiveTime)) {
              _tmpLastActiveTime = null;
            } else {
              _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
            }
            // Arguments follow the StickerEntity constructor order. price, weight and version are
            // all Integer, so swapping two of them here would still compile and silently mix their
            // values.
            _item = new StickerEntity(_tmpStickerId, _tmpName, _tmpStickerThumb, _tmpStickerUrl, _tmpType, _tmpEntityType, _tmpCategoryId, _tmpPrice, _tmpWeight, _tmpVersion, _tmpIsNew, _tmpDownloaded, _tmpUpdatedAt, _tmpIsReward, _tmpUnlock, _tmpIndex, _tmpActive, _tmpLastActiveTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both the cursor and the pooled query are released in finally, because this query runs
          // only once.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the sticker with this id, or null when no row has it. The id is bound before the
   * callable is handed to the executor, so the query is complete when it runs.
   */
  @Override
  public Object getItem(final long stickerId, final Continuation<? super StickerEntity> $completion) {
    final String _sql = "SELECT * FROM stickers WHERE sticker_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stickerId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StickerEntity>() {
      @Override
      public StickerEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStickerThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_thumb");
          final int _cursorIndexOfStickerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
          final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
          final StickerEntity _result;
          // moveToFirst reads only the first row; an empty cursor makes it return false and sends
          // control to the null branch.
          if (_cursor.moveToFirst()) {
            final long _tmpStickerId;
            _tmpStickerId = _cursor.getLong(_cursorIndexOfStickerId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStickerThumb;
            if (_cursor.isNull(_cursorIndexOfStickerThumb)) {
              _tmpStickerThumb = null;
            } else {
              _tmpStickerThumb = _cursor.getString(_cursorIndexOfStickerThumb);
            }
            final String _tmpStickerUrl;
            if (_cursor.isNull(_cursorIndexOfStickerUrl)) {
              _tmpStickerUrl = null;
            } else {
              _tmpStickerUrl = _cursor.getString(_cursorIndexOfStickerUrl);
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
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final boolean _tmpIsReward;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReward);
            _tmpIsReward = _tmp_2 != 0;
            final boolean _tmpUnlock;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUnlock);
            _tmpUnlock = _tmp_3 != 0;
            final Integer _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            }
            final boolean _tmpActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_4 != 0;
            final Long _tmpLastActiveTime;
            if (_cursor.isNull(_cursorIndexOfLastActiveTime)) {
              _tmpLastActiveTime = null;
            } else {
              _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
            }
            _result = new StickerEntity(_tmpStickerId, _tmpName, _tmpStickerThumb, _tmpStickerUrl, _tmpType, _tmpEntityType, _tmpCategoryId, _tmpPrice, _tmpWeight, _tmpVersion, _tmpIsNew, _tmpDownloaded, _tmpUpdatedAt, _tmpIsReward, _tmpUnlock, _tmpIndex, _tmpActive, _tmpLastActiveTime);
          } else {
            // No matching row yields null for the caller rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Builds a StickerDetail for every sticker, heaviest first. The true flag and the explicit
   * transaction keep the stickers read and the sticker_items read that follows in one transaction,
   * so both see the same data.
   */
  @Override
  public Object getStickerDetailAll(final Continuation<? super List<StickerDetail>> $completion) {
    final String _sql = "SELECT * FROM stickers ORDER BY weight DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<StickerDetail>>() {
      @Override
      public List<StickerDetail> call() throws Exception {
        __db.beginTransaction();
        try {
          // The copy flag is true for the cursors this class walks twice and false for the
          // single-pass ones.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStickerThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_thumb");
            final int _cursorIndexOfStickerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            // Holds one list per sticker_id, which the relation fetch appends items to;
            // LongSparseArray stores the long keys without boxing them.
            final LongSparseArray<ArrayList<StickerItemEntity>> _collectionStickerItems = new LongSparseArray<ArrayList<StickerItemEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfStickerId);
              // containsKey guards against a repeated id so an existing list is kept rather than
              // replaced by a new empty one.
              if (!_collectionStickerItems.containsKey(_tmpKey)) {
                _collectionStickerItems.put(_tmpKey, new ArrayList<StickerItemEntity>());
              }
            }
            // Rewinds to before the first row so that the next loop's moveToNext starts at row 0
            // again; without it the second pass would read nothing and the result would be empty.
            _cursor.moveToPosition(-1);
            // One batched query fills every list before any StickerDetail is built, instead of one
            // query per sticker.
            __fetchRelationshipstickerItemsAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesStickerItemEntity(_collectionStickerItems);
            final List<StickerDetail> _result = new ArrayList<StickerDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StickerDetail _item;
              final StickerEntity _tmpStickerEntity;
              final long _tmpStickerId;
              _tmpStickerId = _cursor.getLong(_cursorIndexOfStickerId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpStickerThumb;
              if (_cursor.isNull(_cursorIndexOfStickerThumb)) {
                _tmpStickerThumb = null;
              } else {
                _tmpStickerThumb = _cursor.getString(_cursorIndexOfStickerThumb);
              }
              final String _tmpStickerUrl;
              if (_cursor.isNull(_cursorIndexOfStickerUrl)) {
                _tmpStickerUrl = null;
              } else {
                _tmpStickerUrl = _cursor.getString(_cursorIndexOfStickerUrl);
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
              final Long _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final boolean _tmpIsReward;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsReward);
              _tmpIsReward = _tmp_2 != 0;
              final boolean _tmpUnlock;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfUnlock);
              _tmpUnlock = _tmp_3 != 0;
              final Integer _tmpIndex;
              if (_cursor.isNull(_cursorIndexOfIndex)) {
                _tmpIndex = null;
              } else {
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
              }
              final boolean _tmpActive;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
              _tmpActive = _tmp_4 != 0;
              final Long _tmpLastActiveTime;
              if (_cursor.isNull(_cursorIndexOfLastActiveTime)) {
                _tmpLastActiveTime = null;
              } else {
                _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
              }
              _tmpStickerEntity = new StickerEntity(_tmpStickerId, _tmpName, _tmpStickerThumb, _tmpStickerUrl, _tmpType, _tmpEntityType, _tmpCategoryId, _tmpPrice, _tmpWeight, _tmpVersion, _tmpIsNew, _tmpDownloaded, _tmpUpdatedAt, _tmpIsReward, _tmpUnlock, _tmpIndex, _tmpActive, _tmpLastActiveTime);
              final ArrayList<StickerItemEntity> _tmpItemsCollection;
              final long _tmpKey_1;
              // The key comes from the same column as in the first pass, so it finds the list that
              // pass created; a sticker with no items gets an empty list.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfStickerId);
              _tmpItemsCollection = _collectionStickerItems.get(_tmpKey_1, null);
              _item = new StickerDetail(_tmpStickerEntity, _tmpItemsCollection);
              _result.add(_item);
            }
            // Marked successful only after the whole result is built; the reads change nothing, so
            // the transaction serves only to give both queries one view of the data.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts or replaces one sticker in a transaction and returns the row id SQLite reports. When
   * sticker_id is the table's integer primary key, an entity with id 0 gets back its newly
   * assigned id and any other entity gets back its own id.
   */
  @Override
  public Object insert(final StickerEntity item, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfStickerEntity.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes the whole list in one transaction, so if one insert throws, none of the rows remain.
   * Within the list, a later entity with the same sticker_id replaces an earlier one through
   * INSERT OR REPLACE. No ids are returned.
   */
  @Override
  public Object insertAll(final List<StickerEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfStickerEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Flow of all stickers by descending weight. It watches only the stickers table, so changes
   * limited to sticker_items don't make it emit, which matches the fact that no items are read.
   */
  @Override
  public Flow loadAll() {
    final String _sql = "SELECT * FROM stickers ORDER BY weight DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow runs the callable when the flow is first collected and again after each change to
    // the listed tables, reusing the same bound statement on every run.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"stickers"}, new Callable<List<StickerEntity>>() {
      @Override
      public List<StickerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStickerThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_thumb");
          final int _cursorIndexOfStickerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
          final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
          // Every emission builds a new list from a fresh query, so a collector never sees a list
          // that is later changed.
          final List<StickerEntity> _result = new ArrayList<StickerEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StickerEntity _item;
            final long _tmpStickerId;
            _tmpStickerId = _cursor.getLong(_cursorIndexOfStickerId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStickerThumb;
            if (_cursor.isNull(_cursorIndexOfStickerThumb)) {
              _tmpStickerThumb = null;
            } else {
              _tmpStickerThumb = _cursor.getString(_cursorIndexOfStickerThumb);
            }
            final String _tmpStickerUrl;
            if (_cursor.isNull(_cursorIndexOfStickerUrl)) {
              _tmpStickerUrl = null;
            } else {
              _tmpStickerUrl = _cursor.getString(_cursorIndexOfStickerUrl);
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
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final boolean _tmpIsReward;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReward);
            _tmpIsReward = _tmp_2 != 0;
            final boolean _tmpUnlock;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUnlock);
            _tmpUnlock = _tmp_3 != 0;
            final Integer _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            }
            final boolean _tmpActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_4 != 0;
            final Long _tmpLastActiveTime;
            if (_cursor.isNull(_cursorIndexOfLastActiveTime)) {
              _tmpLastActiveTime = null;
            } else {
              _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
            }
            _item = new StickerEntity(_tmpStickerId, _tmpName, _tmpStickerThumb, _tmpStickerUrl, _tmpType, _tmpEntityType, _tmpCategoryId, _tmpPrice, _tmpWeight, _tmpVersion, _tmpIsNew, _tmpDownloaded, _tmpUpdatedAt, _tmpIsReward, _tmpUnlock, _tmpIndex, _tmpActive, _tmpLastActiveTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, not after each run,
      // because every emission of the flow reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow of one sticker that emits null while no row has this id, and emits again after any write
   * to stickers, even one that touched other rows.
   */
  @Override
  public Flow loadItem(final long stickerId) {
    final String _sql = "SELECT * FROM stickers WHERE sticker_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here; every rerun of the flow queries the same id.
    _statement.bindLong(_argIndex, stickerId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"stickers"}, new Callable<StickerEntity>() {
      @Override
      public StickerEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStickerThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_thumb");
          final int _cursorIndexOfStickerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
          final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
          final StickerEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpStickerId;
            _tmpStickerId = _cursor.getLong(_cursorIndexOfStickerId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStickerThumb;
            if (_cursor.isNull(_cursorIndexOfStickerThumb)) {
              _tmpStickerThumb = null;
            } else {
              _tmpStickerThumb = _cursor.getString(_cursorIndexOfStickerThumb);
            }
            final String _tmpStickerUrl;
            if (_cursor.isNull(_cursorIndexOfStickerUrl)) {
              _tmpStickerUrl = null;
            } else {
              _tmpStickerUrl = _cursor.getString(_cursorIndexOfStickerUrl);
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
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final boolean _tmpIsReward;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReward);
            _tmpIsReward = _tmp_2 != 0;
            final boolean _tmpUnlock;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUnlock);
            _tmpUnlock = _tmp_3 != 0;
            final Integer _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            }
            final boolean _tmpActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_4 != 0;
            final Long _tmpLastActiveTime;
            if (_cursor.isNull(_cursorIndexOfLastActiveTime)) {
              _tmpLastActiveTime = null;
            } else {
              _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
            }
            _result = new StickerEntity(_tmpStickerId, _tmpName, _tmpStickerThumb, _tmpStickerUrl, _tmpType, _tmpEntityType, _tmpCategoryId, _tmpPrice, _tmpWeight, _tmpVersion, _tmpIsNew, _tmpDownloaded, _tmpUpdatedAt, _tmpIsReward, _tmpUnlock, _tmpIndex, _tmpActive, _tmpLastActiveTime);
          } else {
            _result = null;
          }
          // A null emission is a normal value of this flow, so collectors must handle it rather
          // than treat it as an error.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Same release timing as in loadAll: the statement lives as long as the callable that
        // reruns it.
        _statement.release();
      }
    });
  }

  /**
   * Flow of at most limit stickers flagged is_new, heaviest first, each with its items. It watches
   * both stickers and sticker_items, so a change to either table makes it emit again.
   */
  @Override
  public Flow loadNewStickers(final int limit) {
    final String _sql = "SELECT * FROM stickers WHERE is_new = 1 ORDER BY weight DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // limit is bound as a number: with limit 3 and five new stickers, the three heaviest come
    // back. SQLite treats a negative LIMIT as no upper bound, so -1 returns every new sticker.
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"sticker_items",
        "stickers"}, new Callable<List<StickerDetail>>() {
      @Override
      public List<StickerDetail> call() throws Exception {
        // The copy flag is true because the cursor is walked twice below, once for keys and once
        // for values.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStickerThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_thumb");
          final int _cursorIndexOfStickerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
          final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
          final LongSparseArray<ArrayList<StickerItemEntity>> _collectionStickerItems = new LongSparseArray<ArrayList<StickerItemEntity>>();
          // First pass: one empty list per distinct sticker_id. LIMIT has already cut the rows, so
          // at most limit keys reach the item query.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfStickerId);
            if (!_collectionStickerItems.containsKey(_tmpKey)) {
              _collectionStickerItems.put(_tmpKey, new ArrayList<StickerItemEntity>());
            }
          }
          // Back to before the first row, so the building loop below starts from the top.
          _cursor.moveToPosition(-1);
          // All item lists are filled here, before the second pass reads them.
          __fetchRelationshipstickerItemsAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesStickerItemEntity(_collectionStickerItems);
          final List<StickerDetail> _result = new ArrayList<StickerDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StickerDetail _item;
            final StickerEntity _tmpStickerEntity;
            final long _tmpStickerId;
            _tmpStickerId = _cursor.getLong(_cursorIndexOfStickerId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStickerThumb;
            if (_cursor.isNull(_cursorIndexOfStickerThumb)) {
              _tmpStickerThumb = null;
            } else {
              _tmpStickerThumb = _cursor.getString(_cursorIndexOfStickerThumb);
            }
            final String _tmpStickerUrl;
            if (_cursor.isNull(_cursorIndexOfStickerUrl)) {
              _tmpStickerUrl = null;
            } else {
              _tmpStickerUrl = _cursor.getString(_cursorIndexOfStickerUrl);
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
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final boolean _tmpIsReward;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReward);
            _tmpIsReward = _tmp_2 != 0;
            final boolean _tmpUnlock;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUnlock);
            _tmpUnlock = _tmp_3 != 0;
            final Integer _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            }
            final boolean _tmpActive;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_4 != 0;
            final Long _tmpLastActiveTime;
            if (_cursor.isNull(_cursorIndexOfLastActiveTime)) {
              _tmpLastActiveTime = null;
            } else {
              _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
            }
            _tmpStickerEntity = new StickerEntity(_tmpStickerId, _tmpName, _tmpStickerThumb, _tmpStickerUrl, _tmpType, _tmpEntityType, _tmpCategoryId, _tmpPrice, _tmpWeight, _tmpVersion, _tmpIsNew, _tmpDownloaded, _tmpUpdatedAt, _tmpIsReward, _tmpUnlock, _tmpIndex, _tmpActive, _tmpLastActiveTime);
            final ArrayList<StickerItemEntity> _tmpItemsCollection;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfStickerId);
            // Finds the list for this row's id that the first pass created and the fetch filled;
            // it is empty for a sticker with no items.
            _tmpItemsCollection = _collectionStickerItems.get(_tmpKey_1, null);
            _item = new StickerDetail(_tmpStickerEntity, _tmpItemsCollection);
            _result.add(_item);
          }
          // The StickerDetail order is the cursor order, so the weight sort of the query carries
          // through to the collector.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released with the callable, as in the other flows, because each rerun needs the bound
        // statement.
        _statement.release();
      }
    });
  }

  /**
   * Flow form of getStickerDetailAll: same query, same transaction around both reads, rerun
   * whenever stickers or sticker_items changes.
   */
  @Override
  public Flow loadStickerDetailAll() {
    final String _sql = "SELECT * FROM stickers ORDER BY weight DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[]{"sticker_items",
        "stickers"}, new Callable<List<StickerDetail>>() {
      @Override
      public List<StickerDetail> call() throws Exception {
        // Each rerun opens its own transaction; endTransaction in the outer finally closes it even
        // when the cursor code throws.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStickerThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_thumb");
            final int _cursorIndexOfStickerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final LongSparseArray<ArrayList<StickerItemEntity>> _collectionStickerItems = new LongSparseArray<ArrayList<StickerItemEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfStickerId);
              if (!_collectionStickerItems.containsKey(_tmpKey)) {
                _collectionStickerItems.put(_tmpKey, new ArrayList<StickerItemEntity>());
              }
            }
            // Rewind so the building pass starts at the first row again.
            _cursor.moveToPosition(-1);
            // Fills every list with a single IN query, or several when there are more than 999
            // stickers.
            __fetchRelationshipstickerItemsAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesStickerItemEntity(_collectionStickerItems);
            final List<StickerDetail> _result = new ArrayList<StickerDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StickerDetail _item;
              final StickerEntity _tmpStickerEntity;
              final long _tmpStickerId;
              _tmpStickerId = _cursor.getLong(_cursorIndexOfStickerId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpStickerThumb;
              if (_cursor.isNull(_cursorIndexOfStickerThumb)) {
                _tmpStickerThumb = null;
              } else {
                _tmpStickerThumb = _cursor.getString(_cursorIndexOfStickerThumb);
              }
              final String _tmpStickerUrl;
              if (_cursor.isNull(_cursorIndexOfStickerUrl)) {
                _tmpStickerUrl = null;
              } else {
                _tmpStickerUrl = _cursor.getString(_cursorIndexOfStickerUrl);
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
              final Long _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final boolean _tmpIsReward;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsReward);
              _tmpIsReward = _tmp_2 != 0;
              final boolean _tmpUnlock;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfUnlock);
              _tmpUnlock = _tmp_3 != 0;
              final Integer _tmpIndex;
              if (_cursor.isNull(_cursorIndexOfIndex)) {
                _tmpIndex = null;
              } else {
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
              }
              final boolean _tmpActive;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
              _tmpActive = _tmp_4 != 0;
              final Long _tmpLastActiveTime;
              if (_cursor.isNull(_cursorIndexOfLastActiveTime)) {
                _tmpLastActiveTime = null;
              } else {
                _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
              }
              _tmpStickerEntity = new StickerEntity(_tmpStickerId, _tmpName, _tmpStickerThumb, _tmpStickerUrl, _tmpType, _tmpEntityType, _tmpCategoryId, _tmpPrice, _tmpWeight, _tmpVersion, _tmpIsNew, _tmpDownloaded, _tmpUpdatedAt, _tmpIsReward, _tmpUnlock, _tmpIndex, _tmpActive, _tmpLastActiveTime);
              final ArrayList<StickerItemEntity> _tmpItemsCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfStickerId);
              _tmpItemsCollection = _collectionStickerItems.get(_tmpKey_1, null);
              _item = new StickerDetail(_tmpStickerEntity, _tmpItemsCollection);
              _result.add(_item);
            }
            // Commit point for this run's read transaction; the outer finally still ends it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // The bound statement is shared by every run of this flow and is released with the
        // callable.
        _statement.release();
      }
    });
  }

  /**
   * Loads details for the given ids, ordered by weight rather than by the order of the list.
   * Duplicate ids match each row once, so [4, 4] yields at most one detail, and ids with no row
   * are simply absent from the result.
   */
  @Override
  public Object loadStickerDetailByIds(final List<Integer> ids,
      final Continuation<? super List<StickerDetail>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT * FROM stickers WHERE sticker_id IN (");
    final int _inputSize = ids.size();
    // One placeholder per id: three ids give IN (?,?,?). An empty list gives IN (), which SQLite
    // accepts and which matches no rows, so the result is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY weight DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // Each Integer is unboxed for bindLong, so a null element throws NullPointerException here,
      // before any query runs.
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Unlike getAll, this one-shot read takes the transaction path because it reads two tables.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<StickerDetail>>() {
      @Override
      public List<StickerDetail> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStickerThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_thumb");
            final int _cursorIndexOfStickerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final LongSparseArray<ArrayList<StickerItemEntity>> _collectionStickerItems = new LongSparseArray<ArrayList<StickerItemEntity>>();
            // First pass over the matched stickers only, so the item query asks for no ids beyond
            // those found.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfStickerId);
              if (!_collectionStickerItems.containsKey(_tmpKey)) {
                _collectionStickerItems.put(_tmpKey, new ArrayList<StickerItemEntity>());
              }
            }
            // Rewind before the second pass; the cursor is a copy when the flag above allows it,
            // so walking it again is cheap.
            _cursor.moveToPosition(-1);
            __fetchRelationshipstickerItemsAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesStickerItemEntity(_collectionStickerItems);
            final List<StickerDetail> _result = new ArrayList<StickerDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StickerDetail _item_1;
              final StickerEntity _tmpStickerEntity;
              final long _tmpStickerId;
              _tmpStickerId = _cursor.getLong(_cursorIndexOfStickerId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpStickerThumb;
              if (_cursor.isNull(_cursorIndexOfStickerThumb)) {
                _tmpStickerThumb = null;
              } else {
                _tmpStickerThumb = _cursor.getString(_cursorIndexOfStickerThumb);
              }
              final String _tmpStickerUrl;
              if (_cursor.isNull(_cursorIndexOfStickerUrl)) {
                _tmpStickerUrl = null;
              } else {
                _tmpStickerUrl = _cursor.getString(_cursorIndexOfStickerUrl);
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
              final Long _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final boolean _tmpIsReward;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsReward);
              _tmpIsReward = _tmp_2 != 0;
              final boolean _tmpUnlock;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfUnlock);
              _tmpUnlock = _tmp_3 != 0;
              final Integer _tmpIndex;
              if (_cursor.isNull(_cursorIndexOfIndex)) {
                _tmpIndex = null;
              } else {
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
              }
              final boolean _tmpActive;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
              _tmpActive = _tmp_4 != 0;
              final Long _tmpLastActiveTime;
              if (_cursor.isNull(_cursorIndexOfLastActiveTime)) {
                _tmpLastActiveTime = null;
              } else {
                _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
              }
              _tmpStickerEntity = new StickerEntity(_tmpStickerId, _tmpName, _tmpStickerThumb, _tmpStickerUrl, _tmpType, _tmpEntityType, _tmpCategoryId, _tmpPrice, _tmpWeight, _tmpVersion, _tmpIsNew, _tmpDownloaded, _tmpUpdatedAt, _tmpIsReward, _tmpUnlock, _tmpIndex, _tmpActive, _tmpLastActiveTime);
              final ArrayList<StickerItemEntity> _tmpItemsCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfStickerId);
              // The list that the relation fetch filled for this id; empty when the sticker has no
              // items.
              _tmpItemsCollection = _collectionStickerItems.get(_tmpKey_1, null);
              _item_1 = new StickerDetail(_tmpStickerEntity, _tmpItemsCollection);
              _result.add(_item_1);
            }
            // Set only after every row is converted; an exception above leaves it unset and
            // endTransaction rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released here because this suspend call runs its query only once.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Flow of stickers with downloaded = 1, heaviest first, with their items. updateDownloaded
   * writes to stickers, so each call makes this flow emit again with that sticker added or
   * removed.
   */
  @Override
  public Flow loadStickerDetailDownloaded() {
    // Only the exact value 1 passes this filter; every write of downloaded in this class stores 0
    // or 1, so that matches every true flag written here.
    final String _sql = "SELECT * FROM stickers WHERE downloaded = 1 ORDER BY weight DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[]{"sticker_items",
        "stickers"}, new Callable<List<StickerDetail>>() {
      @Override
      public List<StickerDetail> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStickerThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_thumb");
            final int _cursorIndexOfStickerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final LongSparseArray<ArrayList<StickerItemEntity>> _collectionStickerItems = new LongSparseArray<ArrayList<StickerItemEntity>>();
            // Collects the ids of downloaded stickers only, so items of other stickers are never
            // fetched.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfStickerId);
              if (!_collectionStickerItems.containsKey(_tmpKey)) {
                _collectionStickerItems.put(_tmpKey, new ArrayList<StickerItemEntity>());
              }
            }
            // Rewind for the second pass.
            _cursor.moveToPosition(-1);
            __fetchRelationshipstickerItemsAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesStickerItemEntity(_collectionStickerItems);
            final List<StickerDetail> _result = new ArrayList<StickerDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StickerDetail _item;
              final StickerEntity _tmpStickerEntity;
              final long _tmpStickerId;
              _tmpStickerId = _cursor.getLong(_cursorIndexOfStickerId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpStickerThumb;
              if (_cursor.isNull(_cursorIndexOfStickerThumb)) {
                _tmpStickerThumb = null;
              } else {
                _tmpStickerThumb = _cursor.getString(_cursorIndexOfStickerThumb);
              }
              final String _tmpStickerUrl;
              if (_cursor.isNull(_cursorIndexOfStickerUrl)) {
                _tmpStickerUrl = null;
              } else {
                _tmpStickerUrl = _cursor.getString(_cursorIndexOfStickerUrl);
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
              final Long _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final boolean _tmpIsReward;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsReward);
              _tmpIsReward = _tmp_2 != 0;
              final boolean _tmpUnlock;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfUnlock);
              _tmpUnlock = _tmp_3 != 0;
              final Integer _tmpIndex;
              if (_cursor.isNull(_cursorIndexOfIndex)) {
                _tmpIndex = null;
              } else {
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
              }
              final boolean _tmpActive;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
              _tmpActive = _tmp_4 != 0;
              final Long _tmpLastActiveTime;
              if (_cursor.isNull(_cursorIndexOfLastActiveTime)) {
                _tmpLastActiveTime = null;
              } else {
                _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
              }
              _tmpStickerEntity = new StickerEntity(_tmpStickerId, _tmpName, _tmpStickerThumb, _tmpStickerUrl, _tmpType, _tmpEntityType, _tmpCategoryId, _tmpPrice, _tmpWeight, _tmpVersion, _tmpIsNew, _tmpDownloaded, _tmpUpdatedAt, _tmpIsReward, _tmpUnlock, _tmpIndex, _tmpActive, _tmpLastActiveTime);
              final ArrayList<StickerItemEntity> _tmpItemsCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfStickerId);
              _tmpItemsCollection = _collectionStickerItems.get(_tmpKey_1, null);
              _item = new StickerDetail(_tmpStickerEntity, _tmpItemsCollection);
              _result.add(_item);
            }
            // The read transaction is committed only after all results are built.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // Released with the callable, not after each emission.
        _statement.release();
      }
    });
  }

  /**
   * Flow of one sticker with its items, or null when no row has this id. The id parameter is an
   * int and is bound as a long, so only ids within the int range can be asked for here, unlike
   * loadItem.
   */
  @Override
  public Flow loadStickerDetailItem(final int stickerId) {
    final String _sql = "SELECT * FROM stickers WHERE sticker_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stickerId);
    return CoroutinesRoom.createFlow(__db, true, new String[]{"sticker_items",
        "stickers"}, new Callable<StickerDetail>() {
      @Override
      public StickerDetail call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStickerThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_thumb");
            final int _cursorIndexOfStickerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final LongSparseArray<ArrayList<StickerItemEntity>> _collectionStickerItems = new LongSparseArray<ArrayList<StickerItemEntity>>();
            // The first pass still loops over every row, which here is only the rows matching one
            // id.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfStickerId);
              if (!_collectionStickerItems.containsKey(_tmpKey)) {
                _collectionStickerItems.put(_tmpKey, new ArrayList<StickerItemEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipstickerItemsAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesStickerItemEntity(_collectionStickerItems);
            final StickerDetail _result;
            // moveToFirst repositions from wherever the cursor stands, so it does not depend on
            // the rewind above; only the first row becomes the result.
            if (_cursor.moveToFirst()) {
              final StickerEntity _tmpStickerEntity;
              final long _tmpStickerId;
              _tmpStickerId = _cursor.getLong(_cursorIndexOfStickerId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpStickerThumb;
              if (_cursor.isNull(_cursorIndexOfStickerThumb)) {
                _tmpStickerThumb = null;
              } else {
                _tmpStickerThumb = _cursor.getString(_cursorIndexOfStickerThumb);
              }
              final String _tmpStickerUrl;
              if (_cursor.isNull(_cursorIndexOfStickerUrl)) {
                _tmpStickerUrl = null;
              } else {
                _tmpStickerUrl = _cursor.getString(_cursorIndexOfStickerUrl);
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
              final Long _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final boolean _tmpIsReward;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsReward);
              _tmpIsReward = _tmp_2 != 0;
              final boolean _tmpUnlock;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfUnlock);
              _tmpUnlock = _tmp_3 != 0;
              final Integer _tmpIndex;
              if (_cursor.isNull(_cursorIndexOfIndex)) {
                _tmpIndex = null;
              } else {
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
              }
              final boolean _tmpActive;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
              _tmpActive = _tmp_4 != 0;
              final Long _tmpLastActiveTime;
              if (_cursor.isNull(_cursorIndexOfLastActiveTime)) {
                _tmpLastActiveTime = null;
              } else {
                _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
              }
              _tmpStickerEntity = new StickerEntity(_tmpStickerId, _tmpName, _tmpStickerThumb, _tmpStickerUrl, _tmpType, _tmpEntityType, _tmpCategoryId, _tmpPrice, _tmpWeight, _tmpVersion, _tmpIsNew, _tmpDownloaded, _tmpUpdatedAt, _tmpIsReward, _tmpUnlock, _tmpIndex, _tmpActive, _tmpLastActiveTime);
              final ArrayList<StickerItemEntity> _tmpItemsCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfStickerId);
              _tmpItemsCollection = _collectionStickerItems.get(_tmpKey_1, null);
              _result = new StickerDetail(_tmpStickerEntity, _tmpItemsCollection);
            } else {
              // With no row the map stayed empty, so the relation fetch returned at once without
              // querying sticker_items.
              _result = null;
            }
            // Set on both branches, so a missing sticker still ends the transaction normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // The statement bound with this id is kept for every rerun and released with the callable.
        _statement.release();
      }
    });
  }

  /**
   * Hands the all-stickers query, together with the table names sticker_items and stickers, to
   * LimitOffsetPagingSource; convertRows turns each cursor that source supplies into details.
   */
  @Override
  public PagingSource loadStickerDetailWithPaging() {
    final String _sql = "SELECT * FROM stickers ORDER BY weight DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<StickerDetail>(_statement, __db, "sticker_items", "stickers") {
      @Override
      public List<StickerDetail> convertRows(final Cursor cursor) {
        final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(cursor, "sticker_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfStickerThumb = CursorUtil.getColumnIndexOrThrow(cursor, "sticker_thumb");
        final int _cursorIndexOfStickerUrl = CursorUtil.getColumnIndexOrThrow(cursor, "sticker_url");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(cursor, "entity_type");
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
        final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
        final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "downloaded");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
        final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(cursor, "is_reward");
        final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(cursor, "unlock");
        final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(cursor, "active");
        final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(cursor, "last_active_time");
        final LongSparseArray<ArrayList<StickerItemEntity>> _collectionStickerItems = new LongSparseArray<ArrayList<StickerItemEntity>>();
        while (cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = cursor.getLong(_cursorIndexOfStickerId);
          if (!_collectionStickerItems.containsKey(_tmpKey)) {
            _collectionStickerItems.put(_tmpKey, new ArrayList<StickerItemEntity>());
          }
        }
        // Rewinds the supplied cursor so the building pass sees every row again.
        cursor.moveToPosition(-1);
        __fetchRelationshipstickerItemsAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesStickerItemEntity(_collectionStickerItems);
        final List<StickerDetail> _result = new ArrayList<StickerDetail>(cursor.getCount());
        while (cursor.moveToNext()) {
          final StickerDetail _item;
          final StickerEntity _tmpStickerEntity;
          final long _tmpStickerId;
          _tmpStickerId = cursor.getLong(_cursorIndexOfStickerId);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpStickerThumb;
          if (cursor.isNull(_cursorIndexOfStickerThumb)) {
            _tmpStickerThumb = null;
          } else {
            _tmpStickerThumb = cursor.getString(_cursorIndexOfStickerThumb);
          }
          final String _tmpStickerUrl;
          if (cursor.isNull(_cursorIndexOfStickerUrl)) {
            _tmpStickerUrl = null;
          } else {
            _tmpStickerUrl = cursor.getString(_cursorIndexOfStickerUrl);
          }
          final String _tmpType;
          if (cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = cursor.getString(_cursorIndexOfType);
          }
          final String _tmpEntityType;
          _tmpEntityType = cursor.getString(_cursorIndexOfEntityType);
          final Long _tmpCategoryId;
          if (cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = cursor.getLong(_cursorIndexOfCategoryId);
          }
          final Integer _tmpPrice;
          if (cursor.isNull(_cursorIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = cursor.getInt(_cursorIndexOfPrice);
          }
          final Integer _tmpWeight;
          if (cursor.isNull(_cursorIndexOfWeight)) {
            _tmpWeight = null;
          } else {
            _tmpWeight = cursor.getInt(_cursorIndexOfWeight);
          }
          final Integer _tmpVersion;
          if (cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = cursor.getInt(_cursorIndexOfVersion);
          }
          final boolean _tmpIsNew;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsNew);
          _tmpIsNew = _tmp != 0;
          final boolean _tmpDownloaded;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfDownloaded);
          _tmpDownloaded = _tmp_1 != 0;
          final Long _tmpUpdatedAt;
          if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          final boolean _tmpIsReward;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfIsReward);
          _tmpIsReward = _tmp_2 != 0;
          final boolean _tmpUnlock;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfUnlock);
          _tmpUnlock = _tmp_3 != 0;
          final Integer _tmpIndex;
          if (cursor.isNull(_cursorIndexOfIndex)) {
            _tmpIndex = null;
          } else {
            _tmpIndex = cursor.getInt(_cursorIndexOfIndex);
          }
          final boolean _tmpActive;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfActive);
          _tmpActive = _tmp_4 != 0;
          final Long _tmpLastActiveTime;
          if (cursor.isNull(_cursorIndexOfLastActiveTime)) {
            _tmpLastActiveTime = null;
          } else {
            _tmpLastActiveTime = cursor.getLong(_cursorIndexOfLastActiveTime);
          }
          _tmpStickerEntity = new StickerEntity(_tmpStickerId, _tmpName, _tmpStickerThumb, _tmpStickerUrl, _tmpType, _tmpEntityType, _tmpCategoryId, _tmpPrice, _tmpWeight, _tmpVersion, _tmpIsNew, _tmpDownloaded, _tmpUpdatedAt, _tmpIsReward, _tmpUnlock, _tmpIndex, _tmpActive, _tmpLastActiveTime);
          final ArrayList<StickerItemEntity> _tmpItemsCollection;
          final long _tmpKey_1;
          _tmpKey_1 = cursor.getLong(_cursorIndexOfStickerId);
          _tmpItemsCollection = _collectionStickerItems.get(_tmpKey_1, null);
          _item = new StickerDetail(_tmpStickerEntity, _tmpItemsCollection);
          _result.add(_item);
        }
        // One entry per cursor row, in cursor order, so the weight order of the query is kept
        // within each page.
        return _result;
      }
    };
  }

  /**
   * Downloaded stickers with items, ordered by `index` ascending instead of weight, so updateIndex
   * and updateStickerIndexes decide this order. NULL comes first: indexes 2, NULL, 0 come out as
   * NULL, 0, 2.
   */
  @Override
  public Flow loadStickerDownloaded() {
    final String _sql = "SELECT * FROM stickers WHERE downloaded = 1 ORDER BY `index` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[]{"sticker_items",
        "stickers"}, new Callable<List<StickerDetail>>() {
      @Override
      public List<StickerDetail> call() throws Exception {
        __db.beginTransaction();
        try {
          // The cursor is read twice, hence the copy flag true.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStickerThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_thumb");
            final int _cursorIndexOfStickerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final LongSparseArray<ArrayList<StickerItemEntity>> _collectionStickerItems = new LongSparseArray<ArrayList<StickerItemEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfStickerId);
              if (!_collectionStickerItems.containsKey(_tmpKey)) {
                _collectionStickerItems.put(_tmpKey, new ArrayList<StickerItemEntity>());
              }
            }
            // Rewind before the building pass.
            _cursor.moveToPosition(-1);
            // One batched item lookup for all downloaded stickers.
            __fetchRelationshipstickerItemsAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesStickerItemEntity(_collectionStickerItems);
            final List<StickerDetail> _result = new ArrayList<StickerDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StickerDetail _item;
              final StickerEntity _tmpStickerEntity;
              final long _tmpStickerId;
              _tmpStickerId = _cursor.getLong(_cursorIndexOfStickerId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpStickerThumb;
              if (_cursor.isNull(_cursorIndexOfStickerThumb)) {
                _tmpStickerThumb = null;
              } else {
                _tmpStickerThumb = _cursor.getString(_cursorIndexOfStickerThumb);
              }
              final String _tmpStickerUrl;
              if (_cursor.isNull(_cursorIndexOfStickerUrl)) {
                _tmpStickerUrl = null;
              } else {
                _tmpStickerUrl = _cursor.getString(_cursorIndexOfStickerUrl);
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
              final Long _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final boolean _tmpIsReward;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsReward);
              _tmpIsReward = _tmp_2 != 0;
              final boolean _tmpUnlock;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfUnlock);
              _tmpUnlock = _tmp_3 != 0;
              final Integer _tmpIndex;
              if (_cursor.isNull(_cursorIndexOfIndex)) {
                _tmpIndex = null;
              } else {
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
              }
              final boolean _tmpActive;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
              _tmpActive = _tmp_4 != 0;
              final Long _tmpLastActiveTime;
              if (_cursor.isNull(_cursorIndexOfLastActiveTime)) {
                _tmpLastActiveTime = null;
              } else {
                _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
              }
              _tmpStickerEntity = new StickerEntity(_tmpStickerId, _tmpName, _tmpStickerThumb, _tmpStickerUrl, _tmpType, _tmpEntityType, _tmpCategoryId, _tmpPrice, _tmpWeight, _tmpVersion, _tmpIsNew, _tmpDownloaded, _tmpUpdatedAt, _tmpIsReward, _tmpUnlock, _tmpIndex, _tmpActive, _tmpLastActiveTime);
              final ArrayList<StickerItemEntity> _tmpItemsCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfStickerId);
              _tmpItemsCollection = _collectionStickerItems.get(_tmpKey_1, null);
              _item = new StickerDetail(_tmpStickerEntity, _tmpItemsCollection);
              _result.add(_item);
            }
            // Committed after the full list is built; the transaction keeps both reads on one view
            // of the data.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // Released when the callable is finalized, since every emission reuses the statement.
        _statement.release();
      }
    });
  }

  /**
   * Flow of at most limit stickers with their items. LIMIT applies after sorting, so limit 2 keeps
   * the first two rows of the order below.
   */
  @Override
  public Flow loadStickerLimit(final int limit) {
    // Sort keys apply in turn. Sticker A (downloaded 1, active 0, weight 1) comes before B
    // (downloaded 0, active 1, weight 9), because downloaded is compared first; weight decides
    // only when downloaded and active tie, and `index` only when weight ties as well.
    final String _sql = "SELECT * FROM stickers ORDER BY downloaded DESC, active DESC, weight DESC, `index` ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A negative limit returns every sticker, since SQLite treats it as no upper bound.
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, true, new String[]{"sticker_items",
        "stickers"}, new Callable<List<StickerDetail>>() {
      @Override
      public List<StickerDetail> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStickerThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_thumb");
            final int _cursorIndexOfStickerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final LongSparseArray<ArrayList<StickerItemEntity>> _collectionStickerItems = new LongSparseArray<ArrayList<StickerItemEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfStickerId);
              if (!_collectionStickerItems.containsKey(_tmpKey)) {
                _collectionStickerItems.put(_tmpKey, new ArrayList<StickerItemEntity>());
              }
            }
            // Rewind so the second pass starts at the first row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipstickerItemsAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesStickerItemEntity(_collectionStickerItems);
            final List<StickerDetail> _result = new ArrayList<StickerDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StickerDetail _item;
              final StickerEntity _tmpStickerEntity;
              final long _tmpStickerId;
              _tmpStickerId = _cursor.getLong(_cursorIndexOfStickerId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpStickerThumb;
              if (_cursor.isNull(_cursorIndexOfStickerThumb)) {
                _tmpStickerThumb = null;
              } else {
                _tmpStickerThumb = _cursor.getString(_cursorIndexOfStickerThumb);
              }
              final String _tmpStickerUrl;
              if (_cursor.isNull(_cursorIndexOfStickerUrl)) {
                _tmpStickerUrl = null;
              } else {
                _tmpStickerUrl = _cursor.getString(_cursorIndexOfStickerUrl);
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
              final Long _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final boolean _tmpIsReward;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsReward);
              _tmpIsReward = _tmp_2 != 0;
              final boolean _tmpUnlock;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfUnlock);
              _tmpUnlock = _tmp_3 != 0;
              final Integer _tmpIndex;
              if (_cursor.isNull(_cursorIndexOfIndex)) {
                _tmpIndex = null;
              } else {
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
              }
              final boolean _tmpActive;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
              _tmpActive = _tmp_4 != 0;
              final Long _tmpLastActiveTime;
              if (_cursor.isNull(_cursorIndexOfLastActiveTime)) {
                _tmpLastActiveTime = null;
              } else {
                _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
              }
              _tmpStickerEntity = new StickerEntity(_tmpStickerId, _tmpName, _tmpStickerThumb, _tmpStickerUrl, _tmpType, _tmpEntityType, _tmpCategoryId, _tmpPrice, _tmpWeight, _tmpVersion, _tmpIsNew, _tmpDownloaded, _tmpUpdatedAt, _tmpIsReward, _tmpUnlock, _tmpIndex, _tmpActive, _tmpLastActiveTime);
              final ArrayList<StickerItemEntity> _tmpItemsCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfStickerId);
              _tmpItemsCollection = _collectionStickerItems.get(_tmpKey_1, null);
              _item = new StickerDetail(_tmpStickerEntity, _tmpItemsCollection);
              _result.add(_item);
            }
            // Set only after the list is complete.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Overwrites every column of the stored row that matches the entity's sticker_id and returns the
   * number of rows changed: 0 when no row has that id.
   */
  @Override
  public Object update(final StickerEntity item, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfStickerEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Sets active for one sticker without touching the rest of the row. The arguments are bound
   * before the transaction begins, and the shared statement goes back to its owner in the outer
   * finally even if the update fails, so later calls can acquire it again.
   */
  @Override
  public Object updateActive(final long stickerId, final boolean isActive,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement; while it is out, another call gets a
        // separately created statement instead of sharing this one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActive.acquire();
        int _argIndex = 1;
        // true binds 1 and false binds 0, the encoding the readers decode.
        final int _tmp = isActive ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, stickerId);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so an id with no row completes without error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release in the outer finally runs after endTransaction, whether the update succeeded
          // or threw.
          __preparedStmtOfUpdateActive.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Full-row update of every entity in one transaction, returning the total rows changed: for
   * three entities where one id has no row, the total is 2.
   */
  @Override
  public Object updateAll(final List<StickerEntity> items,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfStickerEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Changes only the downloaded flag. Every flow here that filters or orders on downloaded watches
   * the stickers table, so each call makes them emit again.
   */
  @Override
  public Object updateDownloaded(final long stickerId, final boolean isDownload,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloaded.acquire();
        int _argIndex = 1;
        // isDownload true stores 1, the value the downloaded = 1 filters match.
        final int _tmp = isDownload ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, stickerId);
        try {
          __db.beginTransaction();
          try {
            // A missing sticker_id updates nothing and is not reported.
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
    }, $completion);
  }

  /**
   * Writes one sticker's position in its own transaction; moving several stickers this way takes
   * one transaction per sticker, whereas updateStickerIndexes writes a whole list in one.
   */
  @Override
  public Object updateIndex(final long stickerId, final int index,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIndex.acquire();
        int _argIndex = 1;
        // The int is widened to long for the bind; passing 0 stores 0, not NULL, so that sticker
        // then sorts among the set positions.
        _stmt.bindLong(_argIndex, index);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, stickerId);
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
          // The statement is released whether or not the update threw.
          __preparedStmtOfUpdateIndex.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Runs the full-row update adapter over the list in one transaction, so every column of each
   * entity is written, not just `index`: other fields of the passed entities replace what is
   * stored. The row count is discarded.
   */
  @Override
  public Object updateStickerIndexes(final List<StickerEntity> stickers,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfStickerEntity.handleMultiple(stickers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Sets unlock to 1 for one sticker in its own transaction; calling it again leaves the value at
   * 1, and an id with no row changes nothing.
   */
  @Override
  public Object updateStickerUnlock(final long stickerId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Only the sticker_id is bound, at position 1, since the SQL fixes the value.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStickerUnlock.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, stickerId);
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
          __preparedStmtOfUpdateStickerUnlock.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list: every column read or written here is a number, a string or a boolean
   * stored as 0 or 1, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
