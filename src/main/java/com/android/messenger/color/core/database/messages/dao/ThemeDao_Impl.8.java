package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.d_2;
import androidx.room.paging.LimitOffsetPagingSource;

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

import lh.p_2;

/**
 * Room-backed implementation of `ThemeDao`. It provides paged theme reads, each joined in memory
 * with its wallpaper, category, bubble and background wallpaper, plus single and bulk inserts.
 */
public final class ThemeDao_Impl implements ThemeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ThemeEntity> __insertionAdapterOfThemeEntity;

  /**
   * One converter instance serves every row this DAO maps. It turns the stored thumbnail strings
   * into lists.
   */
  private final MessageConverters __messageConverters = new MessageConverters();

  @Override
  public PagingSource<Integer, ThemeDetail> getThemesPagingNew() {
    // The three sort keys give paging a fixed row order, so limit and offset slices don't overlap
    // or skip rows between loads. SQLite puts NULLs last under DESC, so themes with a NULL weight
    // come after every weighted theme. Only rows storing exactly 1 in `is_new` match, even though
    // the row mapping below treats any non-zero value as true.
    final String _sql = " SELECT * FROM themes WHERE entity_type = 'FIX' AND is_new = 1 ORDER BY weight DESC, theme_id DESC, updated_at DESC";
    final RoomSQLiteQuery _statement = d_2.a(0, _sql);
    // The four table names tie this source to those tables. A change to wallpapers, categories or
    // bubbles, not only themes, invalidates the loaded pages. Any new related table read in
    // `convertRows` has to be listed here too.
    return new LimitOffsetPagingSource<ThemeDetail>(_statement, __db, "wallpapers", "categories", "bubbles", "themes") {
      @Override
      public List<ThemeDetail> convertRows(Cursor cursor) {
        // Column positions are looked up once per page, before either pass, and reused for every
        // row.
        final int _cursorIndexOfThemeId = vj.a_2.w(cursor, "theme_id");
        final int _cursorIndexOfName = vj.a_2.w(cursor, "name");
        final int _cursorIndexOfImageThumb = vj.a_2.w(cursor, "image_thumb");
        final int _cursorIndexOfImageThumbV2 = vj.a_2.w(cursor, "image_thumb_v2");
        final int _cursorIndexOfWallpaperId = vj.a_2.w(cursor, "wallpaper_id");
        final int _cursorIndexOfCategoryId = vj.a_2.w(cursor, "category_id");
        final int _cursorIndexOfBubbleId = vj.a_2.w(cursor, "bubble_id");
        final int _cursorIndexOfColor = vj.a_2.w(cursor, "color");
        final int _cursorIndexOfEntityType = vj.a_2.w(cursor, "entity_type");
        final int _cursorIndexOfPrice = vj.a_2.w(cursor, "price");
        final int _cursorIndexOfWeight = vj.a_2.w(cursor, "weight");
        final int _cursorIndexOfVersion = vj.a_2.w(cursor, "version");
        final int _cursorIndexOfIsNew = vj.a_2.w(cursor, "is_new");
        final int _cursorIndexOfDownloaded = vj.a_2.w(cursor, "downloaded");
        final int _cursorIndexOfActive = vj.a_2.w(cursor, "active");
        final int _cursorIndexOfLastActiveTime = vj.a_2.w(cursor, "last_active_time");
        final int _cursorIndexOfUpdatedAt = vj.a_2.w(cursor, "updated_at");
        final int _cursorIndexOfIsReward = vj.a_2.w(cursor, "is_reward");
        final int _cursorIndexOfUnlock = vj.a_2.w(cursor, "unlock");
        final int _cursorIndexOfTextConversationColor = vj.a_2.w(cursor, "text_conversation_color");
        final int _cursorIndexOfTextContentColor = vj.a_2.w(cursor, "text_content_color");
        final int _cursorIndexOfBackgroundId = vj.a_2.w(cursor, "background_id");
        final int _cursorIndexOfRate = vj.a_2.w(cursor, "rate");
        final int _cursorIndexOfDescription = vj.a_2.w(cursor, "description");
        // Each relation gets its own collection, even the two that both point at wallpapers. Each
        // row can then resolve each column from the collection filled from that same column.
        final x.f_2 _collectionWallpaper = new x.f_2();
        final x.f_2 _collectionCategory = new x.f_2();
        final x.f_2 _collectionBubble = new x.f_2();
        final x.f_2 _collectionBackgroundWallpaper = new x.f_2();
        // First pass: collect the related ids so the related rows can be loaded in bulk.
        while (cursor.moveToNext()) {
          final Long _tmpKey;
          if (cursor.isNull(_cursorIndexOfWallpaperId)) {
            _tmpKey = null;
          } else {
            _tmpKey = cursor.getLong(_cursorIndexOfWallpaperId);
          }
          if (_tmpKey != null) {
            _collectionWallpaper.i(_tmpKey, null);
          }
          final Long _tmpKey_1;
          if (cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = cursor.getLong(_cursorIndexOfCategoryId);
          }
          if (_tmpKey_1 != null) {
            _collectionCategory.i(_tmpKey_1, null);
          }
          final Long _tmpKey_2;
          if (cursor.isNull(_cursorIndexOfBubbleId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = cursor.getLong(_cursorIndexOfBubbleId);
          }
          if (_tmpKey_2 != null) {
            _collectionBubble.i(_tmpKey_2, null);
          }
          final Long _tmpKey_3;
          if (cursor.isNull(_cursorIndexOfBackgroundId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = cursor.getLong(_cursorIndexOfBackgroundId);
          }
          if (_tmpKey_3 != null) {
            _collectionBackgroundWallpaper.i(_tmpKey_3, null);
          }
        }
        // Rewinds to before the first row so the second `moveToNext` loop starts again at row 0.
        // Without it, the cursor would already be past the last row and every page would come back
        // empty.
        cursor.moveToPosition(-1);
        // These four calls must stay between the two passes. They need every id from the page, and
        // the second pass reads the related entities out of the same collections they are given.
        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
        __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
        __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
        // `background_id` is resolved with the same wallpapers fetch as `wallpaper_id`, but into
        // its own collection. A wallpaper id used in both columns is therefore requested for both
        // relations.
        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackgroundWallpaper);
        // Presized to the number of rows in this page, which the limit and offset already bound.
        final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(cursor.getCount());
        while (cursor.moveToNext()) {
          final ThemeEntity _tmpThemeEntity;
          final long _tmpThemeId;
          // `theme_id` is read as a primitive with no NULL check, so the column is assumed to be
          // NOT NULL.
          _tmpThemeId = cursor.getLong(_cursorIndexOfThemeId);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final List<String> _tmpImageThumb;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfImageThumb)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfImageThumb);
          }
          // A NULL column reaches `stringToListString` as null rather than being skipped, so that
          // converter decides the result for a missing thumbnail list.
          _tmpImageThumb = __messageConverters.stringToListString(_tmp);
          final List<String> _tmpImageThumbV2;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfImageThumbV2)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfImageThumbV2);
          }
          _tmpImageThumbV2 = __messageConverters.stringToListString(_tmp_1);
          final Long _tmpWallpaperId;
          if (cursor.isNull(_cursorIndexOfWallpaperId)) {
            _tmpWallpaperId = null;
          } else {
            _tmpWallpaperId = cursor.getLong(_cursorIndexOfWallpaperId);
          }
          final Long _tmpCategoryId;
          if (cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = cursor.getLong(_cursorIndexOfCategoryId);
          }
          final Long _tmpBubbleId;
          if (cursor.isNull(_cursorIndexOfBubbleId)) {
            _tmpBubbleId = null;
          } else {
            _tmpBubbleId = cursor.getLong(_cursorIndexOfBubbleId);
          }
          final String _tmpColor;
          if (cursor.isNull(_cursorIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = cursor.getString(_cursorIndexOfColor);
          }
          final String _tmpEntityType;
          // Read without a NULL check. The WHERE clause only admits `entity_type = 'FIX'`, so this
          // is never null here.
          _tmpEntityType = cursor.getString(_cursorIndexOfEntityType);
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
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfIsNew);
          // Any non-zero value reads as true. In this query `is_new` is always 1, so this is
          // always true.
          _tmpIsNew = _tmp_2 != 0;
          final boolean _tmpDownloaded;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfDownloaded);
          _tmpDownloaded = _tmp_3 != 0;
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
          final Long _tmpUpdatedAt;
          if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          final boolean _tmpIsReward;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_cursorIndexOfIsReward);
          _tmpIsReward = _tmp_5 != 0;
          final boolean _tmpUnlock;
          final int _tmp_6;
          _tmp_6 = cursor.getInt(_cursorIndexOfUnlock);
          _tmpUnlock = _tmp_6 != 0;
          final String _tmpTextConversationColor;
          if (cursor.isNull(_cursorIndexOfTextConversationColor)) {
            _tmpTextConversationColor = null;
          } else {
            _tmpTextConversationColor = cursor.getString(_cursorIndexOfTextConversationColor);
          }
          final String _tmpTextContentColor;
          if (cursor.isNull(_cursorIndexOfTextContentColor)) {
            _tmpTextContentColor = null;
          } else {
            _tmpTextContentColor = cursor.getString(_cursorIndexOfTextContentColor);
          }
          final Long _tmpBackgroundId;
          if (cursor.isNull(_cursorIndexOfBackgroundId)) {
            _tmpBackgroundId = null;
          } else {
            _tmpBackgroundId = cursor.getLong(_cursorIndexOfBackgroundId);
          }
          final Float _tmpRate;
          if (cursor.isNull(_cursorIndexOfRate)) {
            _tmpRate = null;
          } else {
            // The stored value is narrowed to a Java `float`, so precision beyond float range is
            // lost.
            _tmpRate = cursor.getFloat(_cursorIndexOfRate);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          // Every argument is positional and several neighbours share a type. For example,
          // `_tmpWallpaperId`, `_tmpCategoryId` and `_tmpBubbleId` are all `Long`. A reordering
          // here or in `ThemeEntity` still compiles but silently moves values between fields.
          _tmpThemeEntity = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
          final WallpaperEntity _tmpWallpaperEntity;
          final Long _tmpKey_4;
          if (cursor.isNull(_cursorIndexOfWallpaperId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = cursor.getLong(_cursorIndexOfWallpaperId);
          }
          // A NULL id skips the lookup and leaves the related entity null. `ThemeDetail` must
          // therefore accept null for every related entity.
          if (_tmpKey_4 != null) {
            _tmpWallpaperEntity = (WallpaperEntity) _collectionWallpaper.f(_tmpKey_4, null);
          } else {
            _tmpWallpaperEntity = null;
          }
          final CategoryEntity _tmpCategoryEntity;
          final Long _tmpKey_5;
          if (cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = cursor.getLong(_cursorIndexOfCategoryId);
          }
          if (_tmpKey_5 != null) {
            _tmpCategoryEntity = (CategoryEntity) _collectionCategory.f(_tmpKey_5, null);
          } else {
            _tmpCategoryEntity = null;
          }
          final BubbleEntity _tmpBubbleEntity;
          final Long _tmpKey_6;
          if (cursor.isNull(_cursorIndexOfBubbleId)) {
            _tmpKey_6 = null;
          } else {
            _tmpKey_6 = cursor.getLong(_cursorIndexOfBubbleId);
          }
          if (_tmpKey_6 != null) {
            _tmpBubbleEntity = (BubbleEntity) _collectionBubble.f(_tmpKey_6, null);
          } else {
            _tmpBubbleEntity = null;
          }
          final WallpaperEntity _tmpBackgroundWallpaperEntity;
          final Long _tmpKey_7;
          if (cursor.isNull(_cursorIndexOfBackgroundId)) {
            _tmpKey_7 = null;
          } else {
            _tmpKey_7 = cursor.getLong(_cursorIndexOfBackgroundId);
          }
          if (_tmpKey_7 != null) {
            _tmpBackgroundWallpaperEntity = (WallpaperEntity) _collectionBackgroundWallpaper.f(_tmpKey_7, null);
          } else {
            _tmpBackgroundWallpaperEntity = null;
          }
          // Wallpaper and background wallpaper are both `WallpaperEntity`, so swapping the second
          // and fifth arguments compiles but exchanges the two images.
          _result.add(new ThemeDetail(_tmpThemeEntity,_tmpWallpaperEntity,_tmpCategoryEntity,_tmpBubbleEntity,_tmpBackgroundWallpaperEntity));
        }
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, ThemeDetail> getThemesPagingToCategoryId(final long id) {
    // The same ordering as `getThemesPagingNew`, so both lists rank themes alike. Themes whose
    // `category_id` is NULL never match, because `NULL = ?` is not true in SQL.
    final String _sql = " SELECT * FROM themes WHERE entity_type = 'FIX' AND category_id = ? ORDER BY weight DESC, theme_id DESC, updated_at DESC";
    final RoomSQLiteQuery _statement = d_2.a(1, _sql);
    // SQLite parameter indexes start at 1. This binds `id` to the only `?` in `_sql`.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Listens to the same four tables as the unfiltered query, so edits to related rows also
    // refresh this source.
    return new LimitOffsetPagingSource<ThemeDetail>(_statement, __db, "wallpapers", "categories", "bubbles", "themes") {
      @Override
      public List<ThemeDetail> convertRows(Cursor cursor) {
        final int _cursorIndexOfThemeId = vj.a_2.w(cursor, "theme_id");
        final int _cursorIndexOfName = vj.a_2.w(cursor, "name");
        final int _cursorIndexOfImageThumb = vj.a_2.w(cursor, "image_thumb");
        final int _cursorIndexOfImageThumbV2 = vj.a_2.w(cursor, "image_thumb_v2");
        final int _cursorIndexOfWallpaperId = vj.a_2.w(cursor, "wallpaper_id");
        final int _cursorIndexOfCategoryId = vj.a_2.w(cursor, "category_id");
        final int _cursorIndexOfBubbleId = vj.a_2.w(cursor, "bubble_id");
        final int _cursorIndexOfColor = vj.a_2.w(cursor, "color");
        final int _cursorIndexOfEntityType = vj.a_2.w(cursor, "entity_type");
        final int _cursorIndexOfPrice = vj.a_2.w(cursor, "price");
        final int _cursorIndexOfWeight = vj.a_2.w(cursor, "weight");
        final int _cursorIndexOfVersion = vj.a_2.w(cursor, "version");
        final int _cursorIndexOfIsNew = vj.a_2.w(cursor, "is_new");
        final int _cursorIndexOfDownloaded = vj.a_2.w(cursor, "downloaded");
        final int _cursorIndexOfActive = vj.a_2.w(cursor, "active");
        final int _cursorIndexOfLastActiveTime = vj.a_2.w(cursor, "last_active_time");
        final int _cursorIndexOfUpdatedAt = vj.a_2.w(cursor, "updated_at");
        final int _cursorIndexOfIsReward = vj.a_2.w(cursor, "is_reward");
        final int _cursorIndexOfUnlock = vj.a_2.w(cursor, "unlock");
        final int _cursorIndexOfTextConversationColor = vj.a_2.w(cursor, "text_conversation_color");
        final int _cursorIndexOfTextContentColor = vj.a_2.w(cursor, "text_content_color");
        final int _cursorIndexOfBackgroundId = vj.a_2.w(cursor, "background_id");
        final int _cursorIndexOfRate = vj.a_2.w(cursor, "rate");
        final int _cursorIndexOfDescription = vj.a_2.w(cursor, "description");
        // One collection per relation, including a separate one for background wallpapers, as in
        // the unfiltered query.
        final x.f_2 _collectionWallpaper = new x.f_2();
        final x.f_2 _collectionCategory = new x.f_2();
        final x.f_2 _collectionBubble = new x.f_2();
        final x.f_2 _collectionBackgroundWallpaper = new x.f_2();
        // First pass: collect the related ids so the related rows can be loaded in bulk.
        while (cursor.moveToNext()) {
          final Long _tmpKey;
          if (cursor.isNull(_cursorIndexOfWallpaperId)) {
            _tmpKey = null;
          } else {
            _tmpKey = cursor.getLong(_cursorIndexOfWallpaperId);
          }
          if (_tmpKey != null) {
            _collectionWallpaper.i(_tmpKey, null);
          }
          final Long _tmpKey_1;
          if (cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = cursor.getLong(_cursorIndexOfCategoryId);
          }
          if (_tmpKey_1 != null) {
            _collectionCategory.i(_tmpKey_1, null);
          }
          final Long _tmpKey_2;
          if (cursor.isNull(_cursorIndexOfBubbleId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = cursor.getLong(_cursorIndexOfBubbleId);
          }
          if (_tmpKey_2 != null) {
            _collectionBubble.i(_tmpKey_2, null);
          }
          final Long _tmpKey_3;
          if (cursor.isNull(_cursorIndexOfBackgroundId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = cursor.getLong(_cursorIndexOfBackgroundId);
          }
          if (_tmpKey_3 != null) {
            _collectionBackgroundWallpaper.i(_tmpKey_3, null);
          }
        }
        // Rewinds to before the first row for the second pass, as in `getThemesPagingNew`.
        // Removing it makes every page empty.
        cursor.moveToPosition(-1);
        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
        __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
        __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackgroundWallpaper);
        // Sized to this page's row count.
        final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(cursor.getCount());
        while (cursor.moveToNext()) {
          final ThemeEntity _tmpThemeEntity;
          final long _tmpThemeId;
          _tmpThemeId = cursor.getLong(_cursorIndexOfThemeId);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final List<String> _tmpImageThumb;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfImageThumb)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfImageThumb);
          }
          _tmpImageThumb = __messageConverters.stringToListString(_tmp);
          final List<String> _tmpImageThumbV2;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfImageThumbV2)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfImageThumbV2);
          }
          _tmpImageThumbV2 = __messageConverters.stringToListString(_tmp_1);
          final Long _tmpWallpaperId;
          if (cursor.isNull(_cursorIndexOfWallpaperId)) {
            _tmpWallpaperId = null;
          } else {
            _tmpWallpaperId = cursor.getLong(_cursorIndexOfWallpaperId);
          }
          final Long _tmpCategoryId;
          if (cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = cursor.getLong(_cursorIndexOfCategoryId);
          }
          final Long _tmpBubbleId;
          if (cursor.isNull(_cursorIndexOfBubbleId)) {
            _tmpBubbleId = null;
          } else {
            _tmpBubbleId = cursor.getLong(_cursorIndexOfBubbleId);
          }
          final String _tmpColor;
          if (cursor.isNull(_cursorIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = cursor.getString(_cursorIndexOfColor);
          }
          final String _tmpEntityType;
          // The query filters on `entity_type = 'FIX'`, so this column always holds that value in
          // these rows.
          _tmpEntityType = cursor.getString(_cursorIndexOfEntityType);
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
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfIsNew);
          _tmpIsNew = _tmp_2 != 0;
          final boolean _tmpDownloaded;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfDownloaded);
          _tmpDownloaded = _tmp_3 != 0;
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
          final Long _tmpUpdatedAt;
          if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          final boolean _tmpIsReward;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_cursorIndexOfIsReward);
          _tmpIsReward = _tmp_5 != 0;
          final boolean _tmpUnlock;
          final int _tmp_6;
          _tmp_6 = cursor.getInt(_cursorIndexOfUnlock);
          _tmpUnlock = _tmp_6 != 0;
          final String _tmpTextConversationColor;
          if (cursor.isNull(_cursorIndexOfTextConversationColor)) {
            _tmpTextConversationColor = null;
          } else {
            _tmpTextConversationColor = cursor.getString(_cursorIndexOfTextConversationColor);
          }
          final String _tmpTextContentColor;
          if (cursor.isNull(_cursorIndexOfTextContentColor)) {
            _tmpTextContentColor = null;
          } else {
            _tmpTextContentColor = cursor.getString(_cursorIndexOfTextContentColor);
          }
          final Long _tmpBackgroundId;
          if (cursor.isNull(_cursorIndexOfBackgroundId)) {
            _tmpBackgroundId = null;
          } else {
            _tmpBackgroundId = cursor.getLong(_cursorIndexOfBackgroundId);
          }
          final Float _tmpRate;
          if (cursor.isNull(_cursorIndexOfRate)) {
            _tmpRate = null;
          } else {
            _tmpRate = cursor.getFloat(_cursorIndexOfRate);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          // Positional arguments, as in `getThemesPagingNew`. Same-typed columns can trade places
          // without a compile error.
          _tmpThemeEntity = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
          final WallpaperEntity _tmpWallpaperEntity;
          final Long _tmpKey_4;
          if (cursor.isNull(_cursorIndexOfWallpaperId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = cursor.getLong(_cursorIndexOfWallpaperId);
          }
          if (_tmpKey_4 != null) {
            _tmpWallpaperEntity = (WallpaperEntity) _collectionWallpaper.f(_tmpKey_4, null);
          } else {
            _tmpWallpaperEntity = null;
          }
          final CategoryEntity _tmpCategoryEntity;
          final Long _tmpKey_5;
          if (cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = cursor.getLong(_cursorIndexOfCategoryId);
          }
          if (_tmpKey_5 != null) {
            _tmpCategoryEntity = (CategoryEntity) _collectionCategory.f(_tmpKey_5, null);
          } else {
            _tmpCategoryEntity = null;
          }
          final BubbleEntity _tmpBubbleEntity;
          final Long _tmpKey_6;
          if (cursor.isNull(_cursorIndexOfBubbleId)) {
            _tmpKey_6 = null;
          } else {
            _tmpKey_6 = cursor.getLong(_cursorIndexOfBubbleId);
          }
          if (_tmpKey_6 != null) {
            _tmpBubbleEntity = (BubbleEntity) _collectionBubble.f(_tmpKey_6, null);
          } else {
            _tmpBubbleEntity = null;
          }
          final WallpaperEntity _tmpBackgroundWallpaperEntity;
          final Long _tmpKey_7;
          if (cursor.isNull(_cursorIndexOfBackgroundId)) {
            _tmpKey_7 = null;
          } else {
            _tmpKey_7 = cursor.getLong(_cursorIndexOfBackgroundId);
          }
          if (_tmpKey_7 != null) {
            _tmpBackgroundWallpaperEntity = (WallpaperEntity) _collectionBackgroundWallpaper.f(_tmpKey_7, null);
          } else {
            _tmpBackgroundWallpaperEntity = null;
          }
          // Argument order must match `ThemeDetail`; the two `WallpaperEntity` slots can be
          // swapped without any compile error.
          _result.add(new ThemeDetail(_tmpThemeEntity,_tmpWallpaperEntity,_tmpCategoryEntity,_tmpBubbleEntity,_tmpBackgroundWallpaperEntity));
        }
        return _result;
      }
    };
  }

  @Override
  public Object insert(final ThemeEntity item,
      final Continuation<? super p_2> $completion) {
    return d_2.d(__db, new Callable<p_2>() {
      @Override
      public p_2 call() throws Exception {
        // `beginTransaction`, `setTransactionSuccessful` and the `endTransaction` in `finally`
        // must stay in this order. Marking success before the insert would commit a partial write
        // on failure.
        __db.beginTransaction();
        try {
          __insertionAdapterOfThemeEntity.insert(item);
          __db.setTransactionSuccessful();
          return p_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<ThemeEntity> items,
      final Continuation<? super p_2> $completion) {
    return d_2.d(__db, new Callable<p_2>() {
      @Override
      public p_2 call() throws Exception {
        __db.beginTransaction();
        try {
          // All items go through the single transaction opened above, so callers see either the
          // whole list or none of it.
          __insertionAdapterOfThemeEntity.insert(items);
          __db.setTransactionSuccessful();
          return p_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertTheme(final ThemeEntity theme,
      final Continuation<? super Long> $completion) {
    return d_2.d(__db, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The id is captured before commit. If `endTransaction` then fails, the caller gets the
          // exception instead of this value.
          final Long _result = __insertionAdapterOfThemeEntity.insertAndReturnId(theme);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

}
