package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.d_2;
import androidx.work.e0_2;

import com.android.messenger.color.core.database.messages.MessageConverters;
import com.android.messenger.color.core.database.messages.entities.BubbleEntity;
import com.android.messenger.color.core.database.messages.entities.CategoryEntity;
import com.android.messenger.color.core.database.messages.entities.ThemeDetail;
import com.android.messenger.color.core.database.messages.entities.ThemeEntity;
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity;
import com.bumptech.glide.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import flow.BillingStatusFlow;
import textutil.AdUtils;
import dbutil.DrawableUtils;
import collection.LongSparseArray;

/**
 * Reads themes from the themes table and joins each one, in memory, to its wallpaper, category,
 * bubble and background rows, producing a ThemeDetail per theme row.
 */
public final class ThemeDao_Impl implements ThemeDao {
  private final MessageConverters __messageConverters = new MessageConverters();
  private final RoomDatabase __db;


  /**
   * Loads the themes whose theme_id is in ids as a suspending call. SQL IN matches each theme once
   * even if an id repeats. There is no ORDER BY, so the result order is not tied to the order of
   * ids.
   */
  @Override
  public Object loadThemeByIds(final List<Integer> ids,
      final Continuation<? super List<ThemeDetail>> _continuation) {
    final StringBuilder _stringBuilder = AdUtils.newBuilder("SELECT * FROM themes WHERE theme_id IN (");
    final int _inputSize = ids.size();
    c_2.c(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per id. For ids [3, 8, 8] the count is 3 and the values are bound at
    // positions 1, 2 and 3. An empty list binds nothing.
    final int _argCount = 0 + _inputSize;
    final TreeMap _queryPool = RoomSQLiteQuery.queryPool;
    final RoomSQLiteQuery _statement = d_2.a(_argCount, _sql);
    // SQLite statement parameters are numbered from 1, not 0.
    int _argIndex = 1;
    for (Integer _item : ids) {
      // Each Integer is unboxed, so a null element in ids throws NullPointerException before the
      // query runs. The value is widened to long for binding.
      _statement.bindLong(_argIndex, _item.intValue());
      _argIndex++;
    }
    // This signal is passed on together with the callable, so the same query run can be tied to
    // cancellation.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d_2.e(__db, true, _cancellationSignal, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        // The theme query and the follow-up reads of related rows run inside one transaction. That
        // way the foreign keys gathered from the cursor and the rows looked up for them come from
        // the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = e0_2.H(__db, _statement, true);
          try {
            // Column indices are resolved by name once, before any row is read, so the code does
            // not depend on the column order that SELECT * returns.
            final int _cursorIndexOfThemeId = DrawableUtils.getColumnIndex(_cursor, "theme_id");
            final int _cursorIndexOfName = DrawableUtils.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfImageThumb = DrawableUtils.getColumnIndex(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = DrawableUtils.getColumnIndex(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = DrawableUtils.getColumnIndex(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = DrawableUtils.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = DrawableUtils.getColumnIndex(_cursor, "bubble_id");
            final int _cursorIndexOfColor = DrawableUtils.getColumnIndex(_cursor, "color");
            final int _cursorIndexOfEntityType = DrawableUtils.getColumnIndex(_cursor, "entity_type");
            final int _cursorIndexOfPrice = DrawableUtils.getColumnIndex(_cursor, "price");
            final int _cursorIndexOfWeight = DrawableUtils.getColumnIndex(_cursor, "weight");
            final int _cursorIndexOfVersion = DrawableUtils.getColumnIndex(_cursor, "version");
            final int _cursorIndexOfIsNew = DrawableUtils.getColumnIndex(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = DrawableUtils.getColumnIndex(_cursor, "downloaded");
            final int _cursorIndexOfActive = DrawableUtils.getColumnIndex(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = DrawableUtils.getColumnIndex(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = DrawableUtils.getColumnIndex(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = DrawableUtils.getColumnIndex(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = DrawableUtils.getColumnIndex(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = DrawableUtils.getColumnIndex(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = DrawableUtils.getColumnIndex(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = DrawableUtils.getColumnIndex(_cursor, "background_id");
            final int _cursorIndexOfRate = DrawableUtils.getColumnIndex(_cursor, "rate");
            final int _cursorIndexOfDescription = DrawableUtils.getColumnIndex(_cursor, "description");
            // Four maps from id to related entity, one per relation, each filled during the first
            // pass below.
            final LongSparseArray<WallpaperEntity> _collectionWallpapers = new LongSparseArray<WallpaperEntity>();
            final LongSparseArray<CategoryEntity> _collectionCategories = new LongSparseArray<CategoryEntity>();
            final LongSparseArray<BubbleEntity> _collectionBubbles = new LongSparseArray<BubbleEntity>();
            final LongSparseArray<WallpaperEntity> _collectionBackgrounds = new LongSparseArray<WallpaperEntity>();
            // The first pass only gathers keys. Each non-null foreign key goes into its map with a
            // null value, and repeats collapse into one key. For example, three rows with
            // wallpaper_id 7, 7 and NULL leave one key, 7, in the wallpaper map.
            while (_cursor.moveToNext()) {
              final Long _tmpWallpaperId;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpWallpaperId = null;
              } else {
                _tmpWallpaperId = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpWallpaperId != null) {
                _collectionWallpapers.put(_tmpWallpaperId, null);
              }
              final Long _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              if (_tmpCategoryId != null) {
                _collectionCategories.put(_tmpCategoryId, null);
              }
              final Long _tmpBubbleId;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpBubbleId = null;
              } else {
                _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              if (_tmpBubbleId != null) {
                _collectionBubbles.put(_tmpBubbleId, null);
              }
              final Long _tmpBackgroundId;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpBackgroundId = null;
              } else {
                _tmpBackgroundId = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              if (_tmpBackgroundId != null) {
                _collectionBackgrounds.put(_tmpBackgroundId, null);
              }
            }
            // The first pass leaves the cursor after its last row. Rewinding to before the first
            // row lets the second loop's moveToNext start again at row 0. Without it the second
            // pass would see no rows and the result would be empty.
            _cursor.moveToPosition(-1);
            // The second pass reads related rows back out of these same four maps by key, so these
            // calls must finish before that loop starts. Moving them after it would leave every
            // lookup null.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpapers);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategories);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubbles);
            // Backgrounds are WallpaperEntity rows too, so their keys go through the same
            // wallpaper call as the wallpapers. They are kept in a separate map so a theme's
            // wallpaper and background can differ.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackgrounds);
            // The capacity matches the row count, since exactly one ThemeDetail is added per
            // cursor row.
            final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ThemeDetail _item_1;
              final ThemeEntity _tmpTheme;
              final long _tmpThemeId;
              // theme_id is read without a null check, unlike most columns here.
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
              // The stored image_thumb text is turned into a list by the converter. When the
              // column is NULL, the converter receives null.
              _tmpImageThumb = __messageConverters.stringToListString(_tmp);
              final List<String> _tmpImageThumbV2;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              _tmpImageThumbV2 = __messageConverters.stringToListString(_tmp_1);
              final Long _tmpWallpaperId_1;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpWallpaperId_1 = null;
              } else {
                _tmpWallpaperId_1 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              final Long _tmpCategoryId_1;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId_1 = null;
              } else {
                _tmpCategoryId_1 = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              final Long _tmpBubbleId_1;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpBubbleId_1 = null;
              } else {
                _tmpBubbleId_1 = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              final String _tmpColor;
              if (_cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
              }
              final String _tmpEntityType;
              // entity_type is read without an isNull check, unlike the other text columns.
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
              // Flags are stored as integers. Any non-zero value becomes true and zero becomes
              // false.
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
              final Long _tmpBackgroundId_1;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpBackgroundId_1 = null;
              } else {
                _tmpBackgroundId_1 = _cursor.getLong(_cursorIndexOfBackgroundId);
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
              // Argument order must match the ThemeEntity constructor. Adjacent fields share
              // types, such as the three Long foreign keys and the two color strings, so a swap
              // would still compile.
              _tmpTheme = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId_1,_tmpCategoryId_1,_tmpBubbleId_1,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId_1,_tmpRate,_tmpDescription);
              // The foreign key is read again from the current row, because the first pass ran
              // over other positions. A NULL key gives a null related entity. get with a null
              // default also gives null when the key is absent from the map or its value was never
              // replaced.
              final WallpaperEntity _tmpWallpaper;
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey != null) {
                _tmpWallpaper = _collectionWallpapers.get(_tmpKey, null);
              } else {
                _tmpWallpaper = null;
              }
              final CategoryEntity _tmpCategory;
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              if (_tmpKey_1 != null) {
                _tmpCategory = _collectionCategories.get(_tmpKey_1, null);
              } else {
                _tmpCategory = null;
              }
              final BubbleEntity _tmpBubble;
              final Long _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              if (_tmpKey_2 != null) {
                _tmpBubble = _collectionBubbles.get(_tmpKey_2, null);
              } else {
                _tmpBubble = null;
              }
              final WallpaperEntity _tmpBackground;
              final Long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              if (_tmpKey_3 != null) {
                _tmpBackground = _collectionBackgrounds.get(_tmpKey_3, null);
              } else {
                _tmpBackground = null;
              }
              // The theme plus four related entities, any of which may be null, make up one
              // ThemeDetail, added in cursor order.
              _item_1 = new ThemeDetail(_tmpTheme,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
              _result.add(_item_1);
            }
            // This is marked successful only after every row has been built. An exception before
            // this line skips it, and endTransaction in the finally block then rolls back.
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
    }, _continuation);
  }

  /**
   * Observable form of the category query. The table names passed here cover themes and the three
   * tables its related rows come from.
   */
  @Override
  public BillingStatusFlow loadThemeDetailByCategory(final long categoryId, final String type) {
    // Rows are ordered by weight from highest to lowest. SQLite treats NULL as smaller than any
    // value, so themes with no weight come last.
    final String _sql = "SELECT * FROM themes WHERE category_id = ? AND entity_type = ? ORDER BY weight DESC";
    final int _argCount = 2;
    final TreeMap _queryPool = RoomSQLiteQuery.queryPool;
    final RoomSQLiteQuery _statement = d_2.a(_argCount, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    // Placeholders are bound in order: position 1 is categoryId and position 2 is type.
    _statement.bindString(_argIndex, type);
    // wallpapers appears once in this list because both the wallpaper and the background relations
    // read from it.
    return d_2.b(__db, true, new String[]{"wallpapers","categories","bubbles","themes"}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = e0_2.H(__db, _statement, true);
          try {
            final int _cursorIndexOfThemeId = DrawableUtils.getColumnIndex(_cursor, "theme_id");
            final int _cursorIndexOfName = DrawableUtils.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfImageThumb = DrawableUtils.getColumnIndex(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = DrawableUtils.getColumnIndex(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = DrawableUtils.getColumnIndex(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = DrawableUtils.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = DrawableUtils.getColumnIndex(_cursor, "bubble_id");
            final int _cursorIndexOfColor = DrawableUtils.getColumnIndex(_cursor, "color");
            final int _cursorIndexOfEntityType = DrawableUtils.getColumnIndex(_cursor, "entity_type");
            final int _cursorIndexOfPrice = DrawableUtils.getColumnIndex(_cursor, "price");
            final int _cursorIndexOfWeight = DrawableUtils.getColumnIndex(_cursor, "weight");
            final int _cursorIndexOfVersion = DrawableUtils.getColumnIndex(_cursor, "version");
            final int _cursorIndexOfIsNew = DrawableUtils.getColumnIndex(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = DrawableUtils.getColumnIndex(_cursor, "downloaded");
            final int _cursorIndexOfActive = DrawableUtils.getColumnIndex(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = DrawableUtils.getColumnIndex(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = DrawableUtils.getColumnIndex(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = DrawableUtils.getColumnIndex(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = DrawableUtils.getColumnIndex(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = DrawableUtils.getColumnIndex(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = DrawableUtils.getColumnIndex(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = DrawableUtils.getColumnIndex(_cursor, "background_id");
            final int _cursorIndexOfRate = DrawableUtils.getColumnIndex(_cursor, "rate");
            final int _cursorIndexOfDescription = DrawableUtils.getColumnIndex(_cursor, "description");
            final LongSparseArray<WallpaperEntity> _collectionWallpapers = new LongSparseArray<WallpaperEntity>();
            final LongSparseArray<CategoryEntity> _collectionCategories = new LongSparseArray<CategoryEntity>();
            final LongSparseArray<BubbleEntity> _collectionBubbles = new LongSparseArray<BubbleEntity>();
            final LongSparseArray<WallpaperEntity> _collectionBackgrounds = new LongSparseArray<WallpaperEntity>();
            while (_cursor.moveToNext()) {
              final Long _tmpWallpaperId;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpWallpaperId = null;
              } else {
                _tmpWallpaperId = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpWallpaperId != null) {
                _collectionWallpapers.put(_tmpWallpaperId, null);
              }
              final Long _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              if (_tmpCategoryId != null) {
                _collectionCategories.put(_tmpCategoryId, null);
              }
              final Long _tmpBubbleId;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpBubbleId = null;
              } else {
                _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              if (_tmpBubbleId != null) {
                _collectionBubbles.put(_tmpBubbleId, null);
              }
              final Long _tmpBackgroundId;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpBackgroundId = null;
              } else {
                _tmpBackgroundId = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              if (_tmpBackgroundId != null) {
                _collectionBackgrounds.put(_tmpBackgroundId, null);
              }
            }
            // Same rewind as in loadThemeByIds. The second pass must restart from the first row
            // after the keys have been collected.
            _cursor.moveToPosition(-1);
            // These calls must complete before the second pass, which reads the related entities
            // back out of these maps.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpapers);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategories);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubbles);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackgrounds);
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
              // Foreign keys are read again from the current row rather than reused from the first
              // pass, which ran over other positions.
              final Long _tmpWallpaperId_1;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpWallpaperId_1 = null;
              } else {
                _tmpWallpaperId_1 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              final Long _tmpCategoryId_1;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId_1 = null;
              } else {
                _tmpCategoryId_1 = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              final Long _tmpBubbleId_1;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpBubbleId_1 = null;
              } else {
                _tmpBubbleId_1 = _cursor.getLong(_cursorIndexOfBubbleId);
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
              final Long _tmpBackgroundId_1;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpBackgroundId_1 = null;
              } else {
                _tmpBackgroundId_1 = _cursor.getLong(_cursorIndexOfBackgroundId);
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
              // Argument order must match the ThemeEntity constructor. Neighbouring fields of the
              // same type would still compile if swapped.
              _tmpTheme = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId_1,_tmpCategoryId_1,_tmpBubbleId_1,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId_1,_tmpRate,_tmpDescription);
              final WallpaperEntity _tmpWallpaper;
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey != null) {
                _tmpWallpaper = _collectionWallpapers.get(_tmpKey, null);
              } else {
                _tmpWallpaper = null;
              }
              final CategoryEntity _tmpCategory;
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              if (_tmpKey_1 != null) {
                _tmpCategory = _collectionCategories.get(_tmpKey_1, null);
              } else {
                _tmpCategory = null;
              }
              final BubbleEntity _tmpBubble;
              final Long _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              if (_tmpKey_2 != null) {
                _tmpBubble = _collectionBubbles.get(_tmpKey_2, null);
              } else {
                _tmpBubble = null;
              }
              final WallpaperEntity _tmpBackground;
              final Long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              if (_tmpKey_3 != null) {
                _tmpBackground = _collectionBackgrounds.get(_tmpKey_3, null);
              } else {
                _tmpBackground = null;
              }
              _item = new ThemeDetail(_tmpTheme,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
              _result.add(_item);
            }
            // Reached only after all rows are built. An exception skips it, so endTransaction
            // rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed on each run. The statement is captured by this callable
            // and is kept across runs, being released only in finalize below.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // The statement bound in loadThemeDetailByCategory is released here rather than after each
        // run, so it stays bound with categoryId and type for as long as the callable lives.
        _statement.release();
      }
    });
  }
}
