/*
 * Stores and reads BubbleEntity rows in the `bubbles` table of a Room database, and exposes every
 * operation as a suspend call or a Flow. Writes go through CoroutinesRoom.execute inside a
 * transaction. They use either the insertion, deletion and update adapters built once in the
 * constructor, or single-purpose shared statements that each call acquires, binds, executes and
 * releases. One-shot reads return a list, or one entity that is null when no row matches, while
 * the Flow readers re-run their query each time Room reports that `bubbles` changed. Every reader
 * maps the same nineteen columns back into the BubbleEntity constructor, turning 0/1 integers into
 * booleans and padding text into integer lists through the shared MessageConverters instance, the
 * reverse of what the adapters bind on write.
 */
package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

import com.android.messenger.color.core.database.messages.MessageConverters;
import com.android.messenger.color.core.database.messages.entities.BubbleEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

/**
 * Implements BubbleDao on top of one RoomDatabase passed to the constructor. All adapters and
 * shared statements are tied to that same database, so an instance must not be used with a
 * different one. The class keeps no row data of its own; the only state across calls is the
 * reusable compiled statements held by the adapters, which Room hands out and takes back around
 * each execution.
 */
public final class BubbleDao_Impl implements BubbleDao {
    /**
     * Database used by every method here, both to run queries and to open, commit or roll back the
     * transactions around each write.
     */
    private final RoomDatabase __db;

    /**
     * Adapter for single and batch inserts. Because its SQL uses INSERT OR REPLACE, inserting an
     * entity whose key already exists replaces the stored row instead of failing.
     */
    private final EntityInsertionAdapter<BubbleEntity> __insertionAdapterOfBubbleEntity;

    /**
     * Single converter instance shared by all adapters and readers. It turns the two padding lists
     * into text on write (listIntToString) and back into lists on read (stringToListInt), so both
     * directions must stay inverse for a round trip to return the same list.
     */
    private final MessageConverters __messageConverters = new MessageConverters();

    /**
     * Delete adapter keyed only on bubble_id; the other fields of the entity passed in play no
     * part in which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<BubbleEntity> __deletionAdapterOfBubbleEntity;

    /**
     * Update adapter that rewrites all nineteen columns of the row whose bubble_id equals the
     * entity's id, using UPDATE OR ABORT.
     */
    private final EntityDeletionOrUpdateAdapter<BubbleEntity> __updateAdapterOfBubbleEntity;

