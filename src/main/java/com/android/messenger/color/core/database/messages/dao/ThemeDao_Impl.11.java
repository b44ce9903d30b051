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
import collection.RelationMap;
import flow.BillingStatusFlow;
import utils.DrawableUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation that reads themes together with their related wallpaper, category,
 * bubble and background rows. Each query first gathers the foreign keys of all matching rows and
 * hands them to the fetch methods. It then builds one ThemeDetail per theme row from the filled
 * maps.
 */
@SuppressWarnings("unchecked")
public final class ThemeDao_Impl implements ThemeDao {
    /**
     * One converter instance serves every query in this DAO. It turns the stored image_thumb and
     * image_thumb_v2 text into lists.
     */
    private final MessageConverters __messageConverters = new MessageConverters();

    /**
     * All queries and transactions in this DAO run against this database.
     */
    private final RoomDatabase __db;

    /**
     * Loads one theme by id together with its related rows. The result is null when no theme has
     * that id.
     */
    @Override
    public BillingStatusFlow loadItemThemeDetail(long id) {
        final String _sql = "SELECT * FROM themes WHERE theme_id = ?";
        final RoomSQLiteQuery _statement = d_2.a(1, _sql);
        // SQLite parameters are 1-based, so the single ? is index 1.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The table list names every table the result reads from: themes, plus the three tables
        // the related entities come from. A new relation needs its table added here.
        return d_2.b(__db, true, new String[] {"wallpapers", "categories",
                "bubbles", "themes"}, new Callable<ThemeDetail>() {
            @Override
            public ThemeDetail call() throws Exception {
                // The theme query and the four relation fetches run in one transaction. The
                // related rows therefore come from the same database state as the theme rows they
                // are attached to.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = e0_2.H(__db, _statement, true);
                    try {
                        // Indexes are looked up by name once, before any row is read, so the
                        // column order of SELECT * does not matter. The names must match the
                        // columns of the themes table.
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
                        // There is one map per relation. The fetches below fill these maps, and
                        // the reading pass looks related rows up in them by key.
                        final RelationMap _collectionWallpaper = new RelationMap();
                        final RelationMap _collectionCategory = new RelationMap();
                        final RelationMap _collectionBubble = new RelationMap();
                        // Background keys get their own map even though they also point into
                        // wallpapers.
                        final RelationMap _collectionBackground = new RelationMap();
                        // Collect the keys of the related rows, then fetch them before reading the theme.
                        while (_cursor.moveToNext()) {
                            // A NULL wallpaper_id adds no key. Themes without a wallpaper cause no
                            // lookup and get a null wallpaper below.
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
                        // Rewinds the cursor after the key-collection pass so the rows can be read
                        // a second time. The reading pass must come after the relation maps are
                        // filled, because it looks related rows up in them.
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
                        __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
                        __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
                        // background_id also points into the wallpapers table, so it uses the same
                        // fetch as wallpaper_id but its own map. A theme's wallpaper and
                        // background are therefore resolved separately, even when both ids are
                        // equal.
                        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
                        final ThemeDetail _result;
                        // Only the first matching row becomes the result. Keys from any further
                        // rows were still collected and fetched above. With no row for the id, the
                        // result is null.
                        if (_cursor.moveToFirst()) {
                            final com.android.messenger.color.core.database.messages.entities.ThemeEntity _tmpTheme;
                            final long _tmpThemeId;
                            // theme_id is read as a primitive long with no null check, so it is
                            // treated as always present.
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
                            // A NULL column is passed on as null. The converter decides what list,
                            // if any, that becomes.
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
                            // entity_type is read without a null check, unlike the other text
                            // columns, so it is treated as a non-null column.
                            _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
                            // Nullable numbers are boxed so that a NULL column stays null instead
                            // of reading as 0.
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
                            // Booleans are stored as integers. 0 reads as false and any other
                            // value reads as true, so 1 and 2 both give true.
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
                            // The arguments are positional and must stay in the order of the
                            // ThemeEntity constructor. A new column must be added here at its
                            // matching position.
                            _tmpTheme = new com.android.messenger.color.core.database.messages.entities.ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
                            final WallpaperEntity _tmpWallpaper;
                            final Long _tmpKey_4;
                            // The key is read again from the current row instead of reusing
                            // _tmpWallpaperId; both come from the same column.
                            if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                                _tmpKey_4 = null;
                            } else {
                                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
                            }
                            // A null wallpaper_id gives a null wallpaper without touching the map.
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
                            // Wallpaper, category, bubble and background may each be null when
                            // their id column is NULL.
                            _result = new ThemeDetail(_tmpTheme,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
                        } else {
                            // A missing theme yields null, and the transaction is still committed
                            // because nothing failed.
                            _result = null;
                        }
                        // This is marked successful only after every read and the ThemeDetail are
                        // done. If anything above throws, endTransaction runs without it.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed before the transaction ends, including when reading
                        // a row throws.
                        _cursor.close();
                    }
                } finally {
                    // This runs after the inner finally has closed the cursor, so the cursor is
                    // never left open past the end of the transaction.
                    __db.endTransaction();
                }
            }

            // The statement is bound once in the enclosing method and reused by every invocation
            // of call. It is released only when this callable is finalized, never at the end of
            // call.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Loads up to limit themes of type FIX with their related rows, highest weight first.
     */
    @Override
    public BillingStatusFlow loadLimitThemesDetails(int limit) {
        // Only rows with entity_type 'FIX' are returned. They are sorted by weight, then theme_id,
        // then updated_at, all descending. SQLite orders NULL below every value, so themes with no
        // weight come last. Example: weights 5, 5 and 3 on ids 7, 9 and 2 give the order 9, 7, 2.
        final String _sql = " SELECT * FROM themes WHERE entity_type = 'FIX' ORDER BY weight DESC, theme_id DESC, updated_at DESC LIMIT ? ";
        final RoomSQLiteQuery _statement = d_2.a(1, _sql);
        int _argIndex = 1;
        // limit is widened to long for binding. SQLite treats a negative LIMIT as no upper bound.
        // LIMIT 0 returns no rows, which gives an empty list here.
        _statement.bindLong(_argIndex, limit);
        // The list covers themes and the three related tables, because every item embeds rows from
        // all of them.
        return d_2.b(__db, true, new String[] {"wallpapers", "categories",
                "bubbles", "themes"}, new Callable<List<ThemeDetail>>() {
            @Override
            public List<ThemeDetail> call() throws Exception {
                // The query and the relation fetches share one transaction, so the related rows
                // match the theme rows read here.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = e0_2.H(__db, _statement, true);
                    try {
                        // Column indexes are resolved once by name and reused for every row in
                        // both passes.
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
                        // Collect the keys of the related rows, then fetch them before reading the themes.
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
                        // Rewinds to before the first row after the key-collection pass. Without
                        // it the cursor stays past the last row, the loop below adds nothing, and
                        // the method returns an empty list.
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
                        __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
                        __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
                        // Background keys go through the wallpapers fetch, kept in their own map
                        // apart from wallpaper_id.
                        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
                        // The list is sized from the cursor's row count, which LIMIT already caps,
                        // so it does not need to grow while filling.
                        final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(_cursor.getCount());
                        // The loop starts from the position rewound above and visits each row
                        // once, in the order set by the query's ORDER BY.
                        while (_cursor.moveToNext()) {
                            final ThemeDetail _item;
                            final com.android.messenger.color.core.database.messages.entities.ThemeEntity _tmpTheme;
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
                            // The argument order must match the ThemeEntity constructor exactly,
                            // as in the single-theme query.
                            _tmpTheme = new com.android.messenger.color.core.database.messages.entities.ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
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
                            // Items keep the query order; nothing here re-sorts them.
                            _result.add(_item);
                        }
                        // The transaction is committed only after every row has been turned into
                        // an item. A failure on any row leaves it unmarked.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // The bound statement outlives each call and is released only when this callable is
            // finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
