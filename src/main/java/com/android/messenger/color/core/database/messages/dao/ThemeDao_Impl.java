package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.d_2;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.e0_2;

import com.android.messenger.color.core.database.messages.MessageConverters;
import com.android.messenger.color.core.database.messages.entities.BubbleEntity;
import com.android.messenger.color.core.database.messages.entities.CategoryEntity;
import com.android.messenger.color.core.database.messages.entities.ThemeEntity;
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity;
import com.bumptech.glide.c_2;
import java.util.List;

import ads.AdUtils;
import app.AppContextHolder;
import graphics.DrawableUtils;
import lang.Unit;

public final class ThemeDao_Impl implements ThemeDao {

  /**
   * A single converter instance is used by both entity binders and by the relation readers in this
   * DAO.
   */
  private final MessageConverters __messageConverters = new MessageConverters();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfThemeEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfThemeEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfThemeEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloaded;

  private final SharedSQLiteStatement __preparedStmtOfUpdateActiveTheme;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastActiveTheme;

  private final SharedSQLiteStatement __preparedStmtOfDeActiveTheme;

  private final SharedSQLiteStatement __preparedStmtOfUpdateThemeUnlock;

  private final SharedSQLiteStatement __preparedStmtOfActiveBubble;

  private final SharedSQLiteStatement __preparedStmtOfActiveWallpaper;

