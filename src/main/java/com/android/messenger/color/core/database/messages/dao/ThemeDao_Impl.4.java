package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomSQLiteQuery;
import androidx.room.d_2;
import androidx.room.RoomDatabase;
import androidx.work.e0_2;

import collection.LongSparseMap;

import com.android.messenger.color.core.database.messages.MessageConverters;
import com.android.messenger.color.core.database.messages.entities.BubbleEntity;
import com.android.messenger.color.core.database.messages.entities.CategoryEntity;
import com.android.messenger.color.core.database.messages.entities.ThemeDetail;
import com.android.messenger.color.core.database.messages.entities.ThemeEntity;
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import utils.DrawableUtils;

// The paged theme queries of ThemeDao_Impl. Members used here that are declared in other parts
// of this class:
// private void __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(LongSparseMap map)
// private void __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(LongSparseMap map)
// private void __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(LongSparseMap map)
public final class ThemeDao_Impl implements ThemeDao {
  private final MessageConverters __messageConverters = new MessageConverters();
  private final RoomDatabase __db;

  /**
   * Returns one page of 'FIX' themes with their related entities: at most limit rows, skipping the
   * first offset rows of the order below.
   */
  @Override
  public Object getLimitThemesPaging(final int limit, final int offset,
      final Continuation<? super List<ThemeDetail>> $result) {
    // Ties on weight are broken by theme_id, then updated_at, so rows with equal weight keep a
    // defined order across LIMIT/OFFSET calls. SQLite sorts NULLs first in ascending order, so
    // under DESC, themes with a NULL weight come after all weighted ones. Only rows whose
    // entity_type is exactly 'FIX' are returned.
    final String _sql = " SELECT * FROM themes WHERE entity_type = 'FIX' ORDER BY weight DESC, theme_id DESC, updated_at DESC LIMIT ? OFFSET ? ";
    // The 2 equals the number of ? placeholders in _sql; keep them in step if the query changes.
    final RoomSQLiteQuery _statement = d_2.a(2, _sql);
    int _argIndex = 1;
    // Placeholders are numbered from 1 in order of appearance: 1 is LIMIT, 2 is OFFSET. With limit
    // 20 and offset 40 the page is rows 41 to 60 of the order above. SQLite treats a negative
    // limit as no limit, and an offset past the last row yields an empty list.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d_2.e(__db, true, _cancellationSignal, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        // The page query and the four relationship fetches run inside one transaction, so all of
        // them read the same database state and a write cannot land between the page read and the
        // related-row reads.
        __db.beginTransaction();
        try {
          final Cursor _cursor = e0_2.H(__db, _statement, true);
          try {
            // Column positions are looked up by name once, before any row is read, so the loops do
            // not depend on the column order that SELECT * yields.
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
            final LongSparseMap<WallpaperEntity> _collectionWallpaper = new LongSparseMap<WallpaperEntity>();
            final LongSparseMap<CategoryEntity> _collectionCategory = new LongSparseMap<CategoryEntity>();
            final LongSparseMap<BubbleEntity> _collectionBubble = new LongSparseMap<BubbleEntity>();
            final LongSparseMap<WallpaperEntity> _collectionBackground = new LongSparseMap<WallpaperEntity>();
            // The first pass only gathers the related ids of every row on this page, so each fetch
            // below receives the whole key set at once instead of being called per theme. A row
            // whose id column is NULL adds no key.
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
            // Rewinds to before the first row, so the next moveToNext() lands on row one. Without
            // it the second loop would start past the end and return an empty list even when rows
            // matched.
            _cursor.moveToPosition(-1);
            // The maps must be filled before the second pass reads from them, so these four calls
            // stay between the two loops.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            // background_id also refers to wallpapers, but its keys use their own map. A theme's
            // wallpaper and its background are therefore looked up independently, even when both
            // ids are equal.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
            // Presized from the page's row count, which never exceeds limit when limit is
            // non-negative.
            final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ThemeDetail _item;
              final ThemeEntity _tmpThemeEntity;
              final long _tmpThemeId;
              // Read as a primitive long with no NULL check, unlike the nullable id columns below.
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
              // image_thumb is stored as one string column that the converter turns into a
              // List<String>. A NULL column reaches the converter as null.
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
              // No NULL check is needed: the WHERE clause admits only rows whose entity_type
              // equals 'FIX', so here the value is always 'FIX'.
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
              // Booleans are stored as integers: 0 is false and any other value is true. The same
              // rule applies to downloaded, active, is_reward and unlock.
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
              // Argument order must match the ThemeEntity constructor's parameter order. Several
              // neighbours share a type (the Long ids, the String colors, the boolean flags), so a
              // swap would still compile and silently mix up columns.
              _tmpThemeEntity = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
              final WallpaperEntity _tmpWallpaperEntity;
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              // A row with a NULL wallpaper_id gets a null wallpaper without touching the map.
              // Otherwise the entity comes from the map filled by the fetch between the two loops.
              if (_tmpKey_4 != null) {
                _tmpWallpaperEntity = _collectionWallpaper.get(_tmpKey_4, null);
              } else {
                _tmpWallpaperEntity = null;
              }
              final CategoryEntity _tmpCategoryEntity;
              final Long _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              if (_tmpKey_5 != null) {
                _tmpCategoryEntity = _collectionCategory.get(_tmpKey_5, null);
              } else {
                _tmpCategoryEntity = null;
              }
              final BubbleEntity _tmpBubbleEntity;
              final Long _tmpKey_6;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              if (_tmpKey_6 != null) {
                _tmpBubbleEntity = _collectionBubble.get(_tmpKey_6, null);
              } else {
                _tmpBubbleEntity = null;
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
              // Pairs the theme with its wallpaper, category, bubble and background. Each of these
              // is null when the row's matching id column is NULL.
              _item = new ThemeDetail(_tmpThemeEntity,_tmpWallpaperEntity,_tmpCategoryEntity,_tmpBubbleEntity,_tmpBackground);
              _result.add(_item);
            }
            // Reached only when both loops and all fetches finished without throwing. If anything
            // throws, endTransaction below runs without this mark and the transaction is rolled
            // back; nothing is lost, since this method only reads.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Runs on every exit, including exceptions, and before the outer finally ends the
            // transaction.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $result);
  }

  /**
   * Same as getLimitThemesPaging, but restricted to one category_id. The two passes, the
   * relationship fetches and the transaction handling are identical.
   */
  @Override
  public Object getLimitThemesPagingToCategoryId(final int limit, final int offset,
      final long categoryId, final Continuation<? super List<ThemeDetail>> $result) {
    // In SQL, category_id = ? is never true for a NULL column, so themes without a category never
    // appear in this query, whatever categoryId is passed.
    final String _sql = " SELECT * FROM themes WHERE entity_type = 'FIX' AND category_id = ? ORDER BY weight DESC, theme_id DESC, updated_at DESC LIMIT ? OFFSET ? ";
    // The 3 equals the number of ? placeholders in _sql.
    final RoomSQLiteQuery _statement = d_2.a(3, _sql);
    int _argIndex = 1;
    // Here category_id is the first placeholder in the SQL, so the bind order is categoryId,
    // limit, offset, which differs from this method's parameter order.
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d_2.e(__db, true, _cancellationSignal, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        __db.beginTransaction();
        try {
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
            final LongSparseMap<WallpaperEntity> _collectionWallpaper = new LongSparseMap<WallpaperEntity>();
            // Every row returned here has the same category_id, so this map holds at most one key
            // and the category fetch below resolves a single category.
            final LongSparseMap<CategoryEntity> _collectionCategory = new LongSparseMap<CategoryEntity>();
            final LongSparseMap<BubbleEntity> _collectionBubble = new LongSparseMap<BubbleEntity>();
            final LongSparseMap<WallpaperEntity> _collectionBackground = new LongSparseMap<WallpaperEntity>();
            // First pass: collects related ids for the whole page before any entity is built.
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
            // Rewinds for the second pass, as in getLimitThemesPaging; dropping it makes the
            // method return an empty list.
            _cursor.moveToPosition(-1);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            // Background keys go through the wallpapers fetch with their own map, as in
            // getLimitThemesPaging.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
            final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ThemeDetail _item;
              final ThemeEntity _tmpThemeEntity;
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
              // Always 'FIX' here, because the WHERE clause filters on it.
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
              // Same constructor call as in getLimitThemesPaging; keep the two argument lists
              // identical when the entity changes.
              _tmpThemeEntity = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
              final WallpaperEntity _tmpWallpaperEntity;
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey_4 != null) {
                _tmpWallpaperEntity = _collectionWallpaper.get(_tmpKey_4, null);
              } else {
                _tmpWallpaperEntity = null;
              }
              final CategoryEntity _tmpCategoryEntity;
              final Long _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              if (_tmpKey_5 != null) {
                _tmpCategoryEntity = _collectionCategory.get(_tmpKey_5, null);
              } else {
                _tmpCategoryEntity = null;
              }
              final BubbleEntity _tmpBubbleEntity;
              final Long _tmpKey_6;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              if (_tmpKey_6 != null) {
                _tmpBubbleEntity = _collectionBubble.get(_tmpKey_6, null);
              } else {
                _tmpBubbleEntity = null;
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
              _item = new ThemeDetail(_tmpThemeEntity,_tmpWallpaperEntity,_tmpCategoryEntity,_tmpBubbleEntity,_tmpBackground);
              _result.add(_item);
            }
            // Marks success only after the whole page was built, as in getLimitThemesPaging.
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
    }, $result);
  }
}
