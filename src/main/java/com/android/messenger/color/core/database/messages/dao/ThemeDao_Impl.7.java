package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.d_2;
import androidx.work.e0_2;

import collection.LongKeyMap;
import com.android.messenger.color.core.database.messages.MessageConverters;
import com.android.messenger.color.core.database.messages.entities.BubbleEntity;
import com.android.messenger.color.core.database.messages.entities.CategoryEntity;
import com.android.messenger.color.core.database.messages.entities.ThemeDetail;
import com.android.messenger.color.core.database.messages.entities.ThemeEntity;
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity;
import flow.QueryStream;
import util.CursorUtils;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room-style DAO that loads the active theme with its wallpaper, category, bubble and background.
 * Both queries map only the first matched row; an empty result gives null.
 */
public final class ThemeDao_Impl implements ThemeDao {
  /**
   * One converter instance shared by both queries to turn stored thumb strings into lists.
   */
  private final MessageConverters __messageConverters = new MessageConverters();
  private final RoomDatabase __db;

  /**
   * Builds a ThemeDetail for the first theme with active = 1. Related entities are resolved by id,
   * and a missing or NULL id leaves that relation null.
   */
  @Override
  public QueryStream getThemeActive() {
    // Nothing stops several rows having active = 1. Only the first row the cursor returns is
    // mapped, and that order is not fixed because the SQL has no ORDER BY.
    final String _sql = "SELECT * FROM themes WHERE active = 1";
    // The SQL has no placeholders, so nothing is bound to this statement.
    final RoomSQLiteQuery _statement = d_2.a(0, _sql);
    // The array lists every table the callable reads: themes for the main query, plus wallpapers,
    // categories and bubbles for the relations.
    return d_2.b(__db, true, new String[] {"wallpapers","categories","bubbles","themes"}, new Callable<ThemeDetail>() {
      @Override
      public ThemeDetail call() throws java.lang.Exception {
        // The theme rows and the four relation fetches are read in one transaction, so the related
        // rows match the ids read from the theme rows.
        __db.beginTransaction();
        try {
          // The cursor is closed in the inner finally, so it is always closed before the
          // transaction ends.
          final Cursor _cursor = e0_2.H(__db, _statement, true);
          try {
            // Column indexes are looked up once, before any row is read, rather than once per row.
            final int _cursorIndexOfThemeId = CursorUtils.getColumnIndex(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtils.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtils.getColumnIndex(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtils.getColumnIndex(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtils.getColumnIndex(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtils.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtils.getColumnIndex(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtils.getColumnIndex(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtils.getColumnIndex(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtils.getColumnIndex(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtils.getColumnIndex(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtils.getColumnIndex(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtils.getColumnIndex(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtils.getColumnIndex(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtils.getColumnIndex(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtils.getColumnIndex(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndex(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtils.getColumnIndex(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtils.getColumnIndex(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtils.getColumnIndex(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtils.getColumnIndex(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtils.getColumnIndex(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtils.getColumnIndex(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtils.getColumnIndex(_cursor, "description");
            // Each map collects the distinct related ids as keys with null values. The fetches
            // below fill in the entities, and the lookups after them read the results back.
            final LongKeyMap _collectionWallpaper = new LongKeyMap();
            final LongKeyMap _collectionCategory = new LongKeyMap();
            final LongKeyMap _collectionBubble = new LongKeyMap();
            // Background ids also point at wallpapers, but they get their own map so each role's
            // ids stay apart.
            final LongKeyMap _collectionBackground = new LongKeyMap();
            // Collect the keys of all related rows first, then load them in one pass each
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              // A NULL wallpaper_id adds no key, so the relation for that row later resolves to
              // null without a lookup.
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey != null) {
                // put() with a key already present keeps a single entry. Ten rows sharing
                // wallpaper 5 still give one key, so wallpaper 5 is loaded once.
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
              // Keys are collected from every matched row, even though only the first row becomes
              // the result.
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
            // Rewinds to before the first row after the key pass. The mapping below repositions
            // with moveToFirst().
            _cursor.moveToPosition(-1);
            // These fetches must finish before any row is mapped, because the lookups below only
            // read from the filled maps.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            // Background ids resolve through the same wallpapers fetch as wallpaper ids, but into
            // the separate background map.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
            final ThemeDetail _result;
            // Only the first row is mapped; any further matched rows are ignored. With no rows,
            // the result is null.
            if (_cursor.moveToFirst()) {
              final long _tmpThemeId;
              // theme_id is read into a primitive long with no NULL check, so the entity always
              // gets a plain number for it.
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
              // image_thumb is stored as a single string and converted to a list here. A NULL
              // column is handed to the converter as null.
              final List<String> _tmpImageThumb = __messageConverters.stringToListString(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              final List<String> _tmpImageThumbV2 = __messageConverters.stringToListString(_tmp_1);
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
              // Flags are stored as integers; any nonzero value counts as true. For example, 2
              // maps to true and 0 maps to false.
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
                // rate is read with getFloat, so the stored value is narrowed to float precision.
                _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              // The argument order must match the ThemeEntity constructor exactly. Several
              // neighbouring parameters share a type, so a swap would still compile.
              final ThemeEntity _tmpTheme = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
              final WallpaperEntity _tmpWallpaper;
              final Long _tmpKey_4;
              // The relation ids are read again from the current row to look up the entities
              // fetched above.
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey_4 != null) {
                // get(key, null) gives null when no wallpapers row was loaded for this id, so a
                // dangling id becomes a null relation rather than an error.
                _tmpWallpaper = (WallpaperEntity) _collectionWallpaper.get(_tmpKey_4.longValue(), null);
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
                _tmpCategory = (CategoryEntity) _collectionCategory.get(_tmpKey_5.longValue(), null);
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
                _tmpBubble = (BubbleEntity) _collectionBubble.get(_tmpKey_6.longValue(), null);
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
                // The background lookup uses its own map even though its rows come from the
                // wallpapers table.
                _tmpBackground = (WallpaperEntity) _collectionBackground.get(_tmpKey_7.longValue(), null);
              } else {
                _tmpBackground = null;
              }
              _result = new ThemeDetail(_tmpTheme,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
            } else {
              // No row with active = 1 gives null rather than a ThemeDetail with empty fields.
              _result = null;
            }
            // The transaction is marked successful only after the whole result has been built. An
            // exception before this line leaves it unmarked, and endTransaction then rolls it
            // back; these are reads only.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // This runs even when call() throws, so no transaction is left open on the database.
          __db.endTransaction();
        }
      }

      // The statement is not released at the end of call(), so the same callable can run call()
      // again with it. Release happens only when the callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same query and mapping as getThemeActive, run once for a coroutine caller. As with any suspend
   * function seen from Java, the returned Object is either the result or the Kotlin suspension
   * marker.
   */
  @Override
  public Object getThemeActiveData(Continuation<? super ThemeDetail> continuation) {
    // As in getThemeActive, only the first active row is mapped, in no fixed order.
    final String _sql = "SELECT * FROM themes WHERE active = 1";
    final RoomSQLiteQuery _statement = d_2.a(0, _sql);
    // A new signal is created for each call, so cancelling one request does not touch another.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // No table list is passed here, unlike getThemeActive; this is a single read.
    return d_2.e(__db, true, _cancellationSignal, new Callable<ThemeDetail>() {
      @Override
      public ThemeDetail call() throws java.lang.Exception {
        // The theme rows and the relation fetches share one transaction, as in getThemeActive.
        __db.beginTransaction();
        try {
          final Cursor _cursor = e0_2.H(__db, _statement, true);
          try {
            final int _cursorIndexOfThemeId = CursorUtils.getColumnIndex(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtils.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtils.getColumnIndex(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtils.getColumnIndex(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtils.getColumnIndex(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtils.getColumnIndex(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtils.getColumnIndex(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtils.getColumnIndex(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtils.getColumnIndex(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtils.getColumnIndex(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtils.getColumnIndex(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtils.getColumnIndex(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtils.getColumnIndex(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtils.getColumnIndex(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtils.getColumnIndex(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtils.getColumnIndex(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtils.getColumnIndex(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtils.getColumnIndex(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtils.getColumnIndex(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtils.getColumnIndex(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtils.getColumnIndex(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtils.getColumnIndex(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtils.getColumnIndex(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtils.getColumnIndex(_cursor, "description");
            // Distinct related ids are collected here; the fetches below fill in the entities.
            final LongKeyMap _collectionWallpaper = new LongKeyMap();
            final LongKeyMap _collectionCategory = new LongKeyMap();
            final LongKeyMap _collectionBubble = new LongKeyMap();
            final LongKeyMap _collectionBackground = new LongKeyMap();
            // Collect the keys of all related rows first, then load them in one pass each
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
            // Rewinds after the key pass; mapping starts again from moveToFirst().
            _cursor.moveToPosition(-1);
            // All four fetches must complete before mapping, because the lookups only read these
            // maps.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
            final ThemeDetail _result;
            // Only the first row is mapped; with no rows, null is returned to the continuation.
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
              final List<String> _tmpImageThumb = __messageConverters.stringToListString(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              final List<String> _tmpImageThumbV2 = __messageConverters.stringToListString(_tmp_1);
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
              // The argument order must match the ThemeEntity constructor, as in getThemeActive.
              final ThemeEntity _tmpTheme = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
              final WallpaperEntity _tmpWallpaper;
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey_4 != null) {
                _tmpWallpaper = (WallpaperEntity) _collectionWallpaper.get(_tmpKey_4.longValue(), null);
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
                _tmpCategory = (CategoryEntity) _collectionCategory.get(_tmpKey_5.longValue(), null);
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
                _tmpBubble = (BubbleEntity) _collectionBubble.get(_tmpKey_6.longValue(), null);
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
                _tmpBackground = (WallpaperEntity) _collectionBackground.get(_tmpKey_7.longValue(), null);
              } else {
                _tmpBackground = null;
              }
              _result = new ThemeDetail(_tmpTheme,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
            } else {
              _result = null;
            }
            // Marked successful only after the result is fully built. A failure before this line
            // ends the transaction unmarked.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released right after the single run. The callable must run only once, because
            // another call() would reuse a released statement.
            _statement.release();
          }
        } finally {
          // Always ends the transaction, whether call() returns or throws.
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