  /**
   * Passes the four ids to the interface's default body and wraps it in one transaction. Whatever
   * it writes commits together, or nothing does if it throws.
   */
  @Override
  public void activeTheme(long themeId, long wallpaperId, long bubbleId, long categoryId) {
    __db.beginTransaction();
    try {
      ThemeDao.DefaultImpls.activeTheme(ThemeDao_Impl.this, themeId, wallpaperId, bubbleId, categoryId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void activeTheme(long themeId) {
    // This is Room's guard against running this blocking statement from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared between calls. It is bound before the transaction begins
    // and released in the outer finally, so it goes back even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActiveTheme.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, themeId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateActiveTheme.release(_stmt);
    }
  }

  /**
   * All adapters and shared statements are built once here against the given database and reused
   * for the life of this DAO.
   */
  public ThemeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThemeEntity = new EntityInsertionAdapter<ThemeEntity>(__db) {
      @Override
      public String createQuery() {
        // theme_id passes through nullif, so an id of 0 is stored as NULL. For an integer primary
        // key, SQLite then picks the key itself. OR REPLACE removes any row whose key clashes
        // before the new one is inserted, so a repeated id overwrites the old row.
        return "INSERT OR REPLACE INTO `themes` (`theme_id`,`name`,`image_thumb`,`image_thumb_v2`,`wallpaper_id`,`category_id`,`bubble_id`,`color`,`entity_type`,`price`,`weight`,`version`,`is_new`,`downloaded`,`active`,`last_active_time`,`updated_at`,`is_reward`,`unlock`,`text_conversation_color`,`text_content_color`,`background_id`,`rate`,`description`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeEntity value) {
        // Indexes 1 to 24 follow the column list in createQuery one to one. Adding or reordering a
        // column means changing the query, this binder and the update binder together.
        stmt.bindLong(1, value.getThemeId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp = __messageConverters.listStringToString(value.getImageThumb());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __messageConverters.listStringToString(value.getImageThumbV2());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getWallpaperId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getWallpaperId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCategoryId());
        }
        if (value.getBubbleId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getBubbleId());
        }
        if (value.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColor());
        }
        // entity_type has no null branch, so the entity must always supply a value here.
        stmt.bindString(9, value.getEntityType());
        if (value.getPrice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getPrice());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getWeight());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getVersion());
        }
        // Booleans are stored as 1 or 0; the readers below take any non-zero value as true.
        final int _tmp_2 = value.isNew() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3 = value.getDownloaded() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4 = value.isActive() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        if (value.getLastActiveTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getLastActiveTime());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getUpdatedAt());
        }
        final int _tmp_5 = value.isReward() ? 1 : 0;
        stmt.bindLong(18, _tmp_5);
        final int _tmp_6 = value.getUnlock() ? 1 : 0;
        stmt.bindLong(19, _tmp_6);
        if (value.getTextConversationColor() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTextConversationColor());
        }
        if (value.getTextContentColor() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTextContentColor());
        }
        if (value.getBackgroundId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getBackgroundId());
        }
        if (value.getRate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getRate());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDescription());
        }
      }
    };
    this.__deletionAdapterOfThemeEntity = new EntityDeletionOrUpdateAdapter<ThemeEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by key only; no other field of the passed entity is read.
        return "DELETE FROM `themes` WHERE `theme_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeEntity value) {
        stmt.bindLong(1, value.getThemeId());
      }
    };
    this.__updateAdapterOfThemeEntity = new EntityDeletionOrUpdateAdapter<ThemeEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure undo just this statement and throw. theme_id is
        // bound both in the SET list and in the WHERE clause.
        return "UPDATE OR ABORT `themes` SET `theme_id` = ?,`name` = ?,`image_thumb` = ?,`image_thumb_v2` = ?,`wallpaper_id` = ?,`category_id` = ?,`bubble_id` = ?,`color` = ?,`entity_type` = ?,`price` = ?,`weight` = ?,`version` = ?,`is_new` = ?,`downloaded` = ?,`active` = ?,`last_active_time` = ?,`updated_at` = ?,`is_reward` = ?,`unlock` = ?,`text_conversation_color` = ?,`text_content_color` = ?,`background_id` = ?,`rate` = ?,`description` = ? WHERE `theme_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThemeEntity value) {
        stmt.bindLong(1, value.getThemeId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp = __messageConverters.listStringToString(value.getImageThumb());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __messageConverters.listStringToString(value.getImageThumbV2());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getWallpaperId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getWallpaperId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCategoryId());
        }
        if (value.getBubbleId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getBubbleId());
        }
        if (value.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColor());
        }
        stmt.bindString(9, value.getEntityType());
        if (value.getPrice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getPrice());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getWeight());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getVersion());
        }
        final int _tmp_2 = value.isNew() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3 = value.getDownloaded() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4 = value.isActive() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        if (value.getLastActiveTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getLastActiveTime());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getUpdatedAt());
        }
        final int _tmp_5 = value.isReward() ? 1 : 0;
        stmt.bindLong(18, _tmp_5);
        final int _tmp_6 = value.getUnlock() ? 1 : 0;
        stmt.bindLong(19, _tmp_6);
        if (value.getTextConversationColor() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTextConversationColor());
        }
        if (value.getTextContentColor() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTextContentColor());
        }
        if (value.getBackgroundId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getBackgroundId());
        }
        if (value.getRate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindDouble(23, value.getRate());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDescription());
        }
        // Parameter 25 fills the WHERE clause from the same getter as parameter 1. An update
        // therefore never moves a row to a different key.
        stmt.bindLong(25, value.getThemeId());
      }
    };
    this.__preparedStmtOfUpdateDownloaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Arguments bind in this order: downloaded, then updated_at, then theme_id.
        final String _query = "Update themes SET downloaded = ? ,updated_at = ?  WHERE theme_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActiveTheme = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every theme row is rewritten. The row whose theme_id matches gets active = 1 and all
        // others get 0. An id that matches no row leaves no theme active.
        final String _query = "UPDATE themes SET active = CASE WHEN theme_id = ? THEN 1 ELSE 0 END";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastActiveTheme = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only last_active_time on one row. The active flag is left as it is.
        final String _query = "UPDATE themes SET last_active_time = ? WHERE theme_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeActiveTheme = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears active on a single row only. Unlike activeTheme, it leaves every other theme as
        // it was.
        final String _query = "UPDATE themes SET active = 0 WHERE theme_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateThemeUnlock = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement can only set unlock to 1 for the given theme. It never clears it.
        final String _query = "Update themes SET unlock = 1 WHERE theme_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfActiveBubble = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is the same single-statement switch for bubbles. Every bubble row is updated, and
        // only the one with bubble_id = ? ends with active = 1. An unknown id clears them all.
        final String _query = "UPDATE bubbles SET active = CASE WHEN bubble_id = ? THEN 1 ELSE 0 END";
        return _query;
      }
    };
    this.__preparedStmtOfActiveWallpaper = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is the same switch for wallpapers. Every row is rewritten, so passing an id that
        // matches nothing leaves no wallpaper active.
        final String _query = "UPDATE wallpapers SET active = CASE WHEN wallpaper_id = ? THEN 1 ELSE 0 END";
        return _query;
      }
    };
  }

  /**
   * Fills the given map in place. Its keys are the bubble ids to load, and each row found replaces
   * the value under its key. Keys with no matching row are left as they were.
   */
  private void __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(
      final LongSparseArray<BubbleEntity> _map) {
    // An empty map needs no query, and returning here avoids building an empty IN list.
    if (_map.isEmpty()) {
      return;
    }
    // Above Room's bind-parameter limit, the keys go to fetchInChunks instead of one query. The
    // int given to DaoCallDispatcher differs per relation: 2 here, 0 for categories and 1 for
    // wallpapers.
    if (_map.size() > androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      AppContextHolder.fetchInChunks(_map, false, new DaoCallDispatcher(ThemeDao_Impl.this, 2));
      return;
    }
    final StringBuilder _stringBuilder = AdUtils.newStringBuilder("SELECT `bubble_id`,`name`,`bubble_thumb`,`bubble_me`,`bubble_you`,`padding_me`,`padding_you`,`entity_type`,`category_id`,`price`,`weight`,`version`,`is_new`,`downloaded`,`active`,`last_active_time`,`updated_at`,`is_reward`,`unlock` FROM `bubbles` WHERE `bubble_id` IN (");
    final int _inputSize = _map.size();
    c_2.c(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query takes exactly one bound argument per key, so the IN list must end up with the same
    // count of placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = d_2.a(_argCount, _sql);
    int _argIndex = 1;
    // Keys are bound from index 1 in the array's key order, one per placeholder.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = e0_2.H(__db, _stmt, false);
    try {
      final int _itemKeyIndex = DrawableUtils.getColumnIndex(_cursor, "bubble_id");
      // Without a bubble_id column nothing can be matched, so the map is left unchanged. The
      // finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the order of the SELECT list above. Reordering or inserting a
      // column there means renumbering these constants.
      final int _cursorIndexOfBubbleId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfBubbleThumb = 2;
      final int _cursorIndexOfBubbleMe = 3;
      final int _cursorIndexOfBubbleYou = 4;
      final int _cursorIndexOfPaddingMe = 5;
      final int _cursorIndexOfPaddingYou = 6;
      final int _cursorIndexOfEntityType = 7;
      final int _cursorIndexOfCategoryId = 8;
      final int _cursorIndexOfPrice = 9;
      final int _cursorIndexOfWeight = 10;
      final int _cursorIndexOfVersion = 11;
      final int _cursorIndexOfIsNew = 12;
      final int _cursorIndexOfDownloaded = 13;
      final int _cursorIndexOfActive = 14;
      final int _cursorIndexOfLastActiveTime = 15;
      final int _cursorIndexOfUpdatedAt = 16;
      final int _cursorIndexOfIsReward = 17;
      final int _cursorIndexOfUnlock = 18;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose key is not in the map is skipped rather than added.
        if (_map.containsKey(_tmpKey)) {
          final BubbleEntity _item_1;
          final long _tmpBubbleId;
          _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpBubbleThumb;
          if (_cursor.isNull(_cursorIndexOfBubbleThumb)) {
            _tmpBubbleThumb = null;
          } else {
            _tmpBubbleThumb = _cursor.getString(_cursorIndexOfBubbleThumb);
          }
          final String _tmpBubbleMe;
          if (_cursor.isNull(_cursorIndexOfBubbleMe)) {
            _tmpBubbleMe = null;
          } else {
            _tmpBubbleMe = _cursor.getString(_cursorIndexOfBubbleMe);
          }
          final String _tmpBubbleYou;
          if (_cursor.isNull(_cursorIndexOfBubbleYou)) {
            _tmpBubbleYou = null;
          } else {
            _tmpBubbleYou = _cursor.getString(_cursorIndexOfBubbleYou);
          }
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfPaddingMe)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPaddingMe);
          }
          final List<Integer> _tmpPaddingMe;
          // A NULL padding column reaches the converter as null; any other value is passed on as
          // text.
          _tmpPaddingMe = __messageConverters.stringToListInt(_tmp);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPaddingYou)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfPaddingYou);
          }
          final List<Integer> _tmpPaddingYou;
          _tmpPaddingYou = __messageConverters.stringToListInt(_tmp_1);
          final String _tmpEntityType;
          // entity_type is read without a null check, unlike the nullable text columns around it.
          _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
          final Long _tmpCategoryId;
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
          }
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
          // 0 reads as false and any other stored integer as true.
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
          _item_1 = new BubbleEntity(_tmpBubbleId,_tmpName,_tmpBubbleThumb,_tmpBubbleMe,_tmpBubbleYou,_tmpPaddingMe,_tmpPaddingYou,_tmpEntityType,_tmpCategoryId,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closing in finally also covers the early return when the key column is missing.
      _cursor.close();
    }
  }

  /**
   * This is the same in-place fill for categories. The key column here is cate_id, and each map
   * key is matched against it.
   */
  private void __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(
      final LongSparseArray<CategoryEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Oversized key sets go through fetchInChunks with dispatcher value 0.
    if (_map.size() > androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      AppContextHolder.fetchInChunks(_map, false, new DaoCallDispatcher(ThemeDao_Impl.this, 0));
      return;
    }
    final StringBuilder _stringBuilder = AdUtils.newStringBuilder("SELECT `cate_id`,`name`,`description`,`image_url`,`image_thumb`,`weight`,`version`,`type`,`is_active`,`updated_at` FROM `categories` WHERE `cate_id` IN (");
    final int _inputSize = _map.size();
    c_2.c(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = d_2.a(_argCount, _sql);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = e0_2.H(__db, _stmt, false);
    try {
      final int _itemKeyIndex = DrawableUtils.getColumnIndex(_cursor, "cate_id");
      // If the cate_id column is missing, the map is returned untouched.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions match the order of the SELECT list for categories. Keep the two in step.
      final int _cursorIndexOfCateId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfDescription = 2;
      final int _cursorIndexOfImageUrl = 3;
      final int _cursorIndexOfImageThumb = 4;
      final int _cursorIndexOfWeight = 5;
      final int _cursorIndexOfVersion = 6;
      final int _cursorIndexOfType = 7;
      final int _cursorIndexOfIsActive = 8;
      final int _cursorIndexOfUpdatedAt = 9;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only keys already in the map receive a CategoryEntity; any other rows are skipped.
        if (_map.containsKey(_tmpKey)) {
          final CategoryEntity _item_1;
          final long _tmpCateId;
          _tmpCateId = _cursor.getLong(_cursorIndexOfCateId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpImageThumb;
          if (_cursor.isNull(_cursorIndexOfImageThumb)) {
            _tmpImageThumb = null;
          } else {
            _tmpImageThumb = _cursor.getString(_cursorIndexOfImageThumb);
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
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final boolean _tmpIsActive;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsActive);
          // is_active is read with the same non-zero test, so any non-zero value is true.
          _tmpIsActive = _tmp != 0;
          final Long _tmpUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          _item_1 = new CategoryEntity(_tmpCateId,_tmpName,_tmpDescription,_tmpImageUrl,_tmpImageThumb,_tmpWeight,_tmpVersion,_tmpType,_tmpIsActive,_tmpUpdatedAt);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * This is the same in-place fill for wallpapers, keyed by wallpaper_id. Rows with unknown keys
   * are skipped, and keys with no row keep their prior value.
   */
  private void __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(
      final LongSparseArray<WallpaperEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Oversized key sets go through fetchInChunks with dispatcher value 1.
    if (_map.size() > androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      AppContextHolder.fetchInChunks(_map, false, new DaoCallDispatcher(ThemeDao_Impl.this, 1));
      return;
    }
    final StringBuilder _stringBuilder = AdUtils.newStringBuilder("SELECT `wallpaper_id`,`name`,`image_url`,`image_thumb`,`type`,`entity_type`,`category_id`,`price`,`weight`,`version`,`is_new`,`downloaded`,`active`,`last_active_time`,`updated_at`,`is_reward`,`unlock` FROM `wallpapers` WHERE `wallpaper_id` IN (");
    final int _inputSize = _map.size();
    c_2.c(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = d_2.a(_argCount, _sql);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = e0_2.H(__db, _stmt, false);
    try {
      final int _itemKeyIndex = DrawableUtils.getColumnIndex(_cursor, "wallpaper_id");
      // If the wallpaper_id column is missing, the map is left as it was passed in.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions match the wallpaper SELECT list column by column. A reorder there must be
      // mirrored here.
      final int _cursorIndexOfWallpaperId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfImageUrl = 2;
      final int _cursorIndexOfImageThumb = 3;
      final int _cursorIndexOfType = 4;
      final int _cursorIndexOfEntityType = 5;
      final int _cursorIndexOfCategoryId = 6;
      final int _cursorIndexOfPrice = 7;
      final int _cursorIndexOfWeight = 8;
      final int _cursorIndexOfVersion = 9;
      final int _cursorIndexOfIsNew = 10;
      final int _cursorIndexOfDownloaded = 11;
      final int _cursorIndexOfActive = 12;
      final int _cursorIndexOfLastActiveTime = 13;
      final int _cursorIndexOfUpdatedAt = 14;
      final int _cursorIndexOfIsReward = 15;
      final int _cursorIndexOfUnlock = 16;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final WallpaperEntity _item_1;
          final long _tmpWallpaperId;
          _tmpWallpaperId = _cursor.getLong(_cursorIndexOfWallpaperId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpImageThumb;
          if (_cursor.isNull(_cursorIndexOfImageThumb)) {
            _tmpImageThumb = null;
          } else {
            _tmpImageThumb = _cursor.getString(_cursorIndexOfImageThumb);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpEntityType;
          // As with bubbles, entity_type is read with no null check.
          _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
          final Long _tmpCategoryId;
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
          }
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
          _item_1 = new WallpaperEntity(_tmpWallpaperId,_tmpName,_tmpImageUrl,_tmpImageThumb,_tmpType,_tmpEntityType,_tmpCategoryId,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Static bridge to the lambda that fetches the bubble relation.
  public static Unit runFetchBubbles(ThemeDao_Impl impl, LongSparseArray map) {
    return impl._lambda$__fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity$2(map);
  }
}
