package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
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
import flow.BillingStatusFlow;
import utils.DrawableUtils;
import collection.RelationMap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the themes table. Each query runs inside a transaction and makes two passes over
 * one cursor. The first pass gathers wallpaper, category, bubble and background ids. The second
 * builds a ThemeEntity per row and attaches its related entities.
 */
public final class ThemeDao_Impl implements ThemeDao {
  /**
   * One converter per DAO, used to turn the stored image_thumb strings into lists.
   */
  private final MessageConverters __messageConverters = new MessageConverters();

  private final RoomDatabase __db;

  /**
   * Builds the paged query and binds limit and offset here. The rows themselves are read in
   * call().
   */
  @Override
  public BillingStatusFlow loadLimitThemesPaging(final int limit, final int offset) {
    // Weight is the main sort key. theme_id and updated_at break ties so the row order is the same
    // on every page query; without them, rows of equal weight could land on two pages or on none.
    // SQLite treats NULL as the smallest value, so themes with a null weight come last. Example:
    // limit 20 with offset 40 returns rows 41 to 60 of this order.
    final String _sql = " SELECT * FROM themes WHERE entity_type = 'FIX' ORDER BY weight DESC, theme_id DESC, updated_at DESC LIMIT ? OFFSET ? ";
    final RoomSQLiteQuery _statement = d_2.a(2, _sql);
    int _argIndex = 1;
    // Parameters are 1-based and follow the placeholders in order: index 1 is the LIMIT and index
    // 2 the OFFSET.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // The table list names the four tables call() reads: themes, plus the tables the three
    // relation fetches are named after.
    return d_2.b(__db, true, new String[]{"wallpapers","categories","bubbles","themes"}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = e0_2.H(__db, _statement, true);
          try {
            // Column indexes are looked up by name once per run. The row loops therefore do not
            // depend on the column order of SELECT *.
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
            // There is one map per relation. Keys are queued with a null value, and the matching
            // fetch below fills them in.
            final RelationMap _collectionWallpaper = new RelationMap();
            final RelationMap _collectionCategory = new RelationMap();
            final RelationMap _collectionBubble = new RelationMap();
            final RelationMap _collectionBackground = new RelationMap();
            // First pass collects the related keys so each relation is fetched in one batch.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              // isNull is checked before getLong because a primitive read cannot carry NULL. A
              // theme with no wallpaper keeps a null id and is left out of the batch fetch.
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              // Only non-null keys are queued. A theme without a wallpaper adds nothing here and
              // gets a null relation in the second pass.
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
            // Rewinds to before the first row. The first pass left the cursor past the last row,
            // so without this the second loop would build an empty list.
            _cursor.moveToPosition(-1);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            // Background ids resolve through the same wallpapers fetch as wallpaper_id, but into
            // their own map. Each theme's background is therefore looked up by background_id and
            // can differ from its wallpaper.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
            // getCount is the number of rows regardless of cursor position, so the list is sized
            // for every row up front.
            final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final long _tmpThemeId;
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
              final List<String> _tmpImageThumb_1;
              // image_thumb is stored as a single text column and turned into a list by the
              // converter. The raw value, null included, is passed to it unchanged.
              _tmpImageThumb_1 = __messageConverters.stringToListString(_tmpImageThumb);
              final String _tmpImageThumbV2;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmpImageThumbV2 = null;
              } else {
                _tmpImageThumbV2 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              final List<String> _tmpImageThumbV2_1;
              _tmpImageThumbV2_1 = __messageConverters.stringToListString(_tmpImageThumbV2);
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
              // The WHERE clause pins this value to 'FIX' for every row this query returns.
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
              // Flags are stored as integers, and any non-zero value reads as true.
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
              // Arguments follow the constructor's parameter order. Several neighbours share a
              // type (the Long ids, the booleans, the colour strings), so swapping two of them
              // would still compile and silently mix the fields.
              final ThemeEntity _item = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb_1,_tmpImageThumbV2_1,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              final WallpaperEntity _tmpWallpaperRelation;
              // get is given null as its fallback, so a wallpaper_id with no fetched entity yields
              // a null relation.
              if (_tmpKey_4 != null) {
                _tmpWallpaperRelation = (WallpaperEntity) _collectionWallpaper.get(_tmpKey_4, null);
              } else {
                _tmpWallpaperRelation = null;
              }
              final Long _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              final CategoryEntity _tmpCategoryRelation;
              if (_tmpKey_5 != null) {
                _tmpCategoryRelation = (CategoryEntity) _collectionCategory.get(_tmpKey_5, null);
              } else {
                _tmpCategoryRelation = null;
              }
              final Long _tmpKey_6;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              final BubbleEntity _tmpBubbleRelation;
              if (_tmpKey_6 != null) {
                _tmpBubbleRelation = (BubbleEntity) _collectionBubble.get(_tmpKey_6, null);
              } else {
                _tmpBubbleRelation = null;
              }
              final Long _tmpKey_7;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              final WallpaperEntity _tmpBackgroundRelation;
              if (_tmpKey_7 != null) {
                _tmpBackgroundRelation = (WallpaperEntity) _collectionBackground.get(_tmpKey_7, null);
              } else {
                _tmpBackgroundRelation = null;
              }
              // Relations are passed in the order wallpaper, category, bubble, background. The
              // first and last are both WallpaperEntity, so swapping them would compile without
              // complaint.
              final ThemeDetail _item_1 = new ThemeDetail(_item,_tmpWallpaperRelation,_tmpCategoryRelation,_tmpBubbleRelation,_tmpBackgroundRelation);
              _result.add(_item_1);
            }
            // Success is marked only after every row and relation is built. An exception anywhere
            // skips this line, and endTransaction in the finally then closes the transaction
            // without success. The main query and the four relation fetches all run inside this
            // one transaction, so they read the same state of the tables.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, on both the normal path and the
            // exception path.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // The statement is released when the callable is collected, not at the end of call(),
        // because call() reads the same bound statement every time it runs.
        _statement.release();
      }
    });
  }

  @Override
  public BillingStatusFlow loadRecommendationsTheme(final String entityType) {
    // Returns up to 24 themes of the given entity type, highest weight first. Weight is the only
    // sort key, so the query fixes no order among rows of equal weight.
    final String _sql = "SELECT * FROM themes WHERE entity_type = ? ORDER BY weight DESC LIMIT 24";
    final RoomSQLiteQuery _statement = d_2.a(1, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, entityType);
    // Uses the same table list, transaction and two-pass read as loadLimitThemesPaging; only the
    // query differs.
    return d_2.b(__db, true, new String[]{"wallpapers","categories","bubbles","themes"}, new Callable<List<ThemeDetail>>() {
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
            final RelationMap _collectionWallpaper = new RelationMap();
            final RelationMap _collectionCategory = new RelationMap();
            final RelationMap _collectionBubble = new RelationMap();
            final RelationMap _collectionBackground = new RelationMap();
            // First pass collects the related keys so each relation is fetched in one batch.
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
            // This is the same rewind as in loadLimitThemesPaging; without it the second loop sees
            // no rows.
            _cursor.moveToPosition(-1);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            // Background ids also resolve through the wallpapers fetch, kept in their own map so
            // they stay apart from wallpaper_id.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
            final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final long _tmpThemeId;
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
              final List<String> _tmpImageThumb_1;
              _tmpImageThumb_1 = __messageConverters.stringToListString(_tmpImageThumb);
              final String _tmpImageThumbV2;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmpImageThumbV2 = null;
              } else {
                _tmpImageThumbV2 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              final List<String> _tmpImageThumbV2_1;
              _tmpImageThumbV2_1 = __messageConverters.stringToListString(_tmpImageThumbV2);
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
              // Every row here holds the bound entityType, since the WHERE clause matches on it
              // exactly.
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
              // The same argument-order caution applies as in loadLimitThemesPaging: same-typed
              // neighbours can be swapped without a compile error.
              final ThemeEntity _item = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb_1,_tmpImageThumbV2_1,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              final WallpaperEntity _tmpWallpaperRelation;
              if (_tmpKey_4 != null) {
                _tmpWallpaperRelation = (WallpaperEntity) _collectionWallpaper.get(_tmpKey_4, null);
              } else {
                _tmpWallpaperRelation = null;
              }
              final Long _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              final CategoryEntity _tmpCategoryRelation;
              if (_tmpKey_5 != null) {
                _tmpCategoryRelation = (CategoryEntity) _collectionCategory.get(_tmpKey_5, null);
              } else {
                _tmpCategoryRelation = null;
              }
              final Long _tmpKey_6;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              final BubbleEntity _tmpBubbleRelation;
              if (_tmpKey_6 != null) {
                _tmpBubbleRelation = (BubbleEntity) _collectionBubble.get(_tmpKey_6, null);
              } else {
                _tmpBubbleRelation = null;
              }
              final Long _tmpKey_7;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              final WallpaperEntity _tmpBackgroundRelation;
              if (_tmpKey_7 != null) {
                _tmpBackgroundRelation = (WallpaperEntity) _collectionBackground.get(_tmpKey_7, null);
              } else {
                _tmpBackgroundRelation = null;
              }
              final ThemeDetail _item_1 = new ThemeDetail(_item,_tmpWallpaperRelation,_tmpCategoryRelation,_tmpBubbleRelation,_tmpBackgroundRelation);
              _result.add(_item_1);
            }
            // Success is marked only after every row and relation is built, so a failure anywhere
            // above ends the transaction without success.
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
        // The statement is released on collection of the callable, not per run, because call()
        // reuses the bound statement.
        _statement.release();
      }
    });
  }
}
