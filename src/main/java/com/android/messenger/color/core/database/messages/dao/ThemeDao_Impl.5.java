package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.d_2;
import androidx.work.e0_2;

import collection.LongMap;
import cursors.CursorColumns;
import flow.BillingStatusFlow;

import com.android.messenger.color.core.database.messages.MessageConverters;
import com.android.messenger.color.core.database.messages.entities.BubbleEntity;
import com.android.messenger.color.core.database.messages.entities.CategoryEntity;
import com.android.messenger.color.core.database.messages.entities.ThemeDetail;
import com.android.messenger.color.core.database.messages.entities.ThemeEntity;
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Reads rows of the themes table into ThemeDetail objects. Each object pairs a ThemeEntity with
 * its wallpaper, category, bubble and background rows. Any of those four is null when its id
 * column is NULL or no matching row was loaded.
 */
public final class ThemeDao_Impl implements ThemeDao {
  /**
   * Turns the image_thumb and image_thumb_v2 text columns into List<String>. One instance serves
   * every query of this DAO.
   */
  private final MessageConverters __messageConverters = new MessageConverters();

  private final RoomDatabase __db;

  /**
   * Returns one page of themes with entity_type 'FIX' and is_new = 1, each with its related rows.
   * The rows are ordered by weight, highest first. Ties are broken by theme_id, then updated_at,
   * both descending, so equal weights still come back in a repeatable order and consecutive pages
   * do not shuffle. In SQLite a NULL weight sorts below every number, so with DESC those themes
   * come last.
   */
  @Override
  public Object getLimitThemesPagingToNewTheme(int limit, int skip,
      final Continuation<? super List<ThemeDetail>> continuation) {
    final TreeMap queryPool = RoomSQLiteQuery.queryPool;
    // The placeholders are LIMIT then OFFSET. For example, limit 20 and skip 40 return rows 41 to
    // 60 of the ordering. A limit of 0 returns an empty list.
    final String _sql = " SELECT * FROM themes WHERE entity_type = 'FIX' AND is_new = 1 ORDER BY weight DESC, theme_id DESC, updated_at DESC LIMIT ? OFFSET ? ";
    final RoomSQLiteQuery _statement = d_2.a(2, _sql);
    // Bind indexes are 1-based and follow placeholder order. Swapping these two would treat skip
    // as the page size.
    _statement.bindLong(1, limit);
    _statement.bindLong(2, skip);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d_2.e(__db, true, _cancellationSignal, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        // The themes query and the four related fetches run inside one transaction, so every
        // lookup reads the same state of the database. setTransactionSuccessful is reached only
        // after all rows are built. If any step throws, endTransaction runs without it.
        __db.beginTransaction();
        final ArrayList<ThemeDetail> _result;
        try {
          final Cursor _cursor = e0_2.H(__db, _statement, true);
          try {
            // Columns are found by name, so the order of columns in SELECT * does not matter. If
            // the table lacks any of these columns, getIndexOrThrow fails before any row is read.
            final int _cursorIndexOfThemeId = CursorColumns.getIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorColumns.getIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorColumns.getIndexOrThrow(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorColumns.getIndexOrThrow(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorColumns.getIndexOrThrow(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorColumns.getIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorColumns.getIndexOrThrow(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorColumns.getIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorColumns.getIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorColumns.getIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorColumns.getIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorColumns.getIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorColumns.getIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorColumns.getIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorColumns.getIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorColumns.getIndexOrThrow(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorColumns.getIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorColumns.getIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorColumns.getIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorColumns.getIndexOrThrow(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorColumns.getIndexOrThrow(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorColumns.getIndexOrThrow(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorColumns.getIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorColumns.getIndexOrThrow(_cursor, "description");
            // These maps are keyed by row id. Putting the same id twice keeps one entry, so themes
            // that share a wallpaper need it loaded only once. Wallpapers and backgrounds have
            // separate maps so each theme is looked up in the map for its own column.
            final LongMap _collectionWallpapers = new LongMap();
            final LongMap _collectionCategories = new LongMap();
            final LongMap _collectionBubbles = new LongMap();
            final LongMap _collectionBackgrounds = new LongMap();
            // collect the related keys first, then load the related rows in bulk
            while (_cursor.moveToNext()) {
              final Long _tmpWallpaperKey;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpWallpaperKey = null;
              } else {
                _tmpWallpaperKey = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              // A NULL id adds no key. That theme later gets null for this relation without a
              // lookup.
              if (_tmpWallpaperKey != null) {
                _collectionWallpapers.put(_tmpWallpaperKey, null);
              }
              final Long _tmpCategoryKey;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryKey = null;
              } else {
                _tmpCategoryKey = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              if (_tmpCategoryKey != null) {
                _collectionCategories.put(_tmpCategoryKey, null);
              }
              final Long _tmpBubbleKey;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpBubbleKey = null;
              } else {
                _tmpBubbleKey = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              if (_tmpBubbleKey != null) {
                _collectionBubbles.put(_tmpBubbleKey, null);
              }
              final Long _tmpBackgroundKey;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpBackgroundKey = null;
              } else {
                _tmpBackgroundKey = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              if (_tmpBackgroundKey != null) {
                _collectionBackgrounds.put(_tmpBackgroundKey, null);
              }
            }
            // Rewinds to before the first row. Without this, the second loop would start past the
            // end and return an empty list.
            _cursor.moveToPosition(-1);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpapers);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategories);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubbles);
            // background_id is resolved with the same wallpapers fetch as wallpaper_id, which is
            // why the background is cast to WallpaperEntity below.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackgrounds);
            // Sized to the row count so the list does not have to grow while it is filled.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final long _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
              // Nullable columns are tested with isNull first. This keeps a NULL as null instead
              // of turning it into 0 or an empty value.
              final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
              final String _tmpImageThumbText = _cursor.isNull(_cursorIndexOfImageThumb) ? null : _cursor.getString(_cursorIndexOfImageThumb);
              // The raw text, or null, goes to the converter. The list it returns is what
              // ThemeEntity stores.
              final List<String> _tmpImageThumb = __messageConverters.stringToListString(_tmpImageThumbText);
              final String _tmpImageThumbV2Text;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmpImageThumbV2Text = null;
              } else {
                _tmpImageThumbV2Text = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              final List<String> _tmpImageThumbV2 = __messageConverters.stringToListString(_tmpImageThumbV2Text);
              final Long _tmpWallpaperId = _cursor.isNull(_cursorIndexOfWallpaperId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfWallpaperId));
              final Long _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCategoryId));
              final Long _tmpBubbleId = _cursor.isNull(_cursorIndexOfBubbleId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfBubbleId));
              final String _tmpColor;
              if (_cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
              }
              final String _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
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
              // Flags are stored as integers, and any nonzero value counts as true. For example, 1
              // and 2 are both true and only 0 is false.
              final boolean _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew) != 0;
              final boolean _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded) != 0;
              final boolean _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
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
              final boolean _tmpIsReward = _cursor.getInt(_cursorIndexOfIsReward) != 0;
              final boolean _tmpUnlock = _cursor.getInt(_cursorIndexOfUnlock) != 0;
              final String _tmpTextConversationColor;
              if (_cursor.isNull(_cursorIndexOfTextConversationColor)) {
                _tmpTextConversationColor = null;
              } else {
                _tmpTextConversationColor = _cursor.getString(_cursorIndexOfTextConversationColor);
              }
              final String _tmpTextContentColor = _cursor.isNull(_cursorIndexOfTextContentColor) ? null : _cursor.getString(_cursorIndexOfTextContentColor);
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
              final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
              // Arguments are positional and must stay in the order of the ThemeEntity
              // constructor. Several neighbours share a type, such as the Long ids, the String
              // colours and the boolean flags, so a swap would still compile.
              final ThemeEntity _tmpTheme = new ThemeEntity(_tmpThemeId, _tmpName, _tmpImageThumb, _tmpImageThumbV2,
                  _tmpWallpaperId, _tmpCategoryId, _tmpBubbleId, _tmpColor, _tmpEntityType, _tmpPrice,
                  _tmpWeight, _tmpVersion, _tmpIsNew, _tmpDownloaded, _tmpActive, _tmpLastActiveTime,
                  _tmpUpdatedAt, _tmpIsReward, _tmpUnlock, _tmpTextConversationColor, _tmpTextContentColor,
                  _tmpBackgroundId, _tmpRate, _tmpDescription);
              final Long _tmpWallpaperKey;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpWallpaperKey = null;
              } else {
                _tmpWallpaperKey = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              final WallpaperEntity _tmpWallpaper;
              if (_tmpWallpaperKey != null) {
                // Entries were put with null values, and get falls back to null. A key that the
                // fetch left unfilled therefore gives a null wallpaper here, not an error.
                _tmpWallpaper = (WallpaperEntity) _collectionWallpapers.get(_tmpWallpaperKey, null);
              } else {
                _tmpWallpaper = null;
              }
              final Long _tmpCategoryKey;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryKey = null;
              } else {
                _tmpCategoryKey = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              final CategoryEntity _tmpCategory = _tmpCategoryKey != null ? (CategoryEntity) _collectionCategories.get(_tmpCategoryKey.longValue(), null) : null;
              final Long _tmpBubbleKey;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpBubbleKey = null;
              } else {
                _tmpBubbleKey = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              final BubbleEntity _tmpBubble = _tmpBubbleKey != null ? (BubbleEntity) _collectionBubbles.get(_tmpBubbleKey.longValue(), null) : null;
              final Long _tmpBackgroundKey;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpBackgroundKey = null;
              } else {
                _tmpBackgroundKey = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              final WallpaperEntity _tmpBackground = _tmpBackgroundKey != null ? (WallpaperEntity) _collectionBackgrounds.get(_tmpBackgroundKey.longValue(), null)
                  : null;
              // Rows are added in cursor order, so the list keeps the ORDER BY of the query.
              _result.add(new ThemeDetail(_tmpTheme, _tmpWallpaper, _tmpCategory, _tmpBubble, _tmpBackground));
            }
            __db.setTransactionSuccessful();
          } finally {
            // The cursor and the statement are both released once this call finishes, so this
            // callable serves a single run.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
        return _result;
      }
    }, continuation);
  }

  /**
   * Returns all themes of the given entity_type, newest updated_at first, each with its related
   * rows. Row mapping matches getLimitThemesPagingToNewTheme.
   */
  @Override
  public BillingStatusFlow getListThemesDetailsByType(String type) {
    final TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM themes WHERE entity_type = ? ORDER BY updated_at DESC";
    final RoomSQLiteQuery _statement = d_2.a(1, _sql);
    _statement.bindString(1, type);
    // The table list names every table this query reads: themes, plus the three tables its related
    // rows come from.
    return d_2.b(__db, true, new String[]{"wallpapers", "categories", "bubbles", "themes"},
        new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        // One transaction covers the themes query and the related fetches, so each run sees one
        // consistent state. If anything throws, endTransaction runs without
        // setTransactionSuccessful.
        __db.beginTransaction();
        final ArrayList<ThemeDetail> _result;
        try {
          final Cursor _cursor = e0_2.H(__db, _statement, true);
          try {
            // Looked up by name, so the column order of SELECT * is irrelevant. A missing column
            // makes getIndexOrThrow fail before any row is read.
            final int _cursorIndexOfThemeId = CursorColumns.getIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorColumns.getIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorColumns.getIndexOrThrow(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorColumns.getIndexOrThrow(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorColumns.getIndexOrThrow(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorColumns.getIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorColumns.getIndexOrThrow(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorColumns.getIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorColumns.getIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorColumns.getIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorColumns.getIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorColumns.getIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorColumns.getIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorColumns.getIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorColumns.getIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorColumns.getIndexOrThrow(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorColumns.getIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorColumns.getIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorColumns.getIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorColumns.getIndexOrThrow(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorColumns.getIndexOrThrow(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorColumns.getIndexOrThrow(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorColumns.getIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorColumns.getIndexOrThrow(_cursor, "description");
            // One map per relation, keyed by row id. Duplicate ids collapse into one entry, so a
            // wallpaper shared by many themes is fetched once.
            final LongMap _collectionWallpapers = new LongMap();
            final LongMap _collectionCategories = new LongMap();
            final LongMap _collectionBubbles = new LongMap();
            final LongMap _collectionBackgrounds = new LongMap();
            // collect the related keys first, then load the related rows in bulk
            while (_cursor.moveToNext()) {
              final Long _tmpWallpaperKey;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpWallpaperKey = null;
              } else {
                _tmpWallpaperKey = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              // NULL ids are skipped here. Such a theme gets null for that relation in the second
              // pass.
              if (_tmpWallpaperKey != null) {
                _collectionWallpapers.put(_tmpWallpaperKey, null);
              }
              final Long _tmpCategoryKey;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryKey = null;
              } else {
                _tmpCategoryKey = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              if (_tmpCategoryKey != null) {
                _collectionCategories.put(_tmpCategoryKey, null);
              }
              final Long _tmpBubbleKey;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpBubbleKey = null;
              } else {
                _tmpBubbleKey = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              if (_tmpBubbleKey != null) {
                _collectionBubbles.put(_tmpBubbleKey, null);
              }
              final Long _tmpBackgroundKey;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpBackgroundKey = null;
              } else {
                _tmpBackgroundKey = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              if (_tmpBackgroundKey != null) {
                _collectionBackgrounds.put(_tmpBackgroundKey, null);
              }
            }
            // Moves back before the first row so the building loop sees every row again. Without
            // it, the result would be empty.
            _cursor.moveToPosition(-1);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpapers);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategories);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubbles);
            // Backgrounds come from the same wallpapers fetch as wallpaper_id and are read back as
            // WallpaperEntity.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackgrounds);
            // Presized to the row count. For zero rows the result is an empty list, not null.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final long _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
              // isNull is checked before each nullable read, so NULL stays null and is never
              // confused with 0.
              final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
              final String _tmpImageThumbText = _cursor.isNull(_cursorIndexOfImageThumb) ? null : _cursor.getString(_cursorIndexOfImageThumb);
              final List<String> _tmpImageThumb = __messageConverters.stringToListString(_tmpImageThumbText);
              final String _tmpImageThumbV2Text;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmpImageThumbV2Text = null;
              } else {
                _tmpImageThumbV2Text = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              final List<String> _tmpImageThumbV2 = __messageConverters.stringToListString(_tmpImageThumbV2Text);
              final Long _tmpWallpaperId = _cursor.isNull(_cursorIndexOfWallpaperId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfWallpaperId));
              final Long _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCategoryId));
              final Long _tmpBubbleId = _cursor.isNull(_cursorIndexOfBubbleId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfBubbleId));
              final String _tmpColor;
              if (_cursor.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
              }
              final String _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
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
              // Integer flags map to booleans, where any nonzero value is true.
              final boolean _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew) != 0;
              final boolean _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded) != 0;
              final boolean _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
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
              final boolean _tmpIsReward = _cursor.getInt(_cursorIndexOfIsReward) != 0;
              final boolean _tmpUnlock = _cursor.getInt(_cursorIndexOfUnlock) != 0;
              final String _tmpTextConversationColor;
              if (_cursor.isNull(_cursorIndexOfTextConversationColor)) {
                _tmpTextConversationColor = null;
              } else {
                _tmpTextConversationColor = _cursor.getString(_cursorIndexOfTextConversationColor);
              }
              final String _tmpTextContentColor = _cursor.isNull(_cursorIndexOfTextContentColor) ? null : _cursor.getString(_cursorIndexOfTextContentColor);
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
              final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
              // Positional arguments must match the ThemeEntity constructor order. Neighbouring
              // Long, String and boolean arguments could be swapped without a compile error.
              final ThemeEntity _tmpTheme = new ThemeEntity(_tmpThemeId, _tmpName, _tmpImageThumb, _tmpImageThumbV2,
                  _tmpWallpaperId, _tmpCategoryId, _tmpBubbleId, _tmpColor, _tmpEntityType, _tmpPrice,
                  _tmpWeight, _tmpVersion, _tmpIsNew, _tmpDownloaded, _tmpActive, _tmpLastActiveTime,
                  _tmpUpdatedAt, _tmpIsReward, _tmpUnlock, _tmpTextConversationColor, _tmpTextContentColor,
                  _tmpBackgroundId, _tmpRate, _tmpDescription);
              final Long _tmpWallpaperKey;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpWallpaperKey = null;
              } else {
                _tmpWallpaperKey = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              final WallpaperEntity _tmpWallpaper;
              if (_tmpWallpaperKey != null) {
                // get falls back to null, so an id with no loaded row gives a null wallpaper.
                _tmpWallpaper = (WallpaperEntity) _collectionWallpapers.get(_tmpWallpaperKey, null);
              } else {
                _tmpWallpaper = null;
              }
              final Long _tmpCategoryKey;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryKey = null;
              } else {
                _tmpCategoryKey = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              final CategoryEntity _tmpCategory = _tmpCategoryKey != null ? (CategoryEntity) _collectionCategories.get(_tmpCategoryKey.longValue(), null) : null;
              final Long _tmpBubbleKey;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpBubbleKey = null;
              } else {
                _tmpBubbleKey = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              final BubbleEntity _tmpBubble = _tmpBubbleKey != null ? (BubbleEntity) _collectionBubbles.get(_tmpBubbleKey.longValue(), null) : null;
              final Long _tmpBackgroundKey;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpBackgroundKey = null;
              } else {
                _tmpBackgroundKey = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              final WallpaperEntity _tmpBackground = _tmpBackgroundKey != null ? (WallpaperEntity) _collectionBackgrounds.get(_tmpBackgroundKey.longValue(), null)
                  : null;
              // Keeps the updated_at DESC order of the query.
              _result.add(new ThemeDetail(_tmpTheme, _tmpWallpaper, _tmpCategory, _tmpBubble, _tmpBackground));
            }
            __db.setTransactionSuccessful();
          } finally {
            // Only the cursor is closed here. The statement stays bound so that call() can run
            // again with the same type.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
        return _result;
      }

      // The statement is released here rather than in call(), because call() may run more than
      // once over the life of this callable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
