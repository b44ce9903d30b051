/*
 * Stores and reads topic categories, writing through three statement adapters built once in the
 * constructor and reading through one shared row mapper. Inserts replace any row with the same
 * cate_id, deletes match on cate_id, and updates rewrite all ten columns of the row whose cate_id
 * matches. Writes and one-shot reads are suspending calls run through CoroutinesRoom. Each write
 * runs in its own transaction, so a list is applied all or nothing. The load methods return flows
 * that rerun their query whenever the categories table changes, and every read maps rows through
 * readAll.
 */
package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.messenger.color.core.database.messages.entities.CategoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room-style implementation of CategoryDao over the categories table (the same table ThemeDao_Impl
 * reads a theme's category from). is_active marks the topics the user selected.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase __db;

  // Built once and reused for every insertAll call, so the insert SQL is prepared from the same
  // text each time.
  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  private final EntityDeletionOrUpdateAdapter<CategoryEntity> __deletionAdapterOfCategoryEntity;

  private final EntityDeletionOrUpdateAdapter<CategoryEntity> __updateAdapterOfCategoryEntity;

  public CategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insert and update share bindCategory, so their column lists must stay in the same order as
    // its ten bind positions.
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes an entity whose cate_id already exists overwrite that row instead of
        // failing the batch.
        return "INSERT OR REPLACE INTO `categories` (`cate_id`,`name`,`description`,`image_url`,`image_thumb`,`weight`,`version`,`type`,`is_active`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CategoryEntity entity) {
        bindCategory(statement, entity);
      }
    };
    this.__deletionAdapterOfCategoryEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `categories` WHERE `cate_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CategoryEntity entity) {
        // Only the key is bound, so a delete ignores every other field of the entity.
        statement.bindLong(1, entity.getCategoryId());
      }
    };
    this.__updateAdapterOfCategoryEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // cate_id is both set and matched, so the eleventh placeholder carries the key that finds
        // the row.
        return "UPDATE OR ABORT `categories` SET `cate_id` = ?,`name` = ?,`description` = ?,`image_url` = ?,`image_thumb` = ?,`weight` = ?,`version` = ?,`type` = ?,`is_active` = ?,`updated_at` = ? WHERE `cate_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CategoryEntity entity) {
        bindCategory(statement, entity);
        // The WHERE key goes after the ten SET values, and the same id also fills slot 1, so an
        // update never changes a row's key.
        statement.bindLong(11, entity.getCategoryId());
      }
    };
  }

  /**
   * Binds the ten columns in the order of the insert and update statements.
   */
  private static void bindCategory(final SupportSQLiteStatement statement,
      final CategoryEntity entity) {
    statement.bindLong(1, entity.getCategoryId());
    bindNullableString(statement, 2, entity.getName());
    bindNullableString(statement, 3, entity.getDescription());
    bindNullableString(statement, 4, entity.getImageUrl());
    bindNullableString(statement, 5, entity.getImageThumb());
    // Nullable numbers are bound as SQL NULL rather than 0, so readAll can give back null for
    // them; a null weight binds NULL at position 6.
    if (entity.getWeight() == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, entity.getWeight());
    }
    if (entity.getVersion() == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, entity.getVersion());
    }
    bindNullableString(statement, 8, entity.getType());
    // is_active is stored as 1 or 0, and readAll turns any nonzero value back into true.
    statement.bindLong(9, entity.isActive() ? 1 : 0);
    if (entity.getUpdatedAt() == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, entity.getUpdatedAt());
    }
  }

  private static void bindNullableString(final SupportSQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public Object insertAll(final List<CategoryEntity> list,
      final Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom that the callable writes inside a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCategoryEntity.insert(list);
          // Without this mark, endTransaction rolls back, so an exception from insert undoes every
          // row of the list.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final ArrayList<CategoryEntity> list,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple returns the number of rows deleted, and an entity whose cate_id matches
          // no row adds 0. For three entities with one id missing from the table, the result is 2.
          _total += __deletionAdapterOfCategoryEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSelectedTopic(final List<CategoryEntity> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The changed-row count is discarded, and an entity with no matching cate_id changes
          // nothing, without any error.
          __updateAdapterOfCategoryEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<CategoryEntity>> continuation) {
    final String _sql = "SELECT * FROM categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets the coroutine's cancellation reach the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CategoryEntity>>() {
      @Override
      @NonNull
      public List<CategoryEntity> call() throws Exception {
        try {
          return readAll(_statement);
        } finally {
          // A one-shot query is released as soon as it has run. The flow methods keep theirs alive
          // instead.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getItemById(final int id,
      final Continuation<? super CategoryEntity> continuation) {
    final String _sql = "SELECT * FROM categories WHERE cate_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CategoryEntity>() {
      @Override
      public CategoryEntity call() throws Exception {
        try {
          final List<CategoryEntity> _list = readAll(_statement);
          // Only the first row is returned, or null when no category has this id.
          return _list.isEmpty() ? null : _list.get(0);
        } finally {
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<CategoryEntity>> loadAll() {
    final String _sql = "SELECT * FROM categories";
    return createListFlow(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public Flow<List<CategoryEntity>> loadAllByType(final String type) {
    final String _sql = "SELECT * FROM categories WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null type binds NULL, and since type = NULL is never true in SQL, the flow then emits
    // empty lists.
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, type);
    }
    return createListFlow(_statement);
  }

  @Override
  public Flow<List<CategoryEntity>> loadActiveTopic() {
    // Matches the 1 that bindCategory stores for an entity whose isActive is true.
    final String _sql = "SELECT * FROM categories WHERE is_active = 1";
    return createListFlow(RoomSQLiteQuery.acquire(_sql, 0));
  }

  @Override
  public Flow<CategoryEntity> loadItem(final int id) {
    final String _sql = "SELECT * FROM categories WHERE cate_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // Emits null while no row has this id, and emits again each time any write touches the
    // categories table.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"categories"}, new Callable<CategoryEntity>() {
      @Override
      public CategoryEntity call() throws Exception {
        final List<CategoryEntity> _list = readAll(_statement);
        return _list.isEmpty() ? null : _list.get(0);
      }

      @Override
      protected void finalize() {
        // Each table change reruns the query, so it cannot be released after the first run. It is
        // released only when the callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * A flow that re-runs the query whenever the categories table changes. The query is kept for
   * the life of the flow and released when the callable is collected.
   */
  private Flow<List<CategoryEntity>> createListFlow(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, new String[] {"categories"}, new Callable<List<CategoryEntity>>() {
      @Override
      @NonNull
      public List<CategoryEntity> call() throws Exception {
        // Runs on every emission, so each collector receives a freshly built list, not a cached
        // one.
        return readAll(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the query and maps every row by column name. Only the cursor is closed here; the caller
   * owns the query.
   */
  private List<CategoryEntity> readAll(final RoomSQLiteQuery _statement) {
    // The cursor is closed below, but the query stays usable, so the flows can rerun the same
    // statement.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "cate_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      // Sized to the row count, so the list never has to grow while it is filled.
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // cate_id and is_active are read without a NULL check, while every other column maps SQL
        // NULL to null, matching the nullable binds in bindCategory.
        _result.add(new CategoryEntity(
            _cursor.getLong(_cursorIndexOfCateId),
            _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
            _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),
            _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl),
            _cursor.isNull(_cursorIndexOfImageThumb) ? null : _cursor.getString(_cursorIndexOfImageThumb),
            _cursor.isNull(_cursorIndexOfWeight) ? null : _cursor.getInt(_cursorIndexOfWeight),
            _cursor.isNull(_cursorIndexOfVersion) ? null : _cursor.getInt(_cursorIndexOfVersion),
            _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType),
            _cursor.getInt(_cursorIndexOfIsActive) != 0,
            _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // CategoryEntity's fields are all strings, boxed numbers or a boolean, so no type converter is
    // needed.
    return Collections.emptyList();
  }
}
