package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.b0_2;
import androidx.room.d_2;
import androidx.room.paging.LimitOffsetPagingSource;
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

import util.DrawableUtils;

/**
 * Room-backed implementation of ThemeDao. Both queries load a ThemeEntity row and then attach its
 * wallpaper, category, bubble and background entities. They do this with one batched lookup per
 * related table, not one lookup per row. Column positions are resolved by name, so the order of
 * columns in "SELECT *" does not matter.
 */
public final class ThemeDao_Impl implements ThemeDao {
    /**
     * One converter instance is shared by both queries. It turns the stored image thumbnail text
     * into a List<String>.
     */
    private final MessageConverters __messageConverters = new MessageConverters();

    private final RoomDatabase __db;

    /**
     * Returns a paging source over the "FIX" themes only, highest weight first. Each loaded page
     * is turned into ThemeDetail objects with their related entities already attached.
     */
    @Override
    public PagingSource getAllThemesPaging() {
        // The ORDER BY must give a total, repeatable order, because pages are cut by limit and
        // offset. Themes with equal weight are ordered by theme_id and then updated_at. Without
        // these tie-breakers, rows with the same weight could swap places between page loads and
        // show up twice or not at all. The 'FIX' filter also means entity_type is never NULL in
        // this query.
        final String _sql = " SELECT * FROM themes WHERE entity_type = 'FIX' ORDER BY weight DESC, theme_id DESC, updated_at DESC ";
        final b0_2 _statement = d_2.a(0, _sql);
        // The listed tables are watched by LimitOffsetPagingSource. A write to any of them
        // invalidates the source and reloads the pages. Wallpapers, categories and bubbles are
        // listed because their rows appear inside each ThemeDetail. If a new relation is added to
        // the mapping below, its table must be added here too, or edits to it will not refresh the
        // list.
        return new LimitOffsetPagingSource<ThemeDetail>(_statement, __db, "wallpapers","categories","bubbles","themes") {
            // Called once for each page with a cursor holding only that page's rows. The work is
            // done in two passes. The first pass gathers every foreign key on the page. The
            // batched fetches then run. The second pass builds the results. Related rows are
            // therefore loaded once per page rather than once per theme.
            @Override
            public List<ThemeDetail> convertRows(
                    final Cursor cursor) {
                final int _cursorIndexOfThemeId = DrawableUtils.indexOfColumn(cursor, "theme_id");
                final int _cursorIndexOfName = DrawableUtils.indexOfColumn(cursor, "name");
                final int _cursorIndexOfImageThumb = DrawableUtils.indexOfColumn(cursor, "image_thumb");
                final int _cursorIndexOfImageThumbV2 = DrawableUtils.indexOfColumn(cursor, "image_thumb_v2");
                final int _cursorIndexOfWallpaperId = DrawableUtils.indexOfColumn(cursor, "wallpaper_id");
                final int _cursorIndexOfCategoryId = DrawableUtils.indexOfColumn(cursor, "category_id");
                final int _cursorIndexOfBubbleId = DrawableUtils.indexOfColumn(cursor, "bubble_id");
                final int _cursorIndexOfColor = DrawableUtils.indexOfColumn(cursor, "color");
                final int _cursorIndexOfEntityType = DrawableUtils.indexOfColumn(cursor, "entity_type");
                final int _cursorIndexOfPrice = DrawableUtils.indexOfColumn(cursor, "price");
                final int _cursorIndexOfWeight = DrawableUtils.indexOfColumn(cursor, "weight");
                final int _cursorIndexOfVersion = DrawableUtils.indexOfColumn(cursor, "version");
                final int _cursorIndexOfIsNew = DrawableUtils.indexOfColumn(cursor, "is_new");
                final int _cursorIndexOfDownloaded = DrawableUtils.indexOfColumn(cursor, "downloaded");
                final int _cursorIndexOfActive = DrawableUtils.indexOfColumn(cursor, "active");
                final int _cursorIndexOfLastActiveTime = DrawableUtils.indexOfColumn(cursor, "last_active_time");
                final int _cursorIndexOfUpdatedAt = DrawableUtils.indexOfColumn(cursor, "updated_at");
                final int _cursorIndexOfIsReward = DrawableUtils.indexOfColumn(cursor, "is_reward");
                final int _cursorIndexOfUnlock = DrawableUtils.indexOfColumn(cursor, "unlock");
                final int _cursorIndexOfTextConversationColor = DrawableUtils.indexOfColumn(cursor, "text_conversation_color");
                final int _cursorIndexOfTextContentColor = DrawableUtils.indexOfColumn(cursor, "text_content_color");
                final int _cursorIndexOfBackgroundId = DrawableUtils.indexOfColumn(cursor, "background_id");
                final int _cursorIndexOfRate = DrawableUtils.indexOfColumn(cursor, "rate");
                final int _cursorIndexOfDescription = DrawableUtils.indexOfColumn(cursor, "description");
                // Keys go into maps, so repeated ids collapse into one entry. For example, three
                // themes on the page that share wallpaper_id 7 produce a single key 7, and
                // wallpaper 7 is fetched once. Backgrounds get their own map even though they are
                // wallpapers too. This keeps the two relations separate when a theme uses
                // different ids for each.
                final LongSparseMap _collectionWallpapers = new LongSparseMap();
                final LongSparseMap _collectionCategories = new LongSparseMap();
                final LongSparseMap _collectionBubbles = new LongSparseMap();
                final LongSparseMap _collectionBackgrounds = new LongSparseMap();
                // First pass: collect keys only. A NULL foreign key is skipped, so it adds nothing
                // to any batch, and that relation stays null in the second pass.
                while (cursor.moveToNext()) {
                    final Long _tmpKey;
                    if (cursor.isNull(_cursorIndexOfWallpaperId)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = cursor.getLong(_cursorIndexOfWallpaperId);
                    }
                    if (_tmpKey != null) {
                        _collectionWallpapers.put(_tmpKey, null);
                    }
                    final Long _tmpKey_1;
                    if (cursor.isNull(_cursorIndexOfCategoryId)) {
                        _tmpKey_1 = null;
                    } else {
                        _tmpKey_1 = cursor.getLong(_cursorIndexOfCategoryId);
                    }
                    if (_tmpKey_1 != null) {
                        _collectionCategories.put(_tmpKey_1, null);
                    }
                    final Long _tmpKey_2;
                    if (cursor.isNull(_cursorIndexOfBubbleId)) {
                        _tmpKey_2 = null;
                    } else {
                        _tmpKey_2 = cursor.getLong(_cursorIndexOfBubbleId);
                    }
                    if (_tmpKey_2 != null) {
                        _collectionBubbles.put(_tmpKey_2, null);
                    }
                    final Long _tmpKey_3;
                    if (cursor.isNull(_cursorIndexOfBackgroundId)) {
                        _tmpKey_3 = null;
                    } else {
                        _tmpKey_3 = cursor.getLong(_cursorIndexOfBackgroundId);
                    }
                    if (_tmpKey_3 != null) {
                        _collectionBackgrounds.put(_tmpKey_3, null);
                    }
                }
                // Rewinds to before the first row. The first pass left the cursor past the last
                // row, so without this rewind the second loop's moveToNext would return false at
                // once and the page would come back empty.
                cursor.moveToPosition(-1);
                // The batched fetches must run after the first pass and before the second. The
                // first pass supplies the keys, and the second pass reads the fetched entities
                // back out of these maps by the same keys.
                __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpapers);
                __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategories);
                __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubbles);
                // background_id is resolved against the wallpapers table, the same table used for
                // wallpaper_id. That is why a background is read back as a WallpaperEntity.
                __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackgrounds);
                // Sized to the page's row count, since exactly one ThemeDetail is added for each
                // row.
                final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(cursor.getCount());
                // Second pass: build one ThemeEntity for each row, then attach the related
                // entities gathered above.
                while (cursor.moveToNext()) {
                    final ThemeDetail _item;
                    final ThemeEntity _tmpTheme;
                    final long _tmpThemeId;
                    _tmpThemeId = cursor.getLong(_cursorIndexOfThemeId);
                    final String _tmpName;
                    if (cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmp;
                    if (cursor.isNull(_cursorIndexOfImageThumb)) {
                        _tmp = null;
                    } else {
                        _tmp = cursor.getString(_cursorIndexOfImageThumb);
                    }
                    final List<String> _tmpImageThumb;
                    // A NULL image_thumb column is handed to the converter as null, so the
                    // converter must accept null.
                    _tmpImageThumb = __messageConverters.stringToListString(_tmp);
                    final String _tmp_1;
                    if (cursor.isNull(_cursorIndexOfImageThumbV2)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = cursor.getString(_cursorIndexOfImageThumbV2);
                    }
                    final List<String> _tmpImageThumbV2;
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
                    // Read without a NULL check. The WHERE clause only lets 'FIX' rows through, so
                    // the value is present here.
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
                    // Boolean columns are stored as integers. Any non-zero value reads as true, so
                    // both 1 and 2 become true and only 0 is false.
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
                    _tmpTheme = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
                    // The foreign key column is read again here, and the value is used to look up
                    // the entity fetched for that key. If the column is NULL, or the lookup has
                    // nothing under the key, the relation falls back to null.
                    final WallpaperEntity _tmpWallpaper;
                    final Long _tmpKey_4;
                    if (cursor.isNull(_cursorIndexOfWallpaperId)) {
                        _tmpKey_4 = null;
                    } else {
                        _tmpKey_4 = cursor.getLong(_cursorIndexOfWallpaperId);
                    }
                    if (_tmpKey_4 != null) {
                        _tmpWallpaper = (WallpaperEntity) _collectionWallpapers.get(_tmpKey_4, null);
                    } else {
                        _tmpWallpaper = null;
                    }
                    final CategoryEntity _tmpCategory;
                    final Long _tmpKey_5;
                    if (cursor.isNull(_cursorIndexOfCategoryId)) {
                        _tmpKey_5 = null;
                    } else {
                        _tmpKey_5 = cursor.getLong(_cursorIndexOfCategoryId);
                    }
                    if (_tmpKey_5 != null) {
                        _tmpCategory = (CategoryEntity) _collectionCategories.get(_tmpKey_5, null);
                    } else {
                        _tmpCategory = null;
                    }
                    final BubbleEntity _tmpBubble;
                    final Long _tmpKey_6;
                    if (cursor.isNull(_cursorIndexOfBubbleId)) {
                        _tmpKey_6 = null;
                    } else {
                        _tmpKey_6 = cursor.getLong(_cursorIndexOfBubbleId);
                    }
                    if (_tmpKey_6 != null) {
                        _tmpBubble = (BubbleEntity) _collectionBubbles.get(_tmpKey_6, null);
                    } else {
                        _tmpBubble = null;
                    }
                    // Looked up in the backgrounds map, not the wallpapers map. Each relation
                    // reads from the map its own ids were collected into.
                    final WallpaperEntity _tmpBackground;
                    final Long _tmpKey_7;
                    if (cursor.isNull(_cursorIndexOfBackgroundId)) {
                        _tmpKey_7 = null;
                    } else {
                        _tmpKey_7 = cursor.getLong(_cursorIndexOfBackgroundId);
                    }
                    if (_tmpKey_7 != null) {
                        _tmpBackground = (WallpaperEntity) _collectionBackgrounds.get(_tmpKey_7, null);
                    } else {
                        _tmpBackground = null;
                    }
                    // Wallpaper, category, bubble and background may each be null. A theme is
                    // never dropped because one of its related entities is missing.
                    _item = new ThemeDetail(_tmpTheme,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    /**
     * Loads one theme by id, with its related entities, as a suspending call. It yields null when
     * no theme has that id. Unlike the paged query, there is no entity_type filter here, so a
     * theme of any type can be returned.
     */
    @Override
    public Object getItemThemeDetail(final long themeId,
            final Continuation<? super ThemeDetail> continuation) {
        final String _sql = "SELECT * FROM themes WHERE theme_id = ?";
        final b0_2 _statement = d_2.a(1, _sql);
        int _argIndex = 1;
        _statement.x(_argIndex, themeId);
        // A fresh signal is created for each call, so each lookup has its own signal.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return d_2.e(__db, true, _cancellationSignal, new Callable<ThemeDetail>() {
            @Override
            public ThemeDetail call() throws Exception {
                // The theme query and the four relation fetches run inside one transaction. This
                // lets them all read the same state of the database. Without it, a write in
                // between could change or remove a related row after the theme row was read.
                __db.beginTransaction();
                try {
                    // Row mapping here follows the same two-pass scheme as the paged query. The
                    // first pass collects keys, the batched fetches run, and then the row is
                    // built.
                    final Cursor _cursor = e0_2.H(__db, _statement, true);
                    try {
                        final int _cursorIndexOfThemeId = DrawableUtils.indexOfColumn(_cursor, "theme_id");
                        final int _cursorIndexOfName = DrawableUtils.indexOfColumn(_cursor, "name");
                        final int _cursorIndexOfImageThumb = DrawableUtils.indexOfColumn(_cursor, "image_thumb");
                        final int _cursorIndexOfImageThumbV2 = DrawableUtils.indexOfColumn(_cursor, "image_thumb_v2");
                        final int _cursorIndexOfWallpaperId = DrawableUtils.indexOfColumn(_cursor, "wallpaper_id");
                        final int _cursorIndexOfCategoryId = DrawableUtils.indexOfColumn(_cursor, "category_id");
                        final int _cursorIndexOfBubbleId = DrawableUtils.indexOfColumn(_cursor, "bubble_id");
                        final int _cursorIndexOfColor = DrawableUtils.indexOfColumn(_cursor, "color");
                        final int _cursorIndexOfEntityType = DrawableUtils.indexOfColumn(_cursor, "entity_type");
                        final int _cursorIndexOfPrice = DrawableUtils.indexOfColumn(_cursor, "price");
                        final int _cursorIndexOfWeight = DrawableUtils.indexOfColumn(_cursor, "weight");
                        final int _cursorIndexOfVersion = DrawableUtils.indexOfColumn(_cursor, "version");
                        final int _cursorIndexOfIsNew = DrawableUtils.indexOfColumn(_cursor, "is_new");
                        final int _cursorIndexOfDownloaded = DrawableUtils.indexOfColumn(_cursor, "downloaded");
                        final int _cursorIndexOfActive = DrawableUtils.indexOfColumn(_cursor, "active");
                        final int _cursorIndexOfLastActiveTime = DrawableUtils.indexOfColumn(_cursor, "last_active_time");
                        final int _cursorIndexOfUpdatedAt = DrawableUtils.indexOfColumn(_cursor, "updated_at");
                        final int _cursorIndexOfIsReward = DrawableUtils.indexOfColumn(_cursor, "is_reward");
                        final int _cursorIndexOfUnlock = DrawableUtils.indexOfColumn(_cursor, "unlock");
                        final int _cursorIndexOfTextConversationColor = DrawableUtils.indexOfColumn(_cursor, "text_conversation_color");
                        final int _cursorIndexOfTextContentColor = DrawableUtils.indexOfColumn(_cursor, "text_content_color");
                        final int _cursorIndexOfBackgroundId = DrawableUtils.indexOfColumn(_cursor, "background_id");
                        final int _cursorIndexOfRate = DrawableUtils.indexOfColumn(_cursor, "rate");
                        final int _cursorIndexOfDescription = DrawableUtils.indexOfColumn(_cursor, "description");
                        final LongSparseMap _collectionWallpapers = new LongSparseMap();
                        final LongSparseMap _collectionCategories = new LongSparseMap();
                        final LongSparseMap _collectionBubbles = new LongSparseMap();
                        final LongSparseMap _collectionBackgrounds = new LongSparseMap();
                        // The loop visits every returned row, although the id filter on theme_id
                        // is expected to match at most one. If several rows did match, their keys
                        // would all be fetched, but only the first row becomes the result.
                        while (_cursor.moveToNext()) {
                            final Long _tmpKey;
                            if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getLong(_cursorIndexOfWallpaperId);
                            }
                            if (_tmpKey != null) {
                                _collectionWallpapers.put(_tmpKey, null);
                            }
                            final Long _tmpKey_1;
                            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                                _tmpKey_1 = null;
                            } else {
                                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCategoryId);
                            }
                            if (_tmpKey_1 != null) {
                                _collectionCategories.put(_tmpKey_1, null);
                            }
                            final Long _tmpKey_2;
                            if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                                _tmpKey_2 = null;
                            } else {
                                _tmpKey_2 = _cursor.getLong(_cursorIndexOfBubbleId);
                            }
                            if (_tmpKey_2 != null) {
                                _collectionBubbles.put(_tmpKey_2, null);
                            }
                            final Long _tmpKey_3;
                            if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                                _tmpKey_3 = null;
                            } else {
                                _tmpKey_3 = _cursor.getLong(_cursorIndexOfBackgroundId);
                            }
                            if (_tmpKey_3 != null) {
                                _collectionBackgrounds.put(_tmpKey_3, null);
                            }
                        }
                        // Rewinds after the key pass. The moveToFirst below would reposition the
                        // cursor anyway, but the rewind keeps both mapping paths identical.
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpapers);
                        __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategories);
                        __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubbles);
                        __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackgrounds);
                        final ThemeDetail _result;
                        // An empty cursor means no theme has this id, so the result is null
                        // instead of an exception.
                        if (_cursor.moveToFirst()) {
                            final ThemeEntity _tmpTheme;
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
                            // No NULL check here, and unlike the paged query no WHERE clause
                            // restricts entity_type. This mapping therefore relies on the column
                            // holding a value for every stored theme.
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
                                _tmpWallpaper = (WallpaperEntity) _collectionWallpapers.get(_tmpKey_4, null);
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
                                _tmpCategory = (CategoryEntity) _collectionCategories.get(_tmpKey_5, null);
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
                                _tmpBubble = (BubbleEntity) _collectionBubbles.get(_tmpKey_6, null);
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
                                _tmpBackground = (WallpaperEntity) _collectionBackgrounds.get(_tmpKey_7, null);
                            } else {
                                _tmpBackground = null;
                            }
                            // Any relation whose id is NULL, or was not found in the fetched
                            // entities, is passed as null.
                            _result = new ThemeDetail(_tmpTheme,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
                        } else {
                            _result = null;
                        }
                        // Marked successful only after the result is fully built. An exception
                        // anywhere above skips this line, and the transaction then ends without
                        // being marked successful.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    // Always runs, so the transaction begun above is ended on every path, whether
                    // the call returns a value, returns null or throws.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

}
