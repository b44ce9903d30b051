package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.messenger.color.core.database.messages.MessageConverters;
import com.android.messenger.color.core.database.messages.entities.BubbleEntity;
import com.android.messenger.color.core.database.messages.entities.CategoryEntity;
import com.android.messenger.color.core.database.messages.entities.ThemeDetail;
import com.android.messenger.color.core.database.messages.entities.ThemeEntity;
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Every write runs in its own transaction, and reads map columns by name into ThemeEntity or
 * ThemeDetail.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ThemeDao_Impl implements ThemeDao {
  private final RoomDatabase __db;

  // One converter instance turns the image_thumb and image_thumb_v2 strings into lists for every
  // query.
  private final MessageConverters __messageConverters = new MessageConverters();

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfThemeEntity;

  private final SharedSQLiteStatement __preparedStmtOfActiveBubble;

  private final SharedSQLiteStatement __preparedStmtOfActiveWallpaper;

  private final SharedSQLiteStatement __preparedStmtOfDeActiveTheme;

  @Override
  public void activeBubble(final long bubbleId) {
    // Fails fast if this blocking method is called from inside a suspending transaction. Work done
    // there on another thread would not be part of that transaction.
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused between calls. It must go back through release in the
    // finally, even when the update throws, or the next caller will compile a new one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfActiveBubble.acquire();
    // SQLite bind indexes start at 1.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bubbleId);
    try {
      // The update only commits if setTransactionSuccessful runs. If executeUpdateDelete throws,
      // endTransaction rolls it back.
      __db.beginTransaction();
      try {
        // The affected row count is discarded, so a bubbleId that matches nothing passes silently.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfActiveBubble.release(_stmt);
    }
  }

  @Override
  public void activeWallpaper(final long wallpaperId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfActiveWallpaper.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, wallpaperId);
    try {
      __db.beginTransaction();
      try {
        // The affected row count is discarded, so a wallpaperId that matches nothing passes
        // silently.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfActiveWallpaper.release(_stmt);
    }
  }

  @Override
  public Object deActiveTheme(final long themeId, final Continuation<? super Integer> $completion) {
    // true runs the work on Room's transaction context, so it is not interleaved with other writes
    // on this database.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeActiveTheme.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, themeId);
        try {
          __db.beginTransaction();
          try {
            // The count of rows changed, which is 0 when themeId matches nothing.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeActiveTheme.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final ThemeEntity item, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The count the adapter reports for this item, which is 0 when no row has its key.
          final int _result = __deletionAdapterOfThemeEntity.handle(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final List<ThemeEntity> items,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // All items are deleted in one transaction, so if one delete throws, the earlier ones
          // are rolled back too. An empty list deletes nothing.
          final int _result = __deletionAdapterOfThemeEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<ThemeEntity>> $completion) {
    // Heaviest themes come first. Among equal weights the most recently updated comes first, and
    // NULL weights and NULL updated_at values sort last under DESC. For example, weights 5, NULL,
    // 5 with updated_at 10, 1, 20 return the row with 20, then 10, then NULL.
    final String _sql = "SELECT * FROM themes ORDER BY weight DESC, updated_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine cancel this query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the read runs without a transaction, as a single statement.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ThemeEntity>>() {
      @Override
      public List<ThemeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name, not position, so reordering the table's columns is
          // harmless. A renamed or dropped column throws here instead of mapping wrong data.
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
          final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
          final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
          final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
          final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
          final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
          final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // Sized to the row count so the list does not regrow while filling.
          final List<ThemeEntity> _result = new ArrayList<ThemeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ThemeEntity _item;
            final long _tmpThemeId;
            // theme_id is read as a primitive with no NULL check, so every row is treated as
            // having one.
            _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
            final String _tmpName;
            // Nullable columns are tested with isNull before reading. getLong, getInt and getFloat
            // return 0 for NULL, which would be indistinguishable from a stored 0.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final List<String> _tmpImageThumb;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImageThumb)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageThumb);
            }
            // The converter receives null when image_thumb is NULL. What list, if any, comes back
            // for null is decided by MessageConverters.
            _tmpImageThumb = __messageConverters.stringToListString(_tmp);
            final List<String> _tmpImageThumbV2;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
            }
            _tmpImageThumbV2 = __messageConverters.stringToListString(_tmp_1);
            final Long _tmpWallpaperId;
            if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
              _tmpWallpaperId = null;
            } else {
              _tmpWallpaperId = _cursor.getLong(_cursorIndexOfWallpaperId);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final Long _tmpBubbleId;
            if (_cursor.isNull(_cursorIndexOfBubbleId)) {
              _tmpBubbleId = null;
            } else {
              _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpEntityType;
            // entity_type is read without a NULL check; a NULL here reaches ThemeEntity as null.
            _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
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
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
            // Booleans are stored as integers, and any nonzero value reads as true. For example, 1
            // or 2 give true and 0 gives false. A NULL reads as 0 and so as false.
            _tmpIsNew = _tmp_2 != 0;
            final boolean _tmpDownloaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDownloaded);
            _tmpDownloaded = _tmp_3 != 0;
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
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final boolean _tmpIsReward;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsReward);
            _tmpIsReward = _tmp_5 != 0;
            final boolean _tmpUnlock;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfUnlock);
            _tmpUnlock = _tmp_6 != 0;
            final String _tmpTextConversationColor;
            if (_cursor.isNull(_cursorIndexOfTextConversationColor)) {
              _tmpTextConversationColor = null;
            } else {
              _tmpTextConversationColor = _cursor.getString(_cursorIndexOfTextConversationColor);
            }
            final String _tmpTextContentColor;
            if (_cursor.isNull(_cursorIndexOfTextContentColor)) {
              _tmpTextContentColor = null;
            } else {
              _tmpTextContentColor = _cursor.getString(_cursorIndexOfTextContentColor);
            }
            final Long _tmpBackgroundId;
            if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
              _tmpBackgroundId = null;
            } else {
              _tmpBackgroundId = _cursor.getLong(_cursorIndexOfBackgroundId);
            }
            final Float _tmpRate;
            if (_cursor.isNull(_cursorIndexOfRate)) {
              _tmpRate = null;
            } else {
              // rate is read through getFloat, so a stored REAL is narrowed to float precision.
              _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // Arguments are positional. Their order must match ThemeEntity's constructor, or
            // values of the same type will silently land in the wrong fields.
            _item = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen in finally, so both are
          // returned even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllThemesDetails(final Continuation<? super List<ThemeDetail>> $completion) {
    // Unlike getAll there is no updated_at tiebreak here, so themes with equal weight come back in
    // no guaranteed order. In SQLite, NULL sorts below every value, so NULL weights come last
    // under DESC.
    final String _sql = "SELECT * FROM themes ORDER BY weight DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs inside a transaction so the theme rows and the related-row lookups that follow read one
    // consistent state of the database. A write can't slip in between the two passes.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            // Each map is keyed by a foreign id and first filled with null values, one entry per
            // distinct id. Duplicate ids collapse to one key, so three themes sharing wallpaper 7
            // give a single key 7 and one lookup.
            final LongSparseArray<WallpaperEntity> _collectionWallpaper = new LongSparseArray<WallpaperEntity>();
            final LongSparseArray<CategoryEntity> _collectionCategory = new LongSparseArray<CategoryEntity>();
            final LongSparseArray<BubbleEntity> _collectionBubble = new LongSparseArray<BubbleEntity>();
            final LongSparseArray<WallpaperEntity> _collectionBackground = new LongSparseArray<WallpaperEntity>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              // A NULL foreign key is never added to the map. A theme with no wallpaper gets a
              // null wallpaper without any lookup.
              if (_tmpKey != null) {
                _collectionWallpaper.put(_tmpKey, null);
              }
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              if (_tmpKey_1 != null) {
                _collectionCategory.put(_tmpKey_1, null);
              }
              final Long _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              if (_tmpKey_2 != null) {
                _collectionBubble.put(_tmpKey_2, null);
              }
              final Long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              if (_tmpKey_3 != null) {
                _collectionBackground.put(_tmpKey_3, null);
              }
            }
            // Rewinds to before the first row so the second pass's moveToNext starts again at row
            // 0. Without this the cursor stays past the last row after the key pass, and the
            // result list comes back empty.
            _cursor.moveToPosition(-1);
            // The related rows must be loaded into the maps here, after every key is collected and
            // before the second pass reads from them. The second pass only reads the maps, so any
            // id these calls leave unfilled comes out as a null relation.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            // Background ids go through the same wallpaper fetch as wallpaper_id, but into their
            // own map. A theme can have one wallpaper and a different background, and each
            // resolves separately.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
            // Sized to the row count; every theme row yields exactly one ThemeDetail, whether or
            // not its relations resolve.
            final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ThemeDetail _item;
              final ThemeEntity _tmpTheme;
              final long _tmpThemeId;
              _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final List<String> _tmpImageThumb;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfImageThumb)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfImageThumb);
              }
              _tmpImageThumb = __messageConverters.stringToListString(_tmp);
              final List<String> _tmpImageThumbV2;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              _tmpImageThumbV2 = __messageConverters.stringToListString(_tmp_1);
              final Long _tmpWallpaperId;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpWallpaperId = null;
              } else {
                _tmpWallpaperId = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              final Long _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              final Long _tmpBubbleId;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpBubbleId = null;
              } else {
                _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              final String _tmpColor;
              if (_cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
              }
              final String _tmpEntityType;
              _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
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
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
              _tmpIsNew = _tmp_2 != 0;
              final boolean _tmpDownloaded;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfDownloaded);
              _tmpDownloaded = _tmp_3 != 0;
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
              final Long _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final boolean _tmpIsReward;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsReward);
              _tmpIsReward = _tmp_5 != 0;
              final boolean _tmpUnlock;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfUnlock);
              _tmpUnlock = _tmp_6 != 0;
              final String _tmpTextConversationColor;
              if (_cursor.isNull(_cursorIndexOfTextConversationColor)) {
                _tmpTextConversationColor = null;
              } else {
                _tmpTextConversationColor = _cursor.getString(_cursorIndexOfTextConversationColor);
              }
              final String _tmpTextContentColor;
              if (_cursor.isNull(_cursorIndexOfTextContentColor)) {
                _tmpTextContentColor = null;
              } else {
                _tmpTextContentColor = _cursor.getString(_cursorIndexOfTextContentColor);
              }
              final Long _tmpBackgroundId;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpBackgroundId = null;
              } else {
                _tmpBackgroundId = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              final Float _tmpRate;
              if (_cursor.isNull(_cursorIndexOfRate)) {
                _tmpRate = null;
              } else {
                _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              _tmpTheme = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
              final WallpaperEntity _tmpWallpaper;
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey_4 != null) {
                // get with a null default also returns null when the id was collected but no
                // entity was stored for it. A non-null wallpaper_id can therefore still give a
                // null wallpaper in the ThemeDetail.
                _tmpWallpaper = _collectionWallpaper.get(_tmpKey_4, null);
              } else {
                _tmpWallpaper = null;
              }
              final CategoryEntity _tmpCategory;
              final Long _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              if (_tmpKey_5 != null) {
                _tmpCategory = _collectionCategory.get(_tmpKey_5, null);
              } else {
                _tmpCategory = null;
              }
              final BubbleEntity _tmpBubble;
              final Long _tmpKey_6;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              if (_tmpKey_6 != null) {
                _tmpBubble = _collectionBubble.get(_tmpKey_6, null);
              } else {
                _tmpBubble = null;
              }
              final WallpaperEntity _tmpBackground;
              final Long _tmpKey_7;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              if (_tmpKey_7 != null) {
                _tmpBackground = _collectionBackground.get(_tmpKey_7, null);
              } else {
                _tmpBackground = null;
              }
              // Positional arguments: theme, wallpaper, category, bubble, background. Swapping the
              // two WallpaperEntity values would not fail to compile.
              _item = new ThemeDetail(_tmpTheme,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
              _result.add(_item);
            }
            // This method only reads, so marking the transaction successful changes no data. If
            // mapping throws before this point, the transaction just ends without it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the pooled query released before the outer finally ends the
            // transaction. This holds on both the normal and the exception path.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list because the only converter used is created in this class's own field
  // initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
