package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.collection.LongSparseArray;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import com.android.messenger.color.core.database.messages.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.messenger.color.core.database.messages.MessageConverters;
import com.android.messenger.color.core.database.messages.entities.BubbleEntity;
import com.android.messenger.color.core.database.messages.entities.CategoryEntity;
import com.android.messenger.color.core.database.messages.entities.ThemeDetail;
import com.android.messenger.color.core.database.messages.entities.ThemeEntity;
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ThemeDao_Impl implements ThemeDao {

  /**
   * A single converter instance is used by both entity binders and by the relation readers in this
   * DAO.
   *
   * One converter instance is shared by both queries. It turns the stored image thumbnail text
   * into a List<String>.
   *
   * Turns the image_thumb and image_thumb_v2 text columns into List<String>. One instance serves
   * every query of this DAO.
   *
   * One converter instance is shared by every query. It turns the stored image_thumb and
   * image_thumb_v2 text into lists.
   *
   * One converter instance shared by both queries to turn stored thumb strings into lists.
   *
   * One converter instance serves every row this DAO maps. It turns the stored thumbnail strings
   * into lists.
   *
   * One converter per DAO instance, used by both queries to turn the image_thumb and
   * image_thumb_v2 text columns into string lists.
   *
   * One converter instance serves every query in this DAO. It turns the stored image_thumb and
   * image_thumb_v2 text into lists.
   *
   * One converter per DAO, used to turn the stored image_thumb strings into lists.
   *
   * Turns the stored image_thumb and image_thumb_v2 strings into lists when theme rows are read.
   */
  // One converter instance turns the image_thumb and image_thumb_v2 strings into lists for every
  // query.
  // A single converter instance is used for both list-valued image columns.
  private final MessageConverters __messageConverters = new MessageConverters();

  /**
   * All queries and transactions in this DAO run against this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ThemeEntity> __insertionAdapterOfThemeEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfThemeEntity;

  private final EntityDeletionOrUpdateAdapter<ThemeEntity> __updateAdapterOfThemeEntity;

  /**
   * Shared statements are reused across calls. Each acquire() in this class is paired with a
   * release() in an outer finally, so the statement is handed back even when the transaction
   * throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloaded;

  private final SharedSQLiteStatement __preparedStmtOfUpdateActiveTheme;

  // One prepared statement is shared across calls. Every acquire must be paired with a release.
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
      RelationUtil.recursiveFetchLongSparseArray(_map, false, new DaoCallDispatcher(ThemeDao_Impl.this, 2));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `bubble_id`,`name`,`bubble_thumb`,`bubble_me`,`bubble_you`,`padding_me`,`padding_you`,`entity_type`,`category_id`,`price`,`weight`,`version`,`is_new`,`downloaded`,`active`,`last_active_time`,`updated_at`,`is_reward`,`unlock` FROM `bubbles` WHERE `bubble_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query takes exactly one bound argument per key, so the IN list must end up with the same
    // count of placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound from index 1 in the array's key order, one per placeholder.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "bubble_id");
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
      RelationUtil.recursiveFetchLongSparseArray(_map, false, new DaoCallDispatcher(ThemeDao_Impl.this, 0));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `cate_id`,`name`,`description`,`image_url`,`image_thumb`,`weight`,`version`,`type`,`is_active`,`updated_at` FROM `categories` WHERE `cate_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cate_id");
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
      RelationUtil.recursiveFetchLongSparseArray(_map, false, new DaoCallDispatcher(ThemeDao_Impl.this, 1));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `wallpaper_id`,`name`,`image_url`,`image_thumb`,`type`,`entity_type`,`category_id`,`price`,`weight`,`version`,`is_new`,`downloaded`,`active`,`last_active_time`,`updated_at`,`is_reward`,`unlock` FROM `wallpapers` WHERE `wallpaper_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "wallpaper_id");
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

  /*
   * Every write runs in its own transaction, and reads map columns by name into ThemeEntity or
   * ThemeDetail.
   */

  @Override
  public void activeBubble(final long bubbleId) {
    // Fails fast if this blocking method is called from inside a suspending transaction. Work done
    // there on another thread would not be part of that transaction.
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused between calls. It must go back through release in the
    // finally, even when the update throws, or the next caller will compile a new one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfActiveBubble.acquire();
    // SQLite bind indexes start at 1.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bubbleId);
    try {
      // The update only commits if setTransactionSuccessful runs. If executeUpdateDelete throws,
      // endTransaction rolls it back.
      __db.beginTransaction();
      try {
        // The affected row count is discarded, so a bubbleId that matches nothing passes silently.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfActiveBubble.release(_stmt);
    }
  }

  @Override
  public void activeWallpaper(final long wallpaperId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfActiveWallpaper.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, wallpaperId);
    try {
      __db.beginTransaction();
      try {
        // The affected row count is discarded, so a wallpaperId that matches nothing passes
        // silently.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfActiveWallpaper.release(_stmt);
    }
  }

  @Override
  public Object deActiveTheme(final long themeId, final Continuation<? super Integer> $completion) {
    // true runs the work on Room's transaction context, so it is not interleaved with other writes
    // on this database.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeActiveTheme.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, themeId);
        try {
          __db.beginTransaction();
          try {
            // The count of rows changed, which is 0 when themeId matches nothing.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeActiveTheme.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final ThemeEntity item, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The count the adapter reports for this item, which is 0 when no row has its key.
          final int _result = __deletionAdapterOfThemeEntity.handle(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final List<ThemeEntity> items,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // All items are deleted in one transaction, so if one delete throws, the earlier ones
          // are rolled back too. An empty list deletes nothing.
          final int _result = __deletionAdapterOfThemeEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<ThemeEntity>> $completion) {
    // Heaviest themes come first. Among equal weights the most recently updated comes first, and
    // NULL weights and NULL updated_at values sort last under DESC. For example, weights 5, NULL,
    // 5 with updated_at 10, 1, 20 return the row with 20, then 10, then NULL.
    final String _sql = "SELECT * FROM themes ORDER BY weight DESC, updated_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine cancel this query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the read runs without a transaction, as a single statement.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ThemeEntity>>() {
      @Override
      public List<ThemeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name, not position, so reordering the table's columns is
          // harmless. A renamed or dropped column throws here instead of mapping wrong data.
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
          final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
          final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
          final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
          final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
          final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
          final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // Sized to the row count so the list does not regrow while filling.
          final List<ThemeEntity> _result = new ArrayList<ThemeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ThemeEntity _item;
            final long _tmpThemeId;
            // theme_id is read as a primitive with no NULL check, so every row is treated as
            // having one.
            _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
            final String _tmpName;
            // Nullable columns are tested with isNull before reading. getLong, getInt and getFloat
            // return 0 for NULL, which would be indistinguishable from a stored 0.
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
            // The converter receives null when image_thumb is NULL. What list, if any, comes back
            // for null is decided by MessageConverters.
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
            // entity_type is read without a NULL check; a NULL here reaches ThemeEntity as null.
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
            // Booleans are stored as integers, and any nonzero value reads as true. For example, 1
            // or 2 give true and 0 gives false. A NULL reads as 0 and so as false.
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
              // rate is read through getFloat, so a stored REAL is narrowed to float precision.
              _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // Arguments are positional. Their order must match ThemeEntity's constructor, or
            // values of the same type will silently land in the wrong fields.
            _item = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen in finally, so both are
          // returned even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllThemesDetails(final Continuation<? super List<ThemeDetail>> $completion) {
    // Unlike getAll there is no updated_at tiebreak here, so themes with equal weight come back in
    // no guaranteed order. In SQLite, NULL sorts below every value, so NULL weights come last
    // under DESC.
    final String _sql = "SELECT * FROM themes ORDER BY weight DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs inside a transaction so the theme rows and the related-row lookups that follow read one
    // consistent state of the database. A write can't slip in between the two passes.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            // Each map is keyed by a foreign id and first filled with null values, one entry per
            // distinct id. Duplicate ids collapse to one key, so three themes sharing wallpaper 7
            // give a single key 7 and one lookup.
            final LongSparseArray<WallpaperEntity> _collectionWallpaper = new LongSparseArray<WallpaperEntity>();
            final LongSparseArray<CategoryEntity> _collectionCategory = new LongSparseArray<CategoryEntity>();
            final LongSparseArray<BubbleEntity> _collectionBubble = new LongSparseArray<BubbleEntity>();
            final LongSparseArray<WallpaperEntity> _collectionBackground = new LongSparseArray<WallpaperEntity>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              // A NULL foreign key is never added to the map. A theme with no wallpaper gets a
              // null wallpaper without any lookup.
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
            // Rewinds to before the first row so the second pass's moveToNext starts again at row
            // 0. Without this the cursor stays past the last row after the key pass, and the
            // result list comes back empty.
            _cursor.moveToPosition(-1);
            // The related rows must be loaded into the maps here, after every key is collected and
            // before the second pass reads from them. The second pass only reads the maps, so any
            // id these calls leave unfilled comes out as a null relation.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            // Background ids go through the same wallpaper fetch as wallpaper_id, but into their
            // own map. A theme can have one wallpaper and a different background, and each
            // resolves separately.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
            // Sized to the row count; every theme row yields exactly one ThemeDetail, whether or
            // not its relations resolve.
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
                // get with a null default also returns null when the id was collected but no
                // entity was stored for it. A non-null wallpaper_id can therefore still give a
                // null wallpaper in the ThemeDetail.
                _tmpWallpaper = _collectionWallpaper.get(_tmpKey_4, null);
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
                _tmpCategory = _collectionCategory.get(_tmpKey_5, null);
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
                _tmpBubble = _collectionBubble.get(_tmpKey_6, null);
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
                _tmpBackground = _collectionBackground.get(_tmpKey_7, null);
              } else {
                _tmpBackground = null;
              }
              // Positional arguments: theme, wallpaper, category, bubble, background. Swapping the
              // two WallpaperEntity values would not fail to compile.
              _item = new ThemeDetail(_tmpTheme,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
              _result.add(_item);
            }
            // This method only reads, so marking the transaction successful changes no data. If
            // mapping throws before this point, the transaction just ends without it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the pooled query released before the outer finally ends the
            // transaction. This holds on both the normal and the exception path.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list because the only converter used is created in this class's own field
  // initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /*
   * Room-backed implementation of ThemeDao. Both queries load a ThemeEntity row and then attach its
   * wallpaper, category, bubble and background entities. They do this with one batched lookup per
   * related table, not one lookup per row. Column positions are resolved by name, so the order of
   * columns in "SELECT *" does not matter.
   */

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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
                final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(cursor, "theme_id");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(cursor, "image_thumb");
                final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(cursor, "image_thumb_v2");
                final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(cursor, "wallpaper_id");
                final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
                final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(cursor, "bubble_id");
                final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(cursor, "entity_type");
                final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
                final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "downloaded");
                final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(cursor, "active");
                final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(cursor, "last_active_time");
                final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(cursor, "is_reward");
                final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(cursor, "unlock");
                final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(cursor, "text_conversation_color");
                final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(cursor, "text_content_color");
                final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(cursor, "background_id");
                final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(cursor, "rate");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                // Keys go into maps, so repeated ids collapse into one entry. For example, three
                // themes on the page that share wallpaper_id 7 produce a single key 7, and
                // wallpaper 7 is fetched once. Backgrounds get their own map even though they are
                // wallpapers too. This keeps the two relations separate when a theme uses
                // different ids for each.
                final LongSparseArray _collectionWallpapers = new LongSparseArray();
                final LongSparseArray _collectionCategories = new LongSparseArray();
                final LongSparseArray _collectionBubbles = new LongSparseArray();
                final LongSparseArray _collectionBackgrounds = new LongSparseArray();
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, themeId);
        // A fresh signal is created for each call, so each lookup has its own signal.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ThemeDetail>() {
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
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
                        final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
                        final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
                        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                        final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
                        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                        final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
                        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                        final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
                        final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
                        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                        final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
                        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                        final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
                        final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
                        final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
                        final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
                        final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
                        final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final LongSparseArray _collectionWallpapers = new LongSparseArray();
                        final LongSparseArray _collectionCategories = new LongSparseArray();
                        final LongSparseArray _collectionBubbles = new LongSparseArray();
                        final LongSparseArray _collectionBackgrounds = new LongSparseArray();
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

  // The paged theme queries of ThemeDao_Impl. Members used here that are declared in other parts
  // of this class:
  // private void __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(LongSparseMap map)
  // private void __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(LongSparseMap map)
  // private void __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(LongSparseMap map)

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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholders are numbered from 1 in order of appearance: 1 is LIMIT, 2 is OFFSET. With limit
    // 20 and offset 40 the page is rows 41 to 60 of the order above. SQLite treats a negative
    // limit as no limit, and an offset past the last row yields an empty list.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        // The page query and the four relationship fetches run inside one transaction, so all of
        // them read the same database state and a write cannot land between the page read and the
        // related-row reads.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are looked up by name once, before any row is read, so the loops do
            // not depend on the column order that SELECT * yields.
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final LongSparseArray<WallpaperEntity> _collectionWallpaper = new LongSparseArray<WallpaperEntity>();
            final LongSparseArray<CategoryEntity> _collectionCategory = new LongSparseArray<CategoryEntity>();
            final LongSparseArray<BubbleEntity> _collectionBubble = new LongSparseArray<BubbleEntity>();
            final LongSparseArray<WallpaperEntity> _collectionBackground = new LongSparseArray<WallpaperEntity>();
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Here category_id is the first placeholder in the SQL, so the bind order is categoryId,
    // limit, offset, which differs from this method's parameter order.
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final LongSparseArray<WallpaperEntity> _collectionWallpaper = new LongSparseArray<WallpaperEntity>();
            // Every row returned here has the same category_id, so this map holds at most one key
            // and the category fetch below resolves a single category.
            final LongSparseArray<CategoryEntity> _collectionCategory = new LongSparseArray<CategoryEntity>();
            final LongSparseArray<BubbleEntity> _collectionBubble = new LongSparseArray<BubbleEntity>();
            final LongSparseArray<WallpaperEntity> _collectionBackground = new LongSparseArray<WallpaperEntity>();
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

  /*
   * Reads rows of the themes table into ThemeDetail objects. Each object pairs a ThemeEntity with
   * its wallpaper, category, bubble and background rows. Any of those four is null when its id
   * column is NULL or no matching row was loaded.
   */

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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind indexes are 1-based and follow placeholder order. Swapping these two would treat skip
    // as the page size.
    _statement.bindLong(1, limit);
    _statement.bindLong(2, skip);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        // The themes query and the four related fetches run inside one transaction, so every
        // lookup reads the same state of the database. setTransactionSuccessful is reached only
        // after all rows are built. If any step throws, endTransaction runs without it.
        __db.beginTransaction();
        final ArrayList<ThemeDetail> _result;
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Columns are found by name, so the order of columns in SELECT * does not matter. If
            // the table lacks any of these columns, getIndexOrThrow fails before any row is read.
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            // These maps are keyed by row id. Putting the same id twice keeps one entry, so themes
            // that share a wallpaper need it loaded only once. Wallpapers and backgrounds have
            // separate maps so each theme is looked up in the map for its own column.
            final LongSparseArray _collectionWallpapers = new LongSparseArray();
            final LongSparseArray _collectionCategories = new LongSparseArray();
            final LongSparseArray _collectionBubbles = new LongSparseArray();
            final LongSparseArray _collectionBackgrounds = new LongSparseArray();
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
  public Flow getListThemesDetailsByType(String type) {
    final TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM themes WHERE entity_type = ? ORDER BY updated_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, type);
    // The table list names every table this query reads: themes, plus the three tables its related
    // rows come from.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"wallpapers", "categories", "bubbles", "themes"},
        new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        // One transaction covers the themes query and the related fetches, so each run sees one
        // consistent state. If anything throws, endTransaction runs without
        // setTransactionSuccessful.
        __db.beginTransaction();
        final ArrayList<ThemeDetail> _result;
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Looked up by name, so the column order of SELECT * is irrelevant. A missing column
            // makes getIndexOrThrow fail before any row is read.
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            // One map per relation, keyed by row id. Duplicate ids collapse into one entry, so a
            // wallpaper shared by many themes is fetched once.
            final LongSparseArray _collectionWallpapers = new LongSparseArray();
            final LongSparseArray _collectionCategories = new LongSparseArray();
            final LongSparseArray _collectionBubbles = new LongSparseArray();
            final LongSparseArray _collectionBackgrounds = new LongSparseArray();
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

  /*
   * Room DAO for the themes table. The list queries join each theme to its wallpaper, category,
   * bubble and background rows in a batched second step rather than through SQL joins.
   */

  /**
   * Returns downloaded themes of one entity type, newest updated_at first, each paired with its
   * related rows. The statement and its binding are prepared once and reused on every run of the
   * callable below.
   */
  @Override
  public Flow getListThemesDetailsDownloaded(final String
      entityType) {
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    // Only rows with downloaded stored as exactly 1 match. Any other nonzero value would still
    // read back as true in the row mapping, but it never reaches it.
    final String _sql = "SELECT * FROM themes WHERE downloaded = 1 AND entity_type = ?  ORDER BY updated_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1, matching the single "?" in the SQL. entityType is bound as text, so
    // it must match the stored entity_type exactly.
    _statement.bindString(_argIndex, entityType);
    // The table array names themes plus the three tables the related rows come from. A new
    // relation read in the callable needs its table added here too.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"wallpapers","categories","bubbles","themes"}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        // The main query and the four relation fetches run in one transaction so they read the
        // same data. Without it, a related row could change or vanish between the two reads.
        __db.beginTransaction();
        try {
          // This cursor is read twice, once to collect ids and once to build results, so it must
          // allow rewinding.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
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
  public Flow getListThemesDetailsUsed() {
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    // This selects themes used before (last_active_time set) or active now. In SQLite, NULL sorts
    // below every value, so under DESC an active theme with no last_active_time comes after all
    // timed ones. Example: times 300 and 100 plus one active row with NULL give the order 300,
    // 100, then NULL.
    final String _sql = "SELECT * FROM themes WHERE (last_active_time IS NOT NULL) OR (active = 1) ORDER BY last_active_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is the same two-pass load as the downloaded query: the table array, the transaction,
    // the rewind and the per-relation maps all follow the same rules.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"wallpapers","categories","bubbles","themes"}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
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
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    // This counts themes per category_id and keeps the largest count. Rows with a null category_id
    // form one group of their own, so they can be the maximum. Example: categories holding 3, 5
    // and 2 themes, plus 4 uncategorised, give 5.
    final String _sql = "SELECT COUNT(*) AS maxThemeCount FROM themes GROUP BY category_id ORDER BY COUNT(*) DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // A one-shot suspend query, run outside a transaction. The cancellation signal lets it stop if
    // the caller's coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // This cursor is read forward once, so it is requested without the rewind flag used by the
        // list queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  /*
   * Room-style DAO that loads the active theme with its wallpaper, category, bubble and background.
   * Both queries map only the first matched row; an empty result gives null.
   */

  /**
   * Builds a ThemeDetail for the first theme with active = 1. Related entities are resolved by id,
   * and a missing or NULL id leaves that relation null.
   */
  @Override
  public Flow getThemeActive() {
    // Nothing stops several rows having active = 1. Only the first row the cursor returns is
    // mapped, and that order is not fixed because the SQL has no ORDER BY.
    final String _sql = "SELECT * FROM themes WHERE active = 1";
    // The SQL has no placeholders, so nothing is bound to this statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array lists every table the callable reads: themes for the main query, plus wallpapers,
    // categories and bubbles for the relations.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"wallpapers","categories","bubbles","themes"}, new Callable<ThemeDetail>() {
      @Override
      public ThemeDetail call() throws java.lang.Exception {
        // The theme rows and the four relation fetches are read in one transaction, so the related
        // rows match the ids read from the theme rows.
        __db.beginTransaction();
        try {
          // The cursor is closed in the inner finally, so it is always closed before the
          // transaction ends.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column indexes are looked up once, before any row is read, rather than once per row.
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            // Each map collects the distinct related ids as keys with null values. The fetches
            // below fill in the entities, and the lookups after them read the results back.
            final LongSparseArray _collectionWallpaper = new LongSparseArray();
            final LongSparseArray _collectionCategory = new LongSparseArray();
            final LongSparseArray _collectionBubble = new LongSparseArray();
            // Background ids also point at wallpapers, but they get their own map so each role's
            // ids stay apart.
            final LongSparseArray _collectionBackground = new LongSparseArray();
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A new signal is created for each call, so cancelling one request does not touch another.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // No table list is passed here, unlike getThemeActive; this is a single read.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ThemeDetail>() {
      @Override
      public ThemeDetail call() throws java.lang.Exception {
        // The theme rows and the relation fetches share one transaction, as in getThemeActive.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            // Distinct related ids are collected here; the fetches below fill in the entities.
            final LongSparseArray _collectionWallpaper = new LongSparseArray();
            final LongSparseArray _collectionCategory = new LongSparseArray();
            final LongSparseArray _collectionBubble = new LongSparseArray();
            final LongSparseArray _collectionBackground = new LongSparseArray();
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

  /*
   * Room-backed implementation of `ThemeDao`. It provides paged theme reads, each joined in memory
   * with its wallpaper, category, bubble and background wallpaper, plus single and bulk inserts.
   */

  @Override
  public PagingSource<Integer, ThemeDetail> getThemesPagingNew() {
    // The three sort keys give paging a fixed row order, so limit and offset slices don't overlap
    // or skip rows between loads. SQLite puts NULLs last under DESC, so themes with a NULL weight
    // come after every weighted theme. Only rows storing exactly 1 in `is_new` match, even though
    // the row mapping below treats any non-zero value as true.
    final String _sql = " SELECT * FROM themes WHERE entity_type = 'FIX' AND is_new = 1 ORDER BY weight DESC, theme_id DESC, updated_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The four table names tie this source to those tables. A change to wallpapers, categories or
    // bubbles, not only themes, invalidates the loaded pages. Any new related table read in
    // `convertRows` has to be listed here too.
    return new LimitOffsetPagingSource<ThemeDetail>(_statement, __db, "wallpapers", "categories", "bubbles", "themes") {
      @Override
      public List<ThemeDetail> convertRows(Cursor cursor) {
        // Column positions are looked up once per page, before either pass, and reused for every
        // row.
        final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(cursor, "theme_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(cursor, "image_thumb");
        final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(cursor, "image_thumb_v2");
        final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(cursor, "wallpaper_id");
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
        final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(cursor, "bubble_id");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
        final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(cursor, "entity_type");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
        final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
        final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "downloaded");
        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(cursor, "active");
        final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(cursor, "last_active_time");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
        final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(cursor, "is_reward");
        final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(cursor, "unlock");
        final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(cursor, "text_conversation_color");
        final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(cursor, "text_content_color");
        final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(cursor, "background_id");
        final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(cursor, "rate");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        // Each relation gets its own collection, even the two that both point at wallpapers. Each
        // row can then resolve each column from the collection filled from that same column.
        final LongSparseArray _collectionWallpaper = new LongSparseArray();
        final LongSparseArray _collectionCategory = new LongSparseArray();
        final LongSparseArray _collectionBubble = new LongSparseArray();
        final LongSparseArray _collectionBackgroundWallpaper = new LongSparseArray();
        // First pass: collect the related ids so the related rows can be loaded in bulk.
        while (cursor.moveToNext()) {
          final Long _tmpKey;
          if (cursor.isNull(_cursorIndexOfWallpaperId)) {
            _tmpKey = null;
          } else {
            _tmpKey = cursor.getLong(_cursorIndexOfWallpaperId);
          }
          if (_tmpKey != null) {
            _collectionWallpaper.put(_tmpKey, null);
          }
          final Long _tmpKey_1;
          if (cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = cursor.getLong(_cursorIndexOfCategoryId);
          }
          if (_tmpKey_1 != null) {
            _collectionCategory.put(_tmpKey_1, null);
          }
          final Long _tmpKey_2;
          if (cursor.isNull(_cursorIndexOfBubbleId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = cursor.getLong(_cursorIndexOfBubbleId);
          }
          if (_tmpKey_2 != null) {
            _collectionBubble.put(_tmpKey_2, null);
          }
          final Long _tmpKey_3;
          if (cursor.isNull(_cursorIndexOfBackgroundId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = cursor.getLong(_cursorIndexOfBackgroundId);
          }
          if (_tmpKey_3 != null) {
            _collectionBackgroundWallpaper.put(_tmpKey_3, null);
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
            _tmpWallpaperEntity = (WallpaperEntity) _collectionWallpaper.get(_tmpKey_4, null);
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
            _tmpCategoryEntity = (CategoryEntity) _collectionCategory.get(_tmpKey_5, null);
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
            _tmpBubbleEntity = (BubbleEntity) _collectionBubble.get(_tmpKey_6, null);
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
            _tmpBackgroundWallpaperEntity = (WallpaperEntity) _collectionBackgroundWallpaper.get(_tmpKey_7, null);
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite parameter indexes start at 1. This binds `id` to the only `?` in `_sql`.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Listens to the same four tables as the unfiltered query, so edits to related rows also
    // refresh this source.
    return new LimitOffsetPagingSource<ThemeDetail>(_statement, __db, "wallpapers", "categories", "bubbles", "themes") {
      @Override
      public List<ThemeDetail> convertRows(Cursor cursor) {
        final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(cursor, "theme_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(cursor, "image_thumb");
        final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(cursor, "image_thumb_v2");
        final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(cursor, "wallpaper_id");
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
        final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(cursor, "bubble_id");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
        final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(cursor, "entity_type");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
        final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
        final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "downloaded");
        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(cursor, "active");
        final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(cursor, "last_active_time");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
        final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(cursor, "is_reward");
        final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(cursor, "unlock");
        final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(cursor, "text_conversation_color");
        final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(cursor, "text_content_color");
        final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(cursor, "background_id");
        final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(cursor, "rate");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        // One collection per relation, including a separate one for background wallpapers, as in
        // the unfiltered query.
        final LongSparseArray _collectionWallpaper = new LongSparseArray();
        final LongSparseArray _collectionCategory = new LongSparseArray();
        final LongSparseArray _collectionBubble = new LongSparseArray();
        final LongSparseArray _collectionBackgroundWallpaper = new LongSparseArray();
        // First pass: collect the related ids so the related rows can be loaded in bulk.
        while (cursor.moveToNext()) {
          final Long _tmpKey;
          if (cursor.isNull(_cursorIndexOfWallpaperId)) {
            _tmpKey = null;
          } else {
            _tmpKey = cursor.getLong(_cursorIndexOfWallpaperId);
          }
          if (_tmpKey != null) {
            _collectionWallpaper.put(_tmpKey, null);
          }
          final Long _tmpKey_1;
          if (cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = cursor.getLong(_cursorIndexOfCategoryId);
          }
          if (_tmpKey_1 != null) {
            _collectionCategory.put(_tmpKey_1, null);
          }
          final Long _tmpKey_2;
          if (cursor.isNull(_cursorIndexOfBubbleId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = cursor.getLong(_cursorIndexOfBubbleId);
          }
          if (_tmpKey_2 != null) {
            _collectionBubble.put(_tmpKey_2, null);
          }
          final Long _tmpKey_3;
          if (cursor.isNull(_cursorIndexOfBackgroundId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = cursor.getLong(_cursorIndexOfBackgroundId);
          }
          if (_tmpKey_3 != null) {
            _collectionBackgroundWallpaper.put(_tmpKey_3, null);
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
            _tmpWallpaperEntity = (WallpaperEntity) _collectionWallpaper.get(_tmpKey_4, null);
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
            _tmpCategoryEntity = (CategoryEntity) _collectionCategory.get(_tmpKey_5, null);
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
            _tmpBubbleEntity = (BubbleEntity) _collectionBubble.get(_tmpKey_6, null);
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
            _tmpBackgroundWallpaperEntity = (WallpaperEntity) _collectionBackgroundWallpaper.get(_tmpKey_7, null);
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
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // `beginTransaction`, `setTransactionSuccessful` and the `endTransaction` in `finally`
        // must stay in this order. Marking success before the insert would commit a partial write
        // on failure.
        __db.beginTransaction();
        try {
          __insertionAdapterOfThemeEntity.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<ThemeEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All items go through the single transaction opened above, so callers see either the
          // whole list or none of it.
          __insertionAdapterOfThemeEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertTheme(final ThemeEntity theme,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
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

  /*
   * A Room DAO over the themes table. loadAll returns bare theme rows, while loadAllThemesByType
   * returns each theme with its wallpaper, category, bubble and background rows. lastActiveTheme
   * stamps one theme's last active time.
   */

  @Override
  public void lastActiveTheme(final long themeId, final long lastActiveTime) {
    // This is Room's check that this blocking call is not made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastActiveTheme.acquire();
    int _argIndex = 1;
    // Positional bindings: placeholder 1 takes the time and placeholder 2 takes the id, the
    // reverse of the method's parameter order. These indexes must match the placeholders in the
    // statement's SQL.
    _stmt.bindLong(_argIndex, lastActiveTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, themeId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Only reached after the update succeeds. An exception from the update leaves the
        // transaction unmarked, and endTransaction then rolls it back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in finally so the shared statement is returned even when the update or the
      // transaction throws. Otherwise later calls could not reuse it.
      __preparedStmtOfUpdateLastActiveTheme.release(_stmt);
    }
  }

  @Override
  public Flow loadAll() {
    // Highest weight comes first, and updated_at breaks ties. SQLite orders NULL below every
    // value, so under DESC a theme with NULL weight sorts after all weighted ones. For example,
    // weights 5, NULL and 2 come out as 5, 2, NULL.
    final String _sql = "SELECT * FROM themes ORDER BY weight DESC, updated_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"themes"}, new Callable<List<ThemeEntity>>() {
      @Override
      public List<ThemeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
          final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
          final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
          final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
          final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
          final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
          final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // Sized from the row count, so an empty cursor gives an empty list, never null.
          final List<ThemeEntity> _result = new ArrayList<ThemeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ThemeEntity _item;
            final long _tmpThemeId;
            // theme_id is read as a primitive long with no NULL check, unlike the nullable id
            // columns below.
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
            // The image_thumb column holds one string that the converter turns into a list. A NULL
            // column passes null to the converter, and the converter decides the result.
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
            // There is no isNull check here, unlike the other text columns, so entity_type is
            // treated as always present.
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
            // Booleans are stored as integers, and any non-zero value counts as true. For example,
            // 0 gives false, while 1 and 2 both give true.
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
              // rate is read through getFloat, so a stored REAL value is narrowed to float
              // precision.
              _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // The argument order must follow the ThemeEntity constructor exactly. Several
            // neighbouring arguments share a type, such as the three Long ids and the two colour
            // strings, so a swap would still compile.
            _item = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when a column lookup or a converter
          // throws.
          _cursor.close();
        }
      }

      // The bound query is kept for every run of the callable and released only when the callable
      // itself is finalized. Releasing it earlier would break later runs.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow loadAllThemesByType(final String type) {
    // Same ordering as loadAll, restricted to one entity_type. For example, a type with no rows
    // yields an empty list.
    final String _sql = "SELECT * FROM themes WHERE entity_type = ? ORDER BY weight DESC, updated_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // type fills the single placeholder in the WHERE clause. The query was created with one
    // argument slot to match.
    _statement.bindString(_argIndex, type);
    // These are the tables read by the callable: themes plus the three relation tables. Keep this
    // list matching the query and the fetch calls if a relation is added or removed.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"wallpapers",
        "categories","bubbles","themes"}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        // The main query, the four relation fetches and the row building all run in one
        // transaction. The themes and their related rows are therefore read from the same database
        // state.
        __db.beginTransaction();
        try {
          // The cursor is opened inside the transaction, before any relation fetch, so both loops
          // and the fetches share that transaction.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            // There is one map per relation. The background gets its own map even though it reads
            // the same table as the wallpaper, so the two lookups never mix keys.
            final LongSparseArray _collectionWallpaper = new LongSparseArray();
            final LongSparseArray _collectionCategory = new LongSparseArray();
            final LongSparseArray _collectionBubble = new LongSparseArray();
            final LongSparseArray _collectionBackground = new LongSparseArray();
            // Collect the related ids first so each relation is loaded in one batch.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey != null) {
                // The maps serve as id sets at this point. Each key is stored with a null value,
                // so a wallpaper id shared by several themes is kept only once. NULL ids are
                // skipped and never reach the fetch calls.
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
            // Rewinds to before the first row so the second loop reads every row again. Without it
            // the next moveToNext() would return false and the result would be empty even when
            // rows matched.
            _cursor.moveToPosition(-1);
            // The fetches must run after the id loop and before the row loop. The maps hold only
            // keys until then, and the lookups below depend on what these calls store.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            // The background also refers to a wallpaper row.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
            // Sized from the row count, so a type with no themes returns an empty list inside a
            // successful transaction.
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
              // The id is read from the cursor again rather than taken from the entity built
              // above. It must be read from the same row at this cursor position.
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              if (_tmpKey_4 != null) {
                // The value is read back from the map after the fetch calls. If no wallpaper row
                // was stored for this id, the default null is returned, so a theme can carry a
                // non-null wallpaper_id and still get a null wallpaper.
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
                // Lookups here use the background map, not the wallpaper map. This holds even when
                // a background id equals some theme's wallpaper id, because each map was filled
                // from its own set of keys.
                _tmpBackground = (WallpaperEntity) _collectionBackground.get(_tmpKey_7, null);
              } else {
                _tmpBackground = null;
              }
              // Any of the four relations may be null. This happens when the theme's id column is
              // NULL or when no row was stored for that id.
              _item = new ThemeDetail(_tmpTheme,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
              _result.add(_item);
            }
            // Marked successful only after every row has been built. Any exception before this
            // point skips it, and endTransaction then closes the transaction unsuccessfully.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before endTransaction runs, and on both the normal and the
            // exception path.
            _cursor.close();
          }
        } finally {
          // Always ends the transaction, even when a fetch or the row building throws, so the
          // database is never left inside an open transaction.
          __db.endTransaction();
        }
      }

      // Same rule as in loadAll: the bound query with its type argument lives as long as the
      // callable does.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /*
   * Reads themes from the Room database in two ways: all 'FIX' themes with their wallpaper,
   * category, bubble and background entities, or a single theme row by id with no relations.
   */

  @Override
  public Flow loadAllThemesDetails() {
    // Reads the shared query pool; the value itself is not used.
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    // Only rows with entity_type 'FIX' are returned, so the entity_type read below is always 'FIX'
    // in this query.
    final String _sql = " SELECT * FROM themes WHERE entity_type = 'FIX' ORDER BY weight DESC, updated_at DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table names passed here are the four tables this call reads: themes plus the three
    // relation tables.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"wallpapers","categories","bubbles","themes"}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        // The themes query and the four relation fetches all run inside one transaction, so the
        // related rows are read together with the theme rows of the same call. The transaction is
        // marked successful only after the whole list is built, and endTransaction still runs in
        // the outer finally if building throws.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column indexes are resolved by name once, before both loops, and reused for every
            // row. Because the query selects *, the table's column order does not matter here.
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            // One map per relation. Keys are ids from the current result set; values start as null
            // and are read back after the fetch calls below.
            final LongSparseArray _collectionWallpaper = new LongSparseArray();
            final LongSparseArray _collectionCategory = new LongSparseArray();
            final LongSparseArray _collectionBubble = new LongSparseArray();
            final LongSparseArray _collectionBackground = new LongSparseArray();
            // First pass collects every non-null relation id as a map key with a null placeholder
            // before any entity is built. That way the four fetch calls below run once per
            // relation, not once per row.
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
            // Rewinds to before the first row so the second loop's moveToNext starts at row one
            // again. Without it the second pass would see no rows and the method would return an
            // empty list.
            _cursor.moveToPosition(-1);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            // Background ids go through the same wallpapers fetch as wallpaper ids, so a
            // background comes back as a WallpaperEntity. Its map is kept apart from
            // _collectionWallpaper so the two relations never share entries.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
            // Initial capacity equals the row count. Rows are appended in cursor order, so the
            // list keeps the ORDER BY: highest weight first, with ties broken by the newest
            // updated_at.
            final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ThemeDetail _item;
              final ThemeEntity _tmpTheme;
              final long _tmpThemeId;
              // theme_id is read with getLong and no isNull check, unlike the nullable columns
              // that follow.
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
              // The raw text goes to the converter with no null check, so a NULL image_thumb
              // reaches stringToListString as null; the same holds for image_thumb_v2.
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
              _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
              // Nullable numeric columns keep NULL as null rather than turning it into 0; this
              // holds for price, weight, version, the timestamps and rate.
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
              // Any non-zero integer reads as true: 0 gives false, while both 1 and 2 give true.
              // The same rule applies to downloaded, active, is_reward and unlock.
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
              // Arguments are positional and follow the order of the index lookups above, so
              // adding a column means changing both places in step.
              _tmpTheme = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
              final WallpaperEntity _tmpWallpaper;
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              // A null wallpaper_id gives a null wallpaper without touching the map. A non-null id
              // whose entry is still null after the fetch also gives null, so callers must handle
              // a missing wallpaper either way; the same holds for category, bubble and background
              // below.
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
              // Each ThemeDetail pairs the theme with up to four related entities, and any of them
              // may be null.
              _item = new ThemeDetail(_tmpTheme,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // This inner finally closes the cursor before the outer finally ends the transaction.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // The statement is released only here, not at the end of call(), so every run of call()
        // reuses the same prepared statement.
        _statement.release();
      }
    });
  }

  @Override
  public Flow loadItem(final int themeId) {
    // Reads the shared query pool; the value itself is not used.
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    // One placeholder, bound below at index 1 because SQLite parameter indexes start at 1.
    final String _sql = "SELECT * FROM themes WHERE theme_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int themeId widens to long for binding, so 42 binds as 42L. It is bound once here, not
    // inside call(), so every run of call() queries the same id.
    _statement.bindLong(_argIndex, themeId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"themes"}, new Callable<ThemeEntity>() {
      @Override
      public ThemeEntity call() throws Exception {
        // No transaction here, because this query reads only the themes table and loads no
        // relations.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
          final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
          final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
          final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
          final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
          final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
          final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
          final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final ThemeEntity _result;
          // Only the first row is read and any further rows are ignored. An empty result returns
          // null instead of throwing.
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
            _result = new ThemeEntity(_tmpThemeId,_tmpName,_tmpImageThumb,_tmpImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /*
   * Room DAO implementation that reads themes together with their related wallpaper, category,
   * bubble and background rows. Each query first gathers the foreign keys of all matching rows and
   * hands them to the fetch methods. It then builds one ThemeDetail per theme row from the filled
   * maps.
   */

    /**
     * Loads one theme by id together with its related rows. The result is null when no theme has
     * that id.
     */
    @Override
    public Flow loadItemThemeDetail(long id) {
        final String _sql = "SELECT * FROM themes WHERE theme_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite parameters are 1-based, so the single ? is index 1.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The table list names every table the result reads from: themes, plus the three tables
        // the related entities come from. A new relation needs its table added here.
        return CoroutinesRoom.createFlow(__db, true, new String[] {"wallpapers", "categories",
                "bubbles", "themes"}, new Callable<ThemeDetail>() {
            @Override
            public ThemeDetail call() throws Exception {
                // The theme query and the four relation fetches run in one transaction. The
                // related rows therefore come from the same database state as the theme rows they
                // are attached to.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        // Indexes are looked up by name once, before any row is read, so the
                        // column order of SELECT * does not matter. The names must match the
                        // columns of the themes table.
                        final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
                        final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
                        final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
                        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                        final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
                        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                        final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
                        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                        final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
                        final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
                        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                        final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
                        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                        final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
                        final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
                        final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
                        final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
                        final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
                        final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        // There is one map per relation. The fetches below fill these maps, and
                        // the reading pass looks related rows up in them by key.
                        final LongSparseArray _collectionWallpaper = new LongSparseArray();
                        final LongSparseArray _collectionCategory = new LongSparseArray();
                        final LongSparseArray _collectionBubble = new LongSparseArray();
                        // Background keys get their own map even though they also point into
                        // wallpapers.
                        final LongSparseArray _collectionBackground = new LongSparseArray();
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
    public Flow loadLimitThemesDetails(int limit) {
        // Only rows with entity_type 'FIX' are returned. They are sorted by weight, then theme_id,
        // then updated_at, all descending. SQLite orders NULL below every value, so themes with no
        // weight come last. Example: weights 5, 5 and 3 on ids 7, 9 and 2 give the order 9, 7, 2.
        final String _sql = " SELECT * FROM themes WHERE entity_type = 'FIX' ORDER BY weight DESC, theme_id DESC, updated_at DESC LIMIT ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // limit is widened to long for binding. SQLite treats a negative LIMIT as no upper bound.
        // LIMIT 0 returns no rows, which gives an empty list here.
        _statement.bindLong(_argIndex, limit);
        // The list covers themes and the three related tables, because every item embeds rows from
        // all of them.
        return CoroutinesRoom.createFlow(__db, true, new String[] {"wallpapers", "categories",
                "bubbles", "themes"}, new Callable<List<ThemeDetail>>() {
            @Override
            public List<ThemeDetail> call() throws Exception {
                // The query and the relation fetches share one transaction, so the related rows
                // match the theme rows read here.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        // Column indexes are resolved once by name and reused for every row in
                        // both passes.
                        final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
                        final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
                        final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
                        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                        final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
                        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                        final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
                        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                        final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
                        final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
                        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                        final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
                        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                        final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
                        final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
                        final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
                        final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
                        final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
                        final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final LongSparseArray _collectionWallpaper = new LongSparseArray();
                        final LongSparseArray _collectionCategory = new LongSparseArray();
                        final LongSparseArray _collectionBubble = new LongSparseArray();
                        final LongSparseArray _collectionBackground = new LongSparseArray();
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

  /*
   * Room DAO for the themes table. Each query runs inside a transaction and makes two passes over
   * one cursor. The first pass gathers wallpaper, category, bubble and background ids. The second
   * builds a ThemeEntity per row and attaches its related entities.
   */

  /**
   * Builds the paged query and binds limit and offset here. The rows themselves are read in
   * call().
   */
  @Override
  public Flow loadLimitThemesPaging(final int limit, final int offset) {
    // Weight is the main sort key. theme_id and updated_at break ties so the row order is the same
    // on every page query; without them, rows of equal weight could land on two pages or on none.
    // SQLite treats NULL as the smallest value, so themes with a null weight come last. Example:
    // limit 20 with offset 40 returns rows 41 to 60 of this order.
    final String _sql = " SELECT * FROM themes WHERE entity_type = 'FIX' ORDER BY weight DESC, theme_id DESC, updated_at DESC LIMIT ? OFFSET ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Parameters are 1-based and follow the placeholders in order: index 1 is the LIMIT and index
    // 2 the OFFSET.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // The table list names the four tables call() reads: themes, plus the tables the three
    // relation fetches are named after.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"wallpapers","categories","bubbles","themes"}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column indexes are looked up by name once per run. The row loops therefore do not
            // depend on the column order of SELECT *.
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            // There is one map per relation. Keys are queued with a null value, and the matching
            // fetch below fills them in.
            final LongSparseArray _collectionWallpaper = new LongSparseArray();
            final LongSparseArray _collectionCategory = new LongSparseArray();
            final LongSparseArray _collectionBubble = new LongSparseArray();
            final LongSparseArray _collectionBackground = new LongSparseArray();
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
  public Flow loadRecommendationsTheme(final String entityType) {
    // Returns up to 24 themes of the given entity type, highest weight first. Weight is the only
    // sort key, so the query fixes no order among rows of equal weight.
    final String _sql = "SELECT * FROM themes WHERE entity_type = ? ORDER BY weight DESC LIMIT 24";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, entityType);
    // Uses the same table list, transaction and two-pass read as loadLimitThemesPaging; only the
    // query differs.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"wallpapers","categories","bubbles","themes"}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final LongSparseArray _collectionWallpaper = new LongSparseArray();
            final LongSparseArray _collectionCategory = new LongSparseArray();
            final LongSparseArray _collectionBubble = new LongSparseArray();
            final LongSparseArray _collectionBackground = new LongSparseArray();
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

  /*
   * Reads themes from the themes table and joins each one, in memory, to its wallpaper, category,
   * bubble and background rows, producing a ThemeDetail per theme row.
   */

  /**
   * Loads the themes whose theme_id is in ids as a suspending call. SQL IN matches each theme once
   * even if an id repeats. There is no ORDER BY, so the result order is not tied to the order of
   * ids.
   */
  @Override
  public Object loadThemeByIds(final List<Integer> ids,
      final Continuation<? super List<ThemeDetail>> _continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT * FROM themes WHERE theme_id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per id. For ids [3, 8, 8] the count is 3 and the values are bound at
    // positions 1, 2 and 3. An empty list binds nothing.
    final int _argCount = 0 + _inputSize;
    final TreeMap _queryPool = RoomSQLiteQuery.queryPool;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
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
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        // The theme query and the follow-up reads of related rows run inside one transaction. That
        // way the foreign keys gathered from the cursor and the rows looked up for them come from
        // the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column indices are resolved by name once, before any row is read, so the code does
            // not depend on the column order that SELECT * returns.
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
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
  public Flow loadThemeDetailByCategory(final long categoryId, final String type) {
    // Rows are ordered by weight from highest to lowest. SQLite treats NULL as smaller than any
    // value, so themes with no weight come last.
    final String _sql = "SELECT * FROM themes WHERE category_id = ? AND entity_type = ? ORDER BY weight DESC";
    final int _argCount = 2;
    final TreeMap _queryPool = RoomSQLiteQuery.queryPool;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    // Placeholders are bound in order: position 1 is categoryId and position 2 is type.
    _statement.bindString(_argIndex, type);
    // wallpapers appears once in this list because both the wallpaper and the background relations
    // read from it.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"wallpapers","categories","bubbles","themes"}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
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

  /*
   * Room data access for the themes table. Every method runs its SQL inside a database transaction,
   * and every write commits only after its statement has finished.
   */

  @Override
  public Flow loadThemeDetailByNew(final String entityType) {
    // Reads the shared query pool; the value itself is not used
    final TreeMap queryPool = RoomSQLiteQuery.queryPool;
    // Returns only new themes of the given entity type, highest weight first. SQLite sorts NULL as
    // the smallest value, so themes with a NULL weight come last.
    final String _sql = "SELECT * FROM themes WHERE is_new = 1 AND entity_type = ? ORDER BY weight DESC";
    // The query has a single placeholder, filled with entityType below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, entityType);
    // These table names must cover every table this query reads. That is the themes table plus the
    // three tables filled in by the relationship fetches.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"wallpapers",
        "categories",
        "bubbles",
        "themes"}, new Callable<List<ThemeDetail>>() {
      @Override
      public List<ThemeDetail> call() throws Exception {
        // The theme rows and the related rows are read in one transaction, so both reads see the
        // same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
            final int _cursorIndexOfImageThumbV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb_v2");
            final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_active_time");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfIsReward = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reward");
            final int _cursorIndexOfUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock");
            final int _cursorIndexOfTextConversationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_conversation_color");
            final int _cursorIndexOfTextContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_content_color");
            final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "background_id");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            // One key-to-row lookup per relation. Keys are stored first with null values, and the
            // fetch calls below fill in the rows. Background gets its own lookup even though it
            // also points into wallpapers.
            final LongSparseArray _collectionWallpaper = new LongSparseArray();
            final LongSparseArray _collectionCategory = new LongSparseArray();
            final LongSparseArray _collectionBubble = new LongSparseArray();
            final LongSparseArray _collectionBackground = new LongSparseArray();
            // First pass: collect the keys of the related rows
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              // A theme with a NULL foreign key adds nothing to the lookup. Its related field in
              // ThemeDetail will be null.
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
            // Rewinds the cursor to before the first row so the second pass sees every row again.
            // Without this the second loop would stop at once and return an empty list.
            _cursor.moveToPosition(-1);
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionWallpaper);
            __fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(_collectionCategory);
            __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(_collectionBubble);
            // background_id keys into the wallpapers table, so it reuses the wallpaper fetch with
            // its own lookup.
            __fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(_collectionBackground);
            // Sized to the row count. A query with no matching rows gives an empty list, not null.
            final List<ThemeDetail> _result = new ArrayList<ThemeDetail>(_cursor.getCount());
            // Second pass: build each theme together with its related rows
            while (_cursor.moveToNext()) {
              final ThemeDetail _item_1;
              final ThemeEntity _item;
              final long _tmpThemeId;
              // theme_id and entity_type are read without a NULL check. These columns are expected
              // to always hold a value.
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
              final List<String> _tmpListImageThumb;
              // The raw string, which may be null, goes straight to the converter. Each theme then
              // carries a list built from that one column.
              _tmpListImageThumb = __messageConverters.stringToListString(_tmpImageThumb);
              final String _tmpImageThumbV2;
              if (_cursor.isNull(_cursorIndexOfImageThumbV2)) {
                _tmpImageThumbV2 = null;
              } else {
                _tmpImageThumbV2 = _cursor.getString(_cursorIndexOfImageThumbV2);
              }
              final List<String> _tmpListImageThumbV2;
              _tmpListImageThumbV2 = __messageConverters.stringToListString(_tmpImageThumbV2);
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
              final int _tmp;
              // Booleans are stored as integers, and any non-zero value counts as true.
              _tmp = _cursor.getInt(_cursorIndexOfIsNew);
              _tmpIsNew = _tmp != 0;
              final boolean _tmpIsDownloaded;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDownloaded);
              _tmpIsDownloaded = _tmp_1 != 0;
              final boolean _tmpIsActive;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
              _tmpIsActive = _tmp_2 != 0;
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
              final boolean _tmpIsUnlock;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfUnlock);
              _tmpIsUnlock = _tmp_4 != 0;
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
              // The constructor arguments must follow ThemeEntity's parameter order exactly.
              // Several of them share a type, so a swap would still compile.
              _item = new ThemeEntity(_tmpThemeId,_tmpName,_tmpListImageThumb,_tmpListImageThumbV2,_tmpWallpaperId,_tmpCategoryId,_tmpBubbleId,_tmpColor,_tmpEntityType,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpIsDownloaded,_tmpIsActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpIsUnlock,_tmpTextConversationColor,_tmpTextContentColor,_tmpBackgroundId,_tmpRate,_tmpDescription);
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfWallpaperId);
              }
              final WallpaperEntity _tmpWallpaper;
              if (_tmpKey_4 != null) {
                // The default is null, so a key with no matching wallpaper row leaves the field
                // null and does not fail.
                _tmpWallpaper = (WallpaperEntity) _collectionWallpaper.get(_tmpKey_4, null);
              } else {
                _tmpWallpaper = null;
              }
              final Long _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfCategoryId);
              }
              final CategoryEntity _tmpCategory;
              if (_tmpKey_5 != null) {
                _tmpCategory = (CategoryEntity) _collectionCategory.get(_tmpKey_5, null);
              } else {
                _tmpCategory = null;
              }
              final Long _tmpKey_6;
              if (_cursor.isNull(_cursorIndexOfBubbleId)) {
                _tmpKey_6 = null;
              } else {
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfBubbleId);
              }
              final BubbleEntity _tmpBubble;
              if (_tmpKey_6 != null) {
                _tmpBubble = (BubbleEntity) _collectionBubble.get(_tmpKey_6, null);
              } else {
                _tmpBubble = null;
              }
              final Long _tmpKey_7;
              if (_cursor.isNull(_cursorIndexOfBackgroundId)) {
                _tmpKey_7 = null;
              } else {
                _tmpKey_7 = _cursor.getLong(_cursorIndexOfBackgroundId);
              }
              final WallpaperEntity _tmpBackground;
              if (_tmpKey_7 != null) {
                _tmpBackground = (WallpaperEntity) _collectionBackground.get(_tmpKey_7, null);
              } else {
                _tmpBackground = null;
              }
              // The wallpaper and the background are passed separately, even when they come from
              // the same table.
              _item_1 = new ThemeDetail(_item,_tmpWallpaper,_tmpCategory,_tmpBubble,_tmpBackground);
              _result.add(_item_1);
            }
            // Without this mark, endTransaction() rolls the transaction back. The read itself
            // changes nothing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The bound statement is reused by every call() and is never released inside it, so it is
      // released here instead.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object update(final ThemeEntity item, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the number of rows changed. This is 0 when no row has the entity's key.
          final Integer _result = __updateAdapterOfThemeEntity.handle(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateActiveTheme(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActiveTheme.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The changed-row count is dropped, because this method returns Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateActiveTheme.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAll(final List<ThemeEntity> items,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the total number of rows changed across all items.
          final Integer _result = __updateAdapterOfThemeEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDownloaded(final long themeId, final boolean isDownload,
      final long updatedTime, final Continuation<? super Integer> frame) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloaded.acquire();
        int _argIndex = 1;
        final int _tmp;
        // The flag is stored as 1 or 0, matching how the read path turns a non-zero value into
        // true.
        _tmp = isDownload ? 1 : 0;
        // Binding order is isDownload, then updatedTime, then themeId. The positions must match
        // the placeholders of the shared statement.
        _stmt.bindLong(_argIndex, ((long) _tmp));
        _argIndex = 2;
        _stmt.bindLong(_argIndex, updatedTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, themeId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateDownloaded.release(_stmt);
        }
      }
    }, frame);
  }

  @Override
  public Object updateLastActiveTheme(final long id, final long lastActiveTime,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction opens. Its release sits in
        // the outer finally so it runs whether or not the transaction commits.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastActiveTheme.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, lastActiveTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateLastActiveTheme.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateThemeUnlock(final long themeId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateThemeUnlock.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, themeId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateThemeUnlock.release(_stmt);
        }
      }
    }, $completion);
  }

  // Body of the chunked bubble fetch that runFetchBubbles forwards to.
  private Unit _lambda$__fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity$2(
      final LongSparseArray map) {
    __fetchRelationshipbubblesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesBubbleEntity(map);
    return Unit.INSTANCE;
  }

  /**
   * The fetch callback handed to RelationUtil.recursiveFetchLongSparseArray for key sets above
   * MAX_BIND_PARAMETER_CNT: 0 refetches categories, 1 wallpapers and 2 bubbles for each chunk.
   */
  private static final class DaoCallDispatcher implements Function1<LongSparseArray, Unit> {
    private final ThemeDao_Impl impl;

    private final int id;

    DaoCallDispatcher(final ThemeDao_Impl impl, final int id) {
      this.impl = impl;
      this.id = id;
    }

    @Override
    public Unit invoke(final LongSparseArray map) {
      switch (id) {
        case 0:
          impl.__fetchRelationshipcategoriesAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesCategoryEntity(map);
          return Unit.INSTANCE;
        case 1:
          impl.__fetchRelationshipwallpapersAscomAndroidMessengerColorCoreDatabaseMessagesEntitiesWallpaperEntity(map);
          return Unit.INSTANCE;
        default:
          return runFetchBubbles(impl, map);
      }
    }
  }
}