    /**
     * Shared statement behind updateDownloaded; it binds the flag first and the id second, to
     * match its SQL.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateDownloaded;

    /**
     * Shared statement behind updateBubbleUnlock; its SQL writes a literal 1, so only the id is
     * bound.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateBubbleUnlock;

    /**
     * Shared statement behind updateActiveBubble; it writes the active column of every row in the
     * table in one statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateActiveBubble;

    /**
     * Shared statement behind updateLastActiveBubble; the timestamp is bound before the id because
     * the SET placeholder comes before the WHERE placeholder.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLastActiveBubble;

    /**
     * Only sets up SQL text and binding logic; no query runs here. Each adapter's bind method must
     * fill its placeholders in exactly the column order of its createQuery string, since binding
     * is by position, not by name.
     */
    public BubbleDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBubbleEntity = new EntityInsertionAdapter<BubbleEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bubble id of 0 into NULL, so 0 means "no id chosen yet";
                // for an INTEGER PRIMARY KEY column SQLite then assigns a new rowid. Any other id
                // is stored as given, and with OR REPLACE an existing row with that key is deleted
                // and replaced. The nineteen column names here are tied to indices 1 to 19 in bind
                // below.
                return "INSERT OR REPLACE INTO `bubbles` (`bubble_id`,`name`,`bubble_thumb`,`bubble_me`,`bubble_you`,`padding_me`,`padding_you`,`entity_type`,`category_id`,`price`,`weight`,`version`,`is_new`,`downloaded`,`active`,`last_active_time`,`updated_at`,`is_reward`,`unlock`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BubbleEntity entity) {
                // Index 1 feeds the nullif above, so binding 0 here yields a new key instead of a
                // row with key 0.
                statement.bindLong(1, entity.getBubbleId());
                // Each nullable text field binds SQL NULL when absent instead of an empty string,
                // so readers can restore null with isNull.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getBubbleThumb() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getBubbleThumb());
                }
                if (entity.getBubbleMe() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getBubbleMe());
                }
                if (entity.getBubbleYou() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getBubbleYou());
                }
                // The padding list is first turned into text by the converter; if the converter
                // returns null, the column gets NULL instead of text.
                final String _tmp = __messageConverters.listIntToString(entity.getPaddingMe());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
                final String _tmp_1 = __messageConverters.listIntToString(entity.getPaddingYou());
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_1);
                }
                // entity_type is the only text column bound with no null branch, so an entity must
                // always carry a type to be written.
                statement.bindString(8, entity.getEntityType());
                // Nullable numeric fields (category, price, weight, version) bind NULL when
                // missing rather than 0, which keeps "unset" apart from a real zero.
                if (entity.getCategoryId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getCategoryId());
                }
                if (entity.getPrice() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getPrice());
                }
                if (entity.getWeight() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getWeight());
                }
                if (entity.getVersion() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getVersion());
                }
                // Booleans are stored as integers, true as 1 and false as 0; the readers treat any
                // nonzero value as true.
                final int _tmp_2 = entity.isNew() ? 1 : 0;
                statement.bindLong(13, _tmp_2);
                final int _tmp_3 = entity.getDownloaded() ? 1 : 0;
                statement.bindLong(14, _tmp_3);
                final int _tmp_4 = entity.isActive() ? 1 : 0;
                statement.bindLong(15, _tmp_4);
                // The two timestamps are nullable Longs and are written as NULL when absent,
                // matching the isNull checks on read.
                if (entity.getLastActiveTime() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity.getLastActiveTime());
                }
                if (entity.getUpdatedAt() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, entity.getUpdatedAt());
                }
                final int _tmp_5 = entity.isReward() ? 1 : 0;
                statement.bindLong(18, _tmp_5);
                final int _tmp_6 = entity.getUnlock() ? 1 : 0;
                statement.bindLong(19, _tmp_6);
            }
        };
        this.__deletionAdapterOfBubbleEntity = new EntityDeletionOrUpdateAdapter<BubbleEntity>(__db) {
            @Override
            public String createQuery() {
                // Removes at most the one row whose key matches; an entity whose id is not in the
                // table deletes nothing.
                return "DELETE FROM `bubbles` WHERE `bubble_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BubbleEntity entity) {
                // Only the id is read from the entity, so an entity holding nothing but the right
                // id is enough to delete a row.
                statement.bindLong(1, entity.getBubbleId());
            }
        };
        this.__updateAdapterOfBubbleEntity = new EntityDeletionOrUpdateAdapter<BubbleEntity>(__db) {
            @Override
            public String createQuery() {
                // The SET list repeats bubble_id, and the WHERE placeholder is index 20. OR ABORT
                // means a constraint violation stops this statement and raises an error instead of
                // replacing other rows. If no row has the id, no row changes and the count
                // returned is 0.
                return "UPDATE OR ABORT `bubbles` SET `bubble_id` = ?,`name` = ?,`bubble_thumb` = ?,`bubble_me` = ?,`bubble_you` = ?,`padding_me` = ?,`padding_you` = ?,`entity_type` = ?,`category_id` = ?,`price` = ?,`weight` = ?,`version` = ?,`is_new` = ?,`downloaded` = ?,`active` = ?,`last_active_time` = ?,`updated_at` = ?,`is_reward` = ?,`unlock` = ? WHERE `bubble_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BubbleEntity entity) {
                // Indices 1 to 19 are bound exactly as in the insertion adapter, so a change to
                // the column list must be made in both bind methods and both SQL strings.
                statement.bindLong(1, entity.getBubbleId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getBubbleThumb() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getBubbleThumb());
                }
                if (entity.getBubbleMe() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getBubbleMe());
                }
                if (entity.getBubbleYou() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getBubbleYou());
                }
                final String _tmp = __messageConverters.listIntToString(entity.getPaddingMe());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
                final String _tmp_1 = __messageConverters.listIntToString(entity.getPaddingYou());
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_1);
                }
                statement.bindString(8, entity.getEntityType());
                if (entity.getCategoryId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getCategoryId());
                }
                if (entity.getPrice() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getPrice());
                }
                if (entity.getWeight() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getWeight());
                }
                if (entity.getVersion() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getVersion());
                }
                final int _tmp_2 = entity.isNew() ? 1 : 0;
                statement.bindLong(13, _tmp_2);
                final int _tmp_3 = entity.getDownloaded() ? 1 : 0;
                statement.bindLong(14, _tmp_3);
                final int _tmp_4 = entity.isActive() ? 1 : 0;
                statement.bindLong(15, _tmp_4);
                if (entity.getLastActiveTime() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity.getLastActiveTime());
                }
                if (entity.getUpdatedAt() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, entity.getUpdatedAt());
                }
                final int _tmp_5 = entity.isReward() ? 1 : 0;
                statement.bindLong(18, _tmp_5);
                final int _tmp_6 = entity.getUnlock() ? 1 : 0;
                statement.bindLong(19, _tmp_6);
                // Index 20 is the WHERE key and gets the same id as index 1, so an update never
                // moves a row to a new key. Changing an entity's id and calling update targets the
                // new id, not the old one.
                statement.bindLong(20, entity.getBubbleId());
            }
        };
        this.__preparedStmtOfUpdateDownloaded = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new downloaded value and placeholder 2 the bubble id;
                // updateDownloaded binds them in that order.
                final String _query = "Update bubbles SET downloaded = ? WHERE bubble_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateBubbleUnlock = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Writes a fixed 1 with no way back to 0 through this DAO's shared statements;
                // only a full update or a re-insert can clear the flag.
                final String _query = "Update bubbles SET unlock = 1 WHERE bubble_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateActiveBubble = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Activates the given bubble and deactivates all others.
                final String _query = "UPDATE bubbles SET active = CASE WHEN bubble_id = ? THEN 1 ELSE 0 END";
                // Every row gets a value, not just the match. With rows 3, 5 and 7 and id 5, row 5
                // becomes 1 and rows 3 and 7 become 0; with id 9, which matches no row, all three
                // become 0.
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLastActiveBubble = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder order is time first, then id; swapping the two binds in
                // updateLastActiveBubble would write the id into last_active_time of whatever row
                // has the timestamp as its key.
                final String _query = "UPDATE bubbles SET last_active_time = ? WHERE bubble_id = ?";
                return _query;
            }
        };
    }

    /**
     * Suspends until the row is written and returns the row id SQLite reports for the insert. With
     * the nullif rule, an entity with id 0 comes back with the newly assigned key, while an entity
     * with id 12 comes back with 12 whether it was new or replaced a row.
     */
    @Override
    public Object insert(final BubbleEntity item, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The transaction commits only if setTransactionSuccessful runs before
                // endTransaction; if the insert throws, that call is skipped and endTransaction in
                // the finally rolls the work back.
                __db.beginTransaction();
                try {
                    final Long _result = __insertionAdapterOfBubbleEntity.insertAndReturnId(item);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Inserts the whole list in one transaction, so either every entity is written or, if one
     * fails, none are. Because of OR REPLACE, two entities with the same nonzero id in one list
     * leave only the later one stored. An empty list writes nothing and commits an empty
     * transaction.
     */
    @Override
    public Object insertAll(final List<BubbleEntity> items,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfBubbleEntity.insert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns how many rows were deleted: 1 when a row with the entity's id existed, 0 when it did
     * not.
     */
    @Override
    public Object delete(final BubbleEntity item, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    final int _total = __deletionAdapterOfBubbleEntity.handle(item);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Deletes every listed entity in one transaction and returns the sum of rows removed. For ids
     * 1, 2 and 99 where only 1 and 2 exist, the result is 2. A failure part way rolls back the
     * earlier deletes too.
     */
    @Override
    public Object deleteAll(final List<BubbleEntity> items, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    final int _total = __deletionAdapterOfBubbleEntity.handleMultiple(items);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns how many rows the update changed; 0 means no row had the entity's id and nothing was
     * written, since update never inserts.
     */
    @Override
    public Object update(final BubbleEntity item, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    final int _total = __updateAdapterOfBubbleEntity.handle(item);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Updates all listed entities in one transaction and returns the summed row count. If any
     * update aborts on a constraint, the exception rolls back the whole batch, including updates
     * that already ran.
     */
    @Override
    public Object updateAll(final List<BubbleEntity> items, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    final int _total = __updateAdapterOfBubbleEntity.handleMultiple(items);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Reads every row once, outside a transaction, with no ORDER BY, so callers must not rely on
     * the order of the returned list. The cancellation signal lets a cancelled coroutine stop the
     * running query.
     */
    @Override
    public Object getAll(Continuation<? super List<BubbleEntity>> $completion) {
        final String _sql = "SELECT * FROM bubbles";
        // Acquired with zero bind arguments because the SQL has no placeholders; the statement
        // belongs to this one call and is released in the finally below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BubbleEntity>>() {
            @Override
            public List<BubbleEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up once, before the loop, and reused for every
                    // row. getColumnIndexOrThrow throws if a named column is absent from the
                    // result, so a table missing any of the nineteen columns fails here rather
                    // than yielding partial entities.
                    final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBubbleThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_thumb");
                    final int _cursorIndexOfBubbleMe = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_me");
                    final int _cursorIndexOfBubbleYou = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_you");
                    final int _cursorIndexOfPaddingMe = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_me");
                    final int _cursorIndexOfPaddingYou = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_you");
                    final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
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
                    // The list is presized to the cursor's row count; an empty table gives an
                    // empty list, never null.
                    final List<BubbleEntity> _result = new ArrayList<BubbleEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BubbleEntity _item;
                        final long _tmpBubbleId;
                        // bubble_id is read with no null check because it is the primitive long
                        // key of the entity.
                        _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
                        final String _tmpName;
                        // Each nullable text column is checked with isNull first, so SQL NULL
                        // becomes Java null instead of whatever getString would give.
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
                        // The stored padding text, or null if the column was NULL, goes through
                        // the converter to rebuild the integer list written by the insertion
                        // adapter.
                        final List<Integer> _tmpPaddingMe = __messageConverters.stringToListInt(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPaddingYou)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPaddingYou);
                        }
                        final List<Integer> _tmpPaddingYou = __messageConverters.stringToListInt(_tmp_1);
                        final String _tmpEntityType;
                        // entity_type is read without an isNull check, matching the write side,
                        // which never stores NULL there.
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
                        // Booleans come back from integers by testing for nonzero, so a stored 1
                        // and a stored 2 both read as true and only 0 reads as false.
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
                        // Arguments follow the BubbleEntity constructor's parameter order, which
                        // is also the column order used on write; reordering one without the other
                        // silently swaps fields of the same type.
                        _item = new BubbleEntity(_tmpBubbleId,_tmpName,_tmpBubbleThumb,_tmpBubbleMe,_tmpBubbleYou,_tmpPaddingMe,_tmpPaddingYou,_tmpEntityType,_tmpCategoryId,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the statement released even when mapping throws,
                    // since this statement serves only this single read.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Looks up one bubble by key and returns it, or null when no row has that id. The int id is
     * widened to long when bound, so it only reaches keys within int range.
     */
    @Override
    public Object getItemId(final int id, Continuation<? super BubbleEntity> $completion) {
        final String _sql = "SELECT * FROM bubbles WHERE bubble_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BubbleEntity>() {
            @Override
            public BubbleEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBubbleThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_thumb");
                    final int _cursorIndexOfBubbleMe = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_me");
                    final int _cursorIndexOfBubbleYou = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_you");
                    final int _cursorIndexOfPaddingMe = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_me");
                    final int _cursorIndexOfPaddingYou = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_you");
                    final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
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
                    final BubbleEntity _result;
                    // Only the first row is mapped; since bubble_id is the key in every write
                    // here, at most one row can match.
                    if (_cursor.moveToFirst()) {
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
                        final List<Integer> _tmpPaddingMe = __messageConverters.stringToListInt(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPaddingYou)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPaddingYou);
                        }
                        final List<Integer> _tmpPaddingYou = __messageConverters.stringToListInt(_tmp_1);
                        final String _tmpEntityType;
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
                        _result = new BubbleEntity(_tmpBubbleId,_tmpName,_tmpBubbleThumb,_tmpBubbleMe,_tmpBubbleYou,_tmpPaddingMe,_tmpPaddingYou,_tmpEntityType,_tmpCategoryId,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock);
                    } else {
                        // No matching row gives null rather than an exception, so callers must
                        // handle absence.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns a Flow that emits the full table sorted by weight, highest first, and emits again
     * each time Room sees the `bubbles` table change. SQLite sorts NULL as the smallest value, so
     * with weights 5, NULL and 10 the order is 10, 5, NULL. Rows with equal weight have no defined
     * order among themselves.
     */
    @Override
    public Flow loadAll() {
        final String _sql = "SELECT * FROM bubbles ORDER BY weight DESC";
        // Acquired once when the Flow is created and reused for every emission, which is why call
        // below closes only the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table name array is what Room watches for invalidation; any write to `bubbles`,
        // including through other DAOs, triggers a new query and a new emitted list.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"bubbles"}, new Callable<List<BubbleEntity>>() {
            @Override
            public List<BubbleEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBubbleThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_thumb");
                    final int _cursorIndexOfBubbleMe = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_me");
                    final int _cursorIndexOfBubbleYou = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_you");
                    final int _cursorIndexOfPaddingMe = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_me");
                    final int _cursorIndexOfPaddingYou = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_you");
                    final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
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
                    final List<BubbleEntity> _result = new ArrayList<BubbleEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BubbleEntity _item;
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
                        final List<Integer> _tmpPaddingMe = __messageConverters.stringToListInt(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPaddingYou)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPaddingYou);
                        }
                        final List<Integer> _tmpPaddingYou = __messageConverters.stringToListInt(_tmp_1);
                        final String _tmpEntityType;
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
                        _item = new BubbleEntity(_tmpBubbleId,_tmpName,_tmpBubbleThumb,_tmpBubbleMe,_tmpBubbleYou,_tmpPaddingMe,_tmpPaddingYou,_tmpEntityType,_tmpCategoryId,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per emission; the statement stays alive for the
                    // next re-query of this Flow.
                    _cursor.close();
                }
            }

            // Releases the statement when the callable is finalized by the garbage collector,
            // which is the point at which no further emissions can use it.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns a Flow of the bubbles whose entity_type equals the given text exactly, re-emitted
     * whenever `bubbles` changes. There is no ORDER BY, so order within each list is unspecified;
     * a type that matches nothing emits an empty list.
     */
    @Override
    public Flow loadAllItem(final String type) {
        final String _sql = "SELECT * FROM bubbles WHERE entity_type =? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The type is bound once when the Flow is built, so each emission filters by that same
        // type; observing another type needs another call.
        _statement.bindString(_argIndex, type);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"bubbles"}, new Callable<List<BubbleEntity>>() {
            @Override
            public List<BubbleEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBubbleThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_thumb");
                    final int _cursorIndexOfBubbleMe = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_me");
                    final int _cursorIndexOfBubbleYou = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_you");
                    final int _cursorIndexOfPaddingMe = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_me");
                    final int _cursorIndexOfPaddingYou = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_you");
                    final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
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
                    final List<BubbleEntity> _result = new ArrayList<BubbleEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BubbleEntity _item;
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
                        final List<Integer> _tmpPaddingMe = __messageConverters.stringToListInt(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPaddingYou)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPaddingYou);
                        }
                        final List<Integer> _tmpPaddingYou = __messageConverters.stringToListInt(_tmp_1);
                        final String _tmpEntityType;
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
                        _item = new BubbleEntity(_tmpBubbleId,_tmpName,_tmpBubbleThumb,_tmpBubbleMe,_tmpBubbleYou,_tmpPaddingMe,_tmpPaddingYou,_tmpEntityType,_tmpCategoryId,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock);
                        _result.add(_item);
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

    /**
     * Returns a Flow of the single bubble with this id. It emits null while no such row exists and
     * then the entity once it is inserted, and re-emits after any change to the table, even
     * changes to other rows.
     */
    @Override
    public Flow loadItem(final int id) {
        final String _sql = "SELECT * FROM bubbles WHERE bubble_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"bubbles"}, new Callable<BubbleEntity>() {
            @Override
            public BubbleEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfBubbleThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_thumb");
                    final int _cursorIndexOfBubbleMe = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_me");
                    final int _cursorIndexOfBubbleYou = CursorUtil.getColumnIndexOrThrow(_cursor, "bubble_you");
                    final int _cursorIndexOfPaddingMe = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_me");
                    final int _cursorIndexOfPaddingYou = CursorUtil.getColumnIndexOrThrow(_cursor, "padding_you");
                    final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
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
                    final BubbleEntity _result;
                    if (_cursor.moveToFirst()) {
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
                        final List<Integer> _tmpPaddingMe = __messageConverters.stringToListInt(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPaddingYou)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfPaddingYou);
                        }
                        final List<Integer> _tmpPaddingYou = __messageConverters.stringToListInt(_tmp_1);
                        final String _tmpEntityType;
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
                        _result = new BubbleEntity(_tmpBubbleId,_tmpName,_tmpBubbleThumb,_tmpBubbleMe,_tmpBubbleYou,_tmpPaddingMe,_tmpPaddingYou,_tmpEntityType,_tmpCategoryId,_tmpPrice,_tmpWeight,_tmpVersion,_tmpIsNew,_tmpDownloaded,_tmpActive,_tmpLastActiveTime,_tmpUpdatedAt,_tmpIsReward,_tmpUnlock);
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

    /**
     * Sets the downloaded flag of one bubble and returns nothing. An id that matches no row
     * changes nothing and raises no error, so callers cannot tell the two cases apart from the
     * result.
     */
    @Override
    public Object updateDownloaded(final long bubbleId, final boolean isDownload,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is taken from the adapter and bound before the transaction
                // starts; the outer finally returns it for reuse whether or not the update
                // succeeds.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloaded.acquire();
                int _argIndex = 1;
                // The boolean is bound as 1 or 0, the same encoding the insertion adapter uses for
                // downloaded.
                final int _tmp = isDownload ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, bubbleId);
                try {
                    // The inner try handles the transaction: it commits only after
                    // executeUpdateDelete returns, and if the update throws it rolls back before
                    // the outer finally releases the statement.
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Releasing is required so the next call can reuse this shared statement; it
                    // sits in the outermost finally so an exception in the transaction still runs
                    // it.
                    __preparedStmtOfUpdateDownloaded.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Marks one bubble as unlocked; repeating the call on an unlocked bubble writes the same 1
     * again and has no further effect.
     */
    @Override
    public Object updateBubbleUnlock(final long bubbleId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBubbleUnlock.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, bubbleId);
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
                    __preparedStmtOfUpdateBubbleUnlock.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Makes one bubble the active one by rewriting the active column of the whole table in a
     * single statement inside a transaction, so a reader never sees two rows active at once from
     * this call. Passing an id that is not in the table clears active on every row.
     */
    @Override
    public Object updateActiveBubble(final long id, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActiveBubble.acquire();
                int _argIndex = 1;
                // The id is the CASE placeholder, not a WHERE filter, so it chooses which row gets
                // 1 while the statement still reaches every row.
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
                    __preparedStmtOfUpdateActiveBubble.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Stores a timestamp in last_active_time of one bubble; the value is written as given, with no
     * check that it is newer than the one already stored.
     */
    @Override
    public Object updateLastActiveBubble(final long id, final long lastActiveTime,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastActiveBubble.acquire();
                int _argIndex = 1;
                // Binds the time at index 1 and the id at index 2, following the placeholder order
                // in the SQL text.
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
                    __preparedStmtOfUpdateLastActiveBubble.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Tells Room which type converters this DAO asks to be supplied from outside; this returns an
     * empty list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
