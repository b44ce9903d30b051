package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.d_2;
import androidx.work.e0_2;

import collection.LongSparseArray;
import com.android.messenger.color.core.database.messages.MessageConverters;
import com.android.messenger.color.core.database.messages.entities.BubbleEntity;
import com.android.messenger.color.core.database.messages.entities.CategoryEntity;
import com.android.messenger.color.core.database.messages.entities.ThemeDetail;
import com.android.messenger.color.core.database.messages.entities.ThemeEntity;
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity;
import flow.BillingStatusFlow;
import utils.DrawableUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the themes table. The list queries join each theme to its wallpaper, category,
 * bubble and background rows in a batched second step rather than through SQL joins.
 */
public final class ThemeDao_Impl implements ThemeDao {
  private final RoomDatabase __db;

  /**
   * One converter instance is shared by every query. It turns the stored image_thumb and
   * image_thumb_v2 text into lists.
   */
  private final MessageConverters __messageConverters = new MessageConverters();

  /**
   * Returns downloaded themes of one entity type, newest updated_at first, each paired with its
   * related rows. The statement and its binding are prepared once and reused on every run of the
   * callable below.
   */
  @Override
  public BillingStatusFlow getListThemesDetailsDownloaded(final String
      entityType) {
    TreeMap queryPool = RoomSQLiteQuery.k;
    // Only rows with downloaded stored as exactly 1 match. Any other nonzero value would still
    // read back as true in the row mapping, but it never reaches it.
    final String _sql = "SELECT * FROM themes WHERE downloaded = 1 AND entity_type = ?  ORDER BY updated_at DESC";
    final RoomSQLiteQuery _statement = d_2.a(1, _sql);
    int _argIndex = 1;
    // Bind indexes start at 1, matching the single "?" in the SQL. entityType is bound as text, so
    // it must match the stored entity_type exactly.
    _statement.bindString(_argIndex, entityType);
    // The table array names themes plus the three tables the related rows come from. A new
    // relation read in the callable needs its table added here too.
    return d_2.b(__db, true, new String[] {"wallpapers","categories","bubbles","themes"}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        // The main query and the four relation fetches run in one transaction so they read the
        // same data. Without it, a related row could change or vanish between the two reads.
        __db.beginTransaction();
        try {
          // This cursor is read twice, once to collect ids and once to build results, so it must
          // allow rewinding.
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
            // There is one id map per relation. Background ids point into wallpapers, like
            // wallpaper ids, but they are kept in their own map so each lookup below reads only
            // the ids of its own column.
            final LongSparseArray _collectionWallpaper = new LongSparseArray();
            final LongSparseArray _collectionCategory = new LongSparseArray();
            final LongSparseArray _collectionBubble = new LongSparseArray();
            final LongSparseArray _collectionBackground = new LongSparseArray();
            // First pass: collect every non-null related id. An id shared by many themes is stored
            // once, so each related row is fetched once however many themes use it.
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
            // Rewind to before the first row. Without this, the second loop would start past the
            // end and return an empty list.
            _cursor.moveToPosition(-1);
            // Each fetch fills its map's values for the collected ids. Ids with no matching row
            // keep a null value, and an empty map leaves nothing to fill.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            // Background ids are resolved through the same wallpapers fetch, so a background is a
            // WallpaperEntity.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
            // Sized to the row count, since the second pass adds exactly one ThemeDetail per row.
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
              // entity_type is read without a null check, unlike most text columns here, so a null
              // in that column is not mapped to null the way the others are.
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
              // Boolean columns are stored as integers. Any nonzero value reads as true, for
              // example 1 or 2, and 0 reads as false.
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
              // The argument order must follow the ThemeEntity constructor exactly. Several
              // neighbours share a type, such as the three Long ids or the two colour strings, so
              // a swap would still compile.
              _tmpTheme = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
              final WallpaperEntity _tmpWallpaper;
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              // A theme with a null wallpaper_id gets a null wallpaper without a lookup. A theme
              // whose id has no matching wallpaper row also gets null from the map default, so a
              // non-null id does not promise a non-null relation.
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
              _item = new ThemeDetail(_tmpTheme,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
              _result.add(_item);
            }
            // The transaction is marked successful only after every row is mapped. An exception
            // before this point leaves it unmarked when it ends below.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // The transaction always ends, even when the query or the mapping throws.
          __db.endTransaction();
        }
      }

      // The statement is shared across every run of the callable, so it is released only when the
      // callable itself is finalized, not after each call.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public BillingStatusFlow getListThemesDetailsUsed() {
    TreeMap queryPool = RoomSQLiteQuery.k;
    // This selects themes used before (last_active_time set) or active now. In SQLite, NULL sorts
    // below every value, so under DESC an active theme with no last_active_time comes after all
    // timed ones. Example: times 300 and 100 plus one active row with NULL give the order 300,
    // 100, then NULL.
    final String _sql = "SELECT * FROM themes WHERE (last_active_time IS NOT NULL) OR (active = 1) ORDER BY last_active_time DESC";
    final RoomSQLiteQuery _statement = d_2.a(0, _sql);
    // This is the same two-pass load as the downloaded query: the table array, the transaction,
    // the rewind and the per-relation maps all follow the same rules.
    return d_2.b(__db, true, new String[] {"wallpapers","categories","bubbles","themes"}, new Callable<List<ThemeDetail>>() {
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
            final LongSparseArray _collectionWallpaper = new LongSparseArray();
            final LongSparseArray _collectionCategory = new LongSparseArray();
            final LongSparseArray _collectionBubble = new LongSparseArray();
            final LongSparseArray _collectionBackground = new LongSparseArray();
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
            // Rewind so the mapping loop sees every row again. Skipping this would yield an empty
            // list.
            _cursor.moveToPosition(-1);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
            // One ThemeDetail per cursor row, in the ORDER BY order.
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
              _item = new ThemeDetail(_tmpTheme,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
              _result.add(_item);
            }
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

  @Override
  public Object getMaxThemeInCategory(final Continuation<? super Integer> continuation) {
    TreeMap queryPool = RoomSQLiteQuery.k;
    // This counts themes per category_id and keeps the largest count. Rows with a null category_id
    // form one group of their own, so they can be the maximum. Example: categories holding 3, 5
    // and 2 themes, plus 4 uncategorised, give 5.
    final String _sql = "SELECT COUNT(*) AS maxThemeCount FROM themes GROUP BY category_id ORDER BY COUNT(*) DESC LIMIT 1";
    final RoomSQLiteQuery _statement = d_2.a(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // A one-shot suspend query, run outside a transaction. The cancellation signal lets it stop if
    // the caller's coroutine is cancelled.
    return d_2.e(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // This cursor is read forward once, so it is requested without the rewind flag used by the
        // list queries.
        final Cursor _cursor = e0_2.H(__db, _statement, false);
        try {
          final Integer _result;
          // Only the first row matters because of LIMIT 1. Column 0 is the maxThemeCount alias.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // An empty themes table yields no groups and so no row. In that case the result is 0
            // rather than null.
            _result = 0;
          }
          return _result;
        } finally {
          // Unlike the list queries, this statement serves a single call, so it is released as
          // soon as the cursor is closed.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

}
