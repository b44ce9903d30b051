package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.d_2;
import androidx.work.e0_2;

import collection.LongSparseMap;
import com.android.messenger.color.core.database.messages.MessageConverters;
import com.android.messenger.color.core.database.messages.entities.BubbleEntity;
import com.android.messenger.color.core.database.messages.entities.CategoryEntity;
import com.android.messenger.color.core.database.messages.entities.ThemeDetail;
import com.android.messenger.color.core.database.messages.entities.ThemeEntity;
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity;
import flow.QueryFlow;
import util.DrawableUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

/**
 * Reads themes from the Room database in two ways: all 'FIX' themes with their wallpaper,
 * category, bubble and background entities, or a single theme row by id with no relations.
 */
public final class ThemeDao_Impl implements ThemeDao {
  private final RoomDatabase __db;

  /**
   * One converter per DAO instance, used by both queries to turn the image_thumb and
   * image_thumb_v2 text columns into string lists.
   */
  private final MessageConverters __messageConverters = new MessageConverters();

  @Override
  public QueryFlow loadAllThemesDetails() {
    // Reads the shared query pool; the value itself is not used.
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    // Only rows with entity_type 'FIX' are returned, so the entity_type read below is always 'FIX'
    // in this query.
    final String _sql = " SELECT * FROM themes WHERE entity_type = 'FIX' ORDER BY weight DESC, updated_at DESC ";
    final RoomSQLiteQuery _statement = d_2.a(0, _sql);
    // The table names passed here are the four tables this call reads: themes plus the three
    // relation tables.
    return d_2.b(__db, true, new String[]{"wallpapers","categories","bubbles","themes"}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        // The themes query and the four relation fetches all run inside one transaction, so the
        // related rows are read together with the theme rows of the same call. The transaction is
        // marked successful only after the whole list is built, and endTransaction still runs in
        // the outer finally if building throws.
        __db.beginTransaction();
        try {
          final Cursor _cursor = e0_2.H(__db, _statement, true);
          try {
            // Column indexes are resolved by name once, before both loops, and reused for every
            // row. Because the query selects *, the table's column order does not matter here.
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
            // One map per relation. Keys are ids from the current result set; values start as null
            // and are read back after the fetch calls below.
            final LongSparseMap _collectionWallpaper = new LongSparseMap();
            final LongSparseMap _collectionCategory = new LongSparseMap();
            final LongSparseMap _collectionBubble = new LongSparseMap();
            final LongSparseMap _collectionBackground = new LongSparseMap();
            // First pass collects every non-null relation id as a map key with a null placeholder
            // before any entity is built. That way the four fetch calls below run once per
            // relation, not once per row.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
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
            // Rewinds to before the first row so the second loop's moveToNext starts at row one
            // again. Without it the second pass would see no rows and the method would return an
            // empty list.
            _cursor.moveToPosition(-1);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            // Background ids go through the same wallpapers fetch as wallpaper ids, so a
            // background comes back as a WallpaperEntity. Its map is kept apart from
            // _collectionWallpaper so the two relations never share entries.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
            // Initial capacity equals the row count. Rows are appended in cursor order, so the
            // list keeps the ORDER BY: highest weight first, with ties broken by the newest
            // updated_at.
            final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ThemeDetail _item;
              final ThemeEntity _tmpTheme;
              final long _tmpThemeId;
              // theme_id is read with getLong and no isNull check, unlike the nullable columns
              // that follow.
              _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfImageThumb)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfImageThumb);
              }
              final List<String> _tmpImageThumb;
              // The raw text goes to the converter with no null check, so a NULL image_thumb
              // reaches stringToListString as null; the same holds for image_thumb_v2.
              _tmpImageThumb = __messageConverters.stringToListString(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              final List<String> _tmpImageThumbV2;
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
              // Nullable numeric columns keep NULL as null rather than turning it into 0; this
              // holds for price, weight, version, the timestamps and rate.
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
              // Any non-zero integer reads as true: 0 gives false, while both 1 and 2 give true.
              // The same rule applies to downloaded, active, is_reward and unlock.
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
              // Arguments are positional and follow the order of the index lookups above, so
              // adding a column means changing both places in step.
              _tmpTheme = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
              final WallpaperEntity _tmpWallpaper;
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              // A null wallpaper_id gives a null wallpaper without touching the map. A non-null id
              // whose entry is still null after the fetch also gives null, so callers must handle
              // a missing wallpaper either way; the same holds for category, bubble and background
              // below.
              if (_tmpKey_4 != null) {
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
                _tmpBackground = (WallpaperEntity) _collectionBackground.get(_tmpKey_7, null);
              } else {
                _tmpBackground = null;
              }
              // Each ThemeDetail pairs the theme with up to four related entities, and any of them
              // may be null.
              _item = new ThemeDetail(_tmpTheme,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // This inner finally closes the cursor before the outer finally ends the transaction.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // The statement is released only here, not at the end of call(), so every run of call()
        // reuses the same prepared statement.
        _statement.release();
      }
    });
  }

  @Override
  public QueryFlow loadItem(final int themeId) {
    // Reads the shared query pool; the value itself is not used.
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    // One placeholder, bound below at index 1 because SQLite parameter indexes start at 1.
    final String _sql = "SELECT * FROM themes WHERE theme_id =?";
    final RoomSQLiteQuery _statement = d_2.a(1, _sql);
    int _argIndex = 1;
    // The int themeId widens to long for binding, so 42 binds as 42L. It is bound once here, not
    // inside call(), so every run of call() queries the same id.
    _statement.bindLong(_argIndex, themeId);
    return d_2.b(__db, false, new String[]{"themes"}, new Callable<ThemeEntity>() {
      @Override
      public ThemeEntity call() throws Exception {
        // No transaction here, because this query reads only the themes table and loads no
        // relations.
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
          final ThemeEntity _result;
          // Only the first row is read and any further rows are ignored. An empty result returns
          // null instead of throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpThemeId;
            _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImageThumb)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageThumb);
            }
            final List<String> _tmpImageThumb;
            _tmpImageThumb = __messageConverters.stringToListString(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
            }
            final List<String> _tmpImageThumbV2;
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
            _result = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
          } else {
            _result = null;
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
}
