package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.d_2;
import androidx.work.e0_2;

import collection.ConversationItem;

import com.android.messenger.color.core.database.messages.MessageConverters;
import com.android.messenger.color.core.database.messages.entities.BubbleEntity;
import com.android.messenger.color.core.database.messages.entities.CategoryEntity;
import com.android.messenger.color.core.database.messages.entities.ThemeDetail;
import com.android.messenger.color.core.database.messages.entities.ThemeEntity;
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity;

import dbutil.CursorColumns;

import flow.BillingStatusFlow;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import runtime.Unit;

import app.sqlite.SqliteStatement;

/**
 * Room data access for the themes table. Every method runs its SQL inside a database transaction,
 * and every write commits only after its statement has finished.
 */
public final class ThemeDao_Impl implements ThemeDao {
  /**
   * Turns the stored image_thumb and image_thumb_v2 strings into lists when theme rows are read.
   */
  private final MessageConverters __messageConverters = new MessageConverters();

  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<ThemeEntity> __updateAdapterOfThemeEntity;

  /**
   * Shared statements are reused across calls. Each acquire() in this class is paired with a
   * release() in an outer finally, so the statement is handed back even when the transaction
   * throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloaded;

  private final SharedSQLiteStatement __preparedStmtOfUpdateActiveTheme;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastActiveTheme;

  private final SharedSQLiteStatement __preparedStmtOfUpdateThemeUnlock;

  @Override
  public BillingStatusFlow loadThemeDetailByNew(final String entityType) {
    // Reads the shared query pool; the value itself is not used
    final TreeMap queryPool = RoomSQLiteQuery.k;
    // Returns only new themes of the given entity type, highest weight first. SQLite sorts NULL as
    // the smallest value, so themes with a NULL weight come last.
    final String _sql = "SELECT * FROM themes WHERE is_new = 1 AND entity_type = ? ORDER BY weight DESC";
    // The query has a single placeholder, filled with entityType below.
    final RoomSQLiteQuery _statement = d_2.a(1, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, entityType);
    // These table names must cover every table this query reads. That is the themes table plus the
    // three tables filled in by the relationship fetches.
    return d_2.b(__db, true, new String[] {"wallpapers",
        "categories",
        "bubbles",
        "themes"}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        // The theme rows and the related rows are read in one transaction, so both reads see the
        // same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = e0_2.H(__db, _statement, true);
          try {
            final int _cursorIndexOfThemeId = CursorColumns.indexOf(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorColumns.indexOf(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorColumns.indexOf(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorColumns.indexOf(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorColumns.indexOf(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorColumns.indexOf(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorColumns.indexOf(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorColumns.indexOf(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorColumns.indexOf(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorColumns.indexOf(_cursor, "price");
            final int _cursorIndexOfWeight = CursorColumns.indexOf(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorColumns.indexOf(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorColumns.indexOf(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorColumns.indexOf(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorColumns.indexOf(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorColumns.indexOf(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorColumns.indexOf(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorColumns.indexOf(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorColumns.indexOf(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorColumns.indexOf(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorColumns.indexOf(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorColumns.indexOf(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorColumns.indexOf(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorColumns.indexOf(_cursor, "description");
            // One key-to-row lookup per relation. Keys are stored first with null values, and the
            // fetch calls below fill in the rows. Background gets its own lookup even though it
            // also points into wallpapers.
            final ConversationItem _collectionWallpaper = new ConversationItem();
            final ConversationItem _collectionCategory = new ConversationItem();
            final ConversationItem _collectionBubble = new ConversationItem();
            final ConversationItem _collectionBackground = new ConversationItem();
            // First pass: collect the keys of the related rows
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              // A theme with a NULL foreign key adds nothing to the lookup. Its related field in
              // ThemeDetail will be null.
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
            // Rewinds the cursor to before the first row so the second pass sees every row again.
            // Without this the second loop would stop at once and return an empty list.
            _cursor.moveToPosition(-1);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            // background_id keys into the wallpapers table, so it reuses the wallpaper fetch with
            // its own lookup.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
            // Sized to the row count. A query with no matching rows gives an empty list, not null.
            final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(_cursor.getCount());
            // Second pass: build each theme together with its related rows
            while (_cursor.moveToNext()) {
              final ThemeDetail _item_1;
              final ThemeEntity _item;
              final long _tmpThemeId;
              // theme_id and entity_type are read without a NULL check. These columns are expected
              // to always hold a value.
              _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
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
              final List<String> _tmpListImageThumb;
              // The raw string, which may be null, goes straight to the converter. Each theme then
              // carries a list built from that one column.
              _tmpListImageThumb = __messageConverters.stringToListString(_tmpImageThumb);
              final String _tmpImageThumbV2;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmpImageThumbV2 = null;
              } else {
                _tmpImageThumbV2 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              final List<String> _tmpListImageThumbV2;
              _tmpListImageThumbV2 = __messageConverters.stringToListString(_tmpImageThumbV2);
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
              final int _tmp;
              // Booleans are stored as integers, and any non-zero value counts as true.
              _tmp = _cursor.getInt(_cursorIndexOfIsNew);
              _tmpIsNew = _tmp != 0;
              final boolean _tmpIsDownloaded;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDownloaded);
              _tmpIsDownloaded = _tmp_1 != 0;
              final boolean _tmpIsActive;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
              _tmpIsActive = _tmp_2 != 0;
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
              final boolean _tmpIsUnlock;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfUnlock);
              _tmpIsUnlock = _tmp_4 != 0;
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
              // The constructor arguments must follow ThemeEntity's parameter order exactly.
              // Several of them share a type, so a swap would still compile.
              _item = new ThemeEntity(_tmpThemeId,_tmpName,_tmpListImageThumb,_tmpListImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpIsDownloaded,_tmpIsActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpIsUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              final WallpaperEntity _tmpWallpaper;
              if (_tmpKey_4 != null) {
                // The default is null, so a key with no matching wallpaper row leaves the field
                // null and does not fail.
                _tmpWallpaper = (WallpaperEntity) _collectionWallpaper.get(_tmpKey_4, null);
              } else {
                _tmpWallpaper = null;
              }
              final Long _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              final CategoryEntity _tmpCategory;
              if (_tmpKey_5 != null) {
                _tmpCategory = (CategoryEntity) _collectionCategory.get(_tmpKey_5, null);
              } else {
                _tmpCategory = null;
              }
              final Long _tmpKey_6;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              final BubbleEntity _tmpBubble;
              if (_tmpKey_6 != null) {
                _tmpBubble = (BubbleEntity) _collectionBubble.get(_tmpKey_6, null);
              } else {
                _tmpBubble = null;
              }
              final Long _tmpKey_7;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              final WallpaperEntity _tmpBackground;
              if (_tmpKey_7 != null) {
                _tmpBackground = (WallpaperEntity) _collectionBackground.get(_tmpKey_7, null);
              } else {
                _tmpBackground = null;
              }
              // The wallpaper and the background are passed separately, even when they come from
              // the same table.
              _item_1 = new ThemeDetail(_item,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
              _result.add(_item_1);
            }
            // Without this mark, endTransaction() rolls the transaction back. The read itself
            // changes nothing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The bound statement is reused by every call() and is never released inside it, so it is
      // released here instead.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object update(final ThemeEntity item, final Continuation<? super Integer> $completion) {
    return d_2.d(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the number of rows changed. This is 0 when no row has the entity's key.
          final Integer _result = __updateAdapterOfThemeEntity.handle(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateActiveTheme(final long id, final Continuation<? super Unit> $completion) {
    return d_2.d(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SqliteStatement _stmt = __preparedStmtOfUpdateActiveTheme.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The changed-row count is dropped, because this method returns Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateActiveTheme.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAll(final List<ThemeEntity> items,
      final Continuation<? super Integer> $completion) {
    return d_2.d(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the total number of rows changed across all items.
          final Integer _result = __updateAdapterOfThemeEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDownloaded(final long themeId, final boolean isDownload,
      final long updatedTime, final Continuation<? super Integer> frame) {
    return d_2.d(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SqliteStatement _stmt = __preparedStmtOfUpdateDownloaded.acquire();
        int _argIndex = 1;
        final int _tmp;
        // The flag is stored as 1 or 0, matching how the read path turns a non-zero value into
        // true.
        _tmp = isDownload ? 1 : 0;
        // Binding order is isDownload, then updatedTime, then themeId. The positions must match
        // the placeholders of the shared statement.
        _stmt.bindLong(_argIndex, ((long) _tmp));
        _argIndex = 2;
        _stmt.bindLong(_argIndex, updatedTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, themeId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateDownloaded.release(_stmt);
        }
      }
    }, frame);
  }

  @Override
  public Object updateLastActiveTheme(final long id, final long lastActiveTime,
      final Continuation<? super Unit> $completion) {
    return d_2.d(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction opens. Its release sits in
        // the outer finally so it runs whether or not the transaction commits.
        final SqliteStatement _stmt = __preparedStmtOfUpdateLastActiveTheme.acquire();
        int _argIndex = 1;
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
          __preparedStmtOfUpdateLastActiveTheme.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateThemeUnlock(final long themeId, final Continuation<? super Unit> $completion) {
    return d_2.d(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SqliteStatement _stmt = __preparedStmtOfUpdateThemeUnlock.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, themeId);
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
          __preparedStmtOfUpdateThemeUnlock.release(_stmt);
        }
      }
    }, $completion);
  }
}
