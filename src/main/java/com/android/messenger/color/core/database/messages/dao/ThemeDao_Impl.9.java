package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.d_2;
import androidx.work.e0_2;

import app.sqlite.SqliteStatement;

import collection.LongKeyedMap;

import com.android.messenger.color.core.database.messages.MessageConverters;
import com.android.messenger.color.core.database.messages.entities.BubbleEntity;
import com.android.messenger.color.core.database.messages.entities.CategoryEntity;
import com.android.messenger.color.core.database.messages.entities.ThemeDetail;
import com.android.messenger.color.core.database.messages.entities.ThemeEntity;
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import flow.BillingStatusFlow;
import util.DrawableUtils;

/**
 * A Room DAO over the themes table. loadAll returns bare theme rows, while loadAllThemesByType
 * returns each theme with its wallpaper, category, bubble and background rows. lastActiveTheme
 * stamps one theme's last active time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ThemeDao_Impl implements ThemeDao {
  private final RoomDatabase __db;

  // A single converter instance is used for both list-valued image columns.
  private final MessageConverters __messageConverters = new MessageConverters();

  // One prepared statement is shared across calls. Every acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastActiveTheme;

  @Override
  public void lastActiveTheme(final long themeId, final long lastActiveTime) {
    // This is Room's check that this blocking call is not made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final SqliteStatement _stmt = __preparedStmtOfUpdateLastActiveTheme.acquire();
    int _argIndex = 1;
    // Positional bindings: placeholder 1 takes the time and placeholder 2 takes the id, the
    // reverse of the method's parameter order. These indexes must match the placeholders in the
    // statement's SQL.
    _stmt.bindLong(_argIndex, lastActiveTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, themeId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Only reached after the update succeeds. An exception from the update leaves the
        // transaction unmarked, and endTransaction then rolls it back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in finally so the shared statement is returned even when the update or the
      // transaction throws. Otherwise later calls could not reuse it.
      __preparedStmtOfUpdateLastActiveTheme.release(_stmt);
    }
  }

  @Override
  public BillingStatusFlow loadAll() {
    // Highest weight comes first, and updated_at breaks ties. SQLite orders NULL below every
    // value, so under DESC a theme with NULL weight sorts after all weighted ones. For example,
    // weights 5, NULL and 2 come out as 5, 2, NULL.
    final String _sql = "SELECT * FROM themes ORDER BY weight DESC, updated_at DESC";
    final RoomSQLiteQuery _statement = d_2.a(0, _sql);
    return d_2.b(__db, false, new String[] {"themes"}, new Callable<List<ThemeEntity>>() {
      @Override
      public List<ThemeEntity> call() throws Exception {
        final Cursor _cursor = e0_2.H(__db, _statement, false);
        try {
          final int _cursorIndexOfThemeId = DrawableUtils.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfName = DrawableUtils.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageThumb = DrawableUtils.getColumnIndexOrThrow(_cursor, "image_thumb");
          final int _cursorIndexOfImageThumbV2 = DrawableUtils.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
          final int _cursorIndexOfWallpaperId = DrawableUtils.getColumnIndexOrThrow(_cursor, "wallpaper_id");
          final int _cursorIndexOfCategoryId = DrawableUtils.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfBubbleId = DrawableUtils.getColumnIndexOrThrow(_cursor, "bubble_id");
          final int _cursorIndexOfColor = DrawableUtils.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfEntityType = DrawableUtils.getColumnIndexOrThrow(_cursor, "entity_type");
          final int _cursorIndexOfPrice = DrawableUtils.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfWeight = DrawableUtils.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfVersion = DrawableUtils.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsNew = DrawableUtils.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfDownloaded = DrawableUtils.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfActive = DrawableUtils.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfLastActiveTime = DrawableUtils.getColumnIndexOrThrow(_cursor, "last_active_time");
          final int _cursorIndexOfUpdatedAt = DrawableUtils.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfIsReward = DrawableUtils.getColumnIndexOrThrow(_cursor, "is_reward");
          final int _cursorIndexOfUnlock = DrawableUtils.getColumnIndexOrThrow(_cursor, "unlock");
          final int _cursorIndexOfTextConversationColor = DrawableUtils.getColumnIndexOrThrow(_cursor, "text_conversation_color");
          final int _cursorIndexOfTextContentColor = DrawableUtils.getColumnIndexOrThrow(_cursor, "text_content_color");
          final int _cursorIndexOfBackgroundId = DrawableUtils.getColumnIndexOrThrow(_cursor, "background_id");
          final int _cursorIndexOfRate = DrawableUtils.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfDescription = DrawableUtils.getColumnIndexOrThrow(_cursor, "description");
          // Sized from the row count, so an empty cursor gives an empty list, never null.
          final List<ThemeEntity> _result = new ArrayList<ThemeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ThemeEntity _item;
            final long _tmpThemeId;
            // theme_id is read as a primitive long with no NULL check, unlike the nullable id
            // columns below.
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
            // The image_thumb column holds one string that the converter turns into a list. A NULL
            // column passes null to the converter, and the converter decides the result.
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
            // There is no isNull check here, unlike the other text columns, so entity_type is
            // treated as always present.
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
            // Booleans are stored as integers, and any non-zero value counts as true. For example,
            // 0 gives false, while 1 and 2 both give true.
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
              // rate is read through getFloat, so a stored REAL value is narrowed to float
              // precision.
              _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // The argument order must follow the ThemeEntity constructor exactly. Several
            // neighbouring arguments share a type, such as the three Long ids and the two colour
            // strings, so a swap would still compile.
            _item = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when a column lookup or a converter
          // throws.
          _cursor.close();
        }
      }

      // The bound query is kept for every run of the callable and released only when the callable
      // itself is finalized. Releasing it earlier would break later runs.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public BillingStatusFlow loadAllThemesByType(final String type) {
    // Same ordering as loadAll, restricted to one entity_type. For example, a type with no rows
    // yields an empty list.
    final String _sql = "SELECT * FROM themes WHERE entity_type = ? ORDER BY weight DESC, updated_at DESC";
    final RoomSQLiteQuery _statement = d_2.a(1, _sql);
    int _argIndex = 1;
    // type fills the single placeholder in the WHERE clause. The query was created with one
    // argument slot to match.
    _statement.bindString(_argIndex, type);
    // These are the tables read by the callable: themes plus the three relation tables. Keep this
    // list matching the query and the fetch calls if a relation is added or removed.
    return d_2.b(__db, true, new String[] {"wallpapers",
        "categories","bubbles","themes"}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        // The main query, the four relation fetches and the row building all run in one
        // transaction. The themes and their related rows are therefore read from the same database
        // state.
        __db.beginTransaction();
        try {
          // The cursor is opened inside the transaction, before any relation fetch, so both loops
          // and the fetches share that transaction.
          final Cursor _cursor = e0_2.H(__db, _statement, true);
          try {
            final int _cursorIndexOfThemeId = DrawableUtils.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfName = DrawableUtils.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageThumb = DrawableUtils.getColumnIndexOrThrow(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = DrawableUtils.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = DrawableUtils.getColumnIndexOrThrow(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = DrawableUtils.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = DrawableUtils.getColumnIndexOrThrow(_cursor, "bubble_id");
            final int _cursorIndexOfColor = DrawableUtils.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfEntityType = DrawableUtils.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfPrice = DrawableUtils.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = DrawableUtils.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = DrawableUtils.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = DrawableUtils.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = DrawableUtils.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfActive = DrawableUtils.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = DrawableUtils.getColumnIndexOrThrow(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = DrawableUtils.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = DrawableUtils.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = DrawableUtils.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = DrawableUtils.getColumnIndexOrThrow(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = DrawableUtils.getColumnIndexOrThrow(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = DrawableUtils.getColumnIndexOrThrow(_cursor, "background_id");
            final int _cursorIndexOfRate = DrawableUtils.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfDescription = DrawableUtils.getColumnIndexOrThrow(_cursor, "description");
            // There is one map per relation. The background gets its own map even though it reads
            // the same table as the wallpaper, so the two lookups never mix keys.
            final LongKeyedMap _collectionWallpaper = new LongKeyedMap();
            final LongKeyedMap _collectionCategory = new LongKeyedMap();
            final LongKeyedMap _collectionBubble = new LongKeyedMap();
            final LongKeyedMap _collectionBackground = new LongKeyedMap();
            // Collect the related ids first so each relation is loaded in one batch.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey != null) {
                // The maps serve as id sets at this point. Each key is stored with a null value,
                // so a wallpaper id shared by several themes is kept only once. NULL ids are
                // skipped and never reach the fetch calls.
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
            // Rewinds to before the first row so the second loop reads every row again. Without it
            // the next moveToNext() would return false and the result would be empty even when
            // rows matched.
            _cursor.moveToPosition(-1);
            // The fetches must run after the id loop and before the row loop. The maps hold only
            // keys until then, and the lookups below depend on what these calls store.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            // The background also refers to a wallpaper row.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
            // Sized from the row count, so a type with no themes returns an empty list inside a
            // successful transaction.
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
              // The id is read from the cursor again rather than taken from the entity built
              // above. It must be read from the same row at this cursor position.
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey_4 != null) {
                // The value is read back from the map after the fetch calls. If no wallpaper row
                // was stored for this id, the default null is returned, so a theme can carry a
                // non-null wallpaper_id and still get a null wallpaper.
                _tmpWallpaper = (WallpaperEntity) _collectionWallpaper.get(_tmpKey_4, null);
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
                _tmpCategory = (CategoryEntity) _collectionCategory.get(_tmpKey_5, null);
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
                _tmpBubble = (BubbleEntity) _collectionBubble.get(_tmpKey_6, null);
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
                // Lookups here use the background map, not the wallpaper map. This holds even when
                // a background id equals some theme's wallpaper id, because each map was filled
                // from its own set of keys.
                _tmpBackground = (WallpaperEntity) _collectionBackground.get(_tmpKey_7, null);
              } else {
                _tmpBackground = null;
              }
              // Any of the four relations may be null. This happens when the theme's id column is
              // NULL or when no row was stored for that id.
              _item = new ThemeDetail(_tmpTheme,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
              _result.add(_item);
            }
            // Marked successful only after every row has been built. Any exception before this
            // point skips it, and endTransaction then closes the transaction unsuccessfully.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before endTransaction runs, and on both the normal and the
            // exception path.
            _cursor.close();
          }
        } finally {
          // Always ends the transaction, even when a fetch or the row building throws, so the
          // database is never left inside an open transaction.
          __db.endTransaction();
        }
      }

      // Same rule as in loadAll: the bound query with its type argument lives as long as the
      // callable does.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

}
