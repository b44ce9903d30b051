/*
 * Stores, changes and reads font rows in the fonts table of a Room database for the FontDao
 * interface. Writes go through one of three entity adapters (insert-or-replace, delete by font_id,
 * full-row update by font_id) or through four shared single-column UPDATE statements, and each
 * runs as a suspending call through CoroutinesRoom.execute. Reads either build a Flow that re-runs
 * its query whenever the fonts table is invalidated, or run their query once as a suspending call.
 * All six readers map a cursor row to a FontEntity the same way: columns are found by name, SQL
 * NULL becomes a Java null, and 0/1 integers become booleans. Writes made here invalidate the
 * fonts table, so open Flows from loadAll, loadFontDownloaded, loadItem and getFontActive emit
 * fresh results after each committed change.
 */
package com.android.messenger.color.core.database.messages.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.android.messenger.color.core.database.messages.entities.FontEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

/**
 * Implementation of FontDao over the fonts table. Every write runs in its own transaction, which
 * commits only if setTransactionSuccessful is reached. Methods returning Flow are
 * tied to the fonts table name and keep their statement for repeated runs. Methods taking a
 * Continuation run their query once.
 */
public final class FontDao_Impl implements FontDao {
    /**
     * Database that every method here works on. Writes bracket their work with its
     * beginTransaction/endTransaction pair, and reads pass it to DBUtil.query.
     */
    private final RoomDatabase __db;
    /**
     * Binds all eighteen FontEntity fields into the INSERT OR REPLACE statement. insert uses it
     * for one entity and insertAll for a list.
     */
    private final EntityInsertionAdapter<FontEntity> __insertionAdapterOfFontEntity;
    /**
     * Binds only font_id. delete and deleteAll therefore match rows by id alone, and every other
     * field of the passed entity has no effect on which row goes.
     */
    private final EntityDeletionOrUpdateAdapter<FontEntity> __deletionAdapterOfFontEntity;
    /**
     * Rewrites every column of the row whose font_id matches the entity. update and updateAll use
     * it, and both report how many rows matched.
     */
    private final EntityDeletionOrUpdateAdapter<FontEntity> __updateAdapterOfFontEntity;
    /**
     * This field and the next three each hold one compiled single-column UPDATE. acquire hands the
     * statement out and release gives it back. The update methods call release in a finally block
     * so the shared statement is never left checked out.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateDownloaded;
    private final SharedSQLiteStatement __preparedStmtOfUpdateFontUnlock;
    private final SharedSQLiteStatement __preparedStmtOfUpdateActiveFont;
    private final SharedSQLiteStatement __preparedStmtOfUpdateDownloading;

    /**
     * Only defines the SQL text and the binding for each adapter and statement. Nothing touches
     * the database until one of the methods below runs.
     */
    public FontDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfFontEntity = new EntityInsertionAdapter<FontEntity>(database) {
            // Binding order must match the column list in createQuery below, because placeholder n
            // fills the nth listed column. Adding a field to FontEntity means changing both in
            // step, and the update adapter as well.
            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, FontEntity fontEntity) {
                sqliteStatement.bindLong(1, fontEntity.getFontId());
                // Nullable String fields go through bindNull, so a Java null is stored as SQL
                // NULL. The readers below turn it back into null with cursor.isNull.
                if (fontEntity.getName() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, fontEntity.getName());
                }
                if (fontEntity.getFontThumb() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, fontEntity.getFontThumb());
                }
                if (fontEntity.getFontUrl() == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, fontEntity.getFontUrl());
                }
                if (fontEntity.getType() == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, fontEntity.getType());
                }
                // entity_type has no null branch, unlike the other strings. getEntityType must
                // return a non-null value for this binding to succeed.
                sqliteStatement.bindString(6, fontEntity.getEntityType());
                // categoryId is a Long bound with longValue. price, weight and version below are
                // Integers, widened to long only for binding, and readers get them back with
                // getInt.
                if (fontEntity.getCategoryId() == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindLong(7, fontEntity.getCategoryId().longValue());
                }
                if (fontEntity.getPrice() == null) {
                    sqliteStatement.bindNull(8);
                } else {
                    sqliteStatement.bindLong(8, fontEntity.getPrice().intValue());
                }
                if (fontEntity.getWeight() == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindLong(9, fontEntity.getWeight().intValue());
                }
                if (fontEntity.getVersion() == null) {
                    sqliteStatement.bindNull(10);
                } else {
                    sqliteStatement.bindLong(10, fontEntity.getVersion().intValue());
                }
                // Booleans are stored as 1 or 0. Every reader in this class treats any non-zero
                // value as true.
                sqliteStatement.bindLong(11, fontEntity.isNew() ? 1L : 0L);
                sqliteStatement.bindLong(12, fontEntity.getDownloaded() ? 1L : 0L);
                if (fontEntity.getUpdatedAt() == null) {
                    sqliteStatement.bindNull(13);
                } else {
                    sqliteStatement.bindLong(13, fontEntity.getUpdatedAt().longValue());
                }
                sqliteStatement.bindLong(14, fontEntity.isReward() ? 1L : 0L);
                sqliteStatement.bindLong(15, fontEntity.getUnlock() ? 1L : 0L);
                sqliteStatement.bindLong(16, fontEntity.isActive() ? 1L : 0L);
                // lastActiveTime is a nullable Long, like updatedAt above, and is stored as NULL
                // when absent.
                if (fontEntity.getLastActiveTime() == null) {
                    sqliteStatement.bindNull(17);
                } else {
                    sqliteStatement.bindLong(17, fontEntity.getLastActiveTime().longValue());
                }
                // Placeholder 18 is the last one and matches `downloading`, the final column in
                // the INSERT list.
                sqliteStatement.bindLong(18, fontEntity.getDownloading() ? 1L : 0L);
            }

            // INSERT OR REPLACE removes any existing row that conflicts on a unique key before
            // inserting, so inserting a font whose id is already stored overwrites that row.
            // nullif(?, 0) stores a bound font_id of 0 as NULL. When font_id is the integer
            // primary key, SQLite then assigns a fresh row id, and insertAndReturnId reports that
            // id.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `fonts` (`font_id`,`name`,`font_thumb`,`font_url`,`type`,`entity_type`,`category_id`,`price`,`weight`,`version`,`is_new`,`downloaded`,`updated_at`,`is_reward`,`unlock`,`active`,`last_active_time`,`downloading`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfFontEntity = new EntityDeletionOrUpdateAdapter<FontEntity>(database) {
            // Delete matches on font_id only. An entity whose id has no row deletes nothing, and
            // that call counts 0.
            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, FontEntity fontEntity) {
                sqliteStatement.bindLong(1, fontEntity.getFontId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `fonts` WHERE `font_id` = ?";
            }
        };
        this.__updateAdapterOfFontEntity = new EntityDeletionOrUpdateAdapter<FontEntity>(database) {
            // Placeholders 1 to 18 follow the SET list in the same order as the insert binding.
            // Placeholder 19 repeats font_id for the WHERE clause.
            @Override
            public void bind(SupportSQLiteStatement sqliteStatement, FontEntity fontEntity) {
                sqliteStatement.bindLong(1, fontEntity.getFontId());
                if (fontEntity.getName() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, fontEntity.getName());
                }
                if (fontEntity.getFontThumb() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, fontEntity.getFontThumb());
                }
                if (fontEntity.getFontUrl() == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, fontEntity.getFontUrl());
                }
                if (fontEntity.getType() == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, fontEntity.getType());
                }
                sqliteStatement.bindString(6, fontEntity.getEntityType());
                if (fontEntity.getCategoryId() == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindLong(7, fontEntity.getCategoryId().longValue());
                }
                if (fontEntity.getPrice() == null) {
                    sqliteStatement.bindNull(8);
                } else {
                    sqliteStatement.bindLong(8, fontEntity.getPrice().intValue());
                }
                if (fontEntity.getWeight() == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindLong(9, fontEntity.getWeight().intValue());
                }
                if (fontEntity.getVersion() == null) {
                    sqliteStatement.bindNull(10);
                } else {
                    sqliteStatement.bindLong(10, fontEntity.getVersion().intValue());
                }
                sqliteStatement.bindLong(11, fontEntity.isNew() ? 1L : 0L);
                sqliteStatement.bindLong(12, fontEntity.getDownloaded() ? 1L : 0L);
                if (fontEntity.getUpdatedAt() == null) {
                    sqliteStatement.bindNull(13);
                } else {
                    sqliteStatement.bindLong(13, fontEntity.getUpdatedAt().longValue());
                }
                sqliteStatement.bindLong(14, fontEntity.isReward() ? 1L : 0L);
                sqliteStatement.bindLong(15, fontEntity.getUnlock() ? 1L : 0L);
                sqliteStatement.bindLong(16, fontEntity.isActive() ? 1L : 0L);
                if (fontEntity.getLastActiveTime() == null) {
                    sqliteStatement.bindNull(17);
                } else {
                    sqliteStatement.bindLong(17, fontEntity.getLastActiveTime().longValue());
                }
                sqliteStatement.bindLong(18, fontEntity.getDownloading() ? 1L : 0L);
                // Second binding of font_id fills the WHERE placeholder. Placeholder 1 sets
                // font_id to the same value, so this update never changes a row's key.
                sqliteStatement.bindLong(19, fontEntity.getFontId());
            }

            // UPDATE OR ABORT stops the statement and throws on a constraint conflict. The calling
            // transaction then never reaches setTransactionSuccessful, so endTransaction rolls it
            // back.
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `fonts` SET `font_id` = ?,`name` = ?,`font_thumb` = ?,`font_url` = ?,`type` = ?,`entity_type` = ?,`category_id` = ?,`price` = ?,`weight` = ?,`version` = ?,`is_new` = ?,`downloaded` = ?,`updated_at` = ?,`is_reward` = ?,`unlock` = ?,`active` = ?,`last_active_time` = ?,`downloading` = ? WHERE `font_id` = ?";
            }
        };
        // Placeholder 1 takes the new downloaded flag (1 or 0) and placeholder 2 takes the font
        // id. updateDownloaded binds them in that order.
        this.__preparedStmtOfUpdateDownloaded = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Update fonts SET downloaded = ? WHERE font_id = ?";
            }
        };
        // Writes the constant 1, so only the font id is bound. Within this class, only a full
        // update or insert carrying unlock false sets the flag back to 0.
        this.__preparedStmtOfUpdateFontUnlock = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Update fonts SET unlock = 1 WHERE font_id = ?";
            }
        };
        // Touches every row, not just the chosen one. The matching row gets active 1 and every
        // other row gets 0. With ids 3, 5, 7 and 5 active, binding 7 leaves 3:0, 5:0, 7:1. Binding
        // an id that has no row clears active on all rows.
        this.__preparedStmtOfUpdateActiveFont = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE fonts SET active = CASE WHEN font_id = ? THEN 1 ELSE 0 END";
            }
        };
        // Same shape as the downloaded statement: placeholder 1 is the flag as 1 or 0, and
        // placeholder 2 is the font id.
        this.__preparedStmtOfUpdateDownloading = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Update fonts SET downloading = ? WHERE font_id = ?";
            }
        };
    }

    /**
     * Returns an empty list because every column maps straight to a String, boolean or boxed
     * number, so no type converter is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Suspending insert of one entity. Following the Kotlin suspend convention, the Object return
     * is either the row id or a suspension marker, and the continuation receives the row id once
     * the Callable has run. The true flag tells CoroutinesRoom that this work is a transaction.
     */
    @Override
    public Object insert(FontEntity item, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // setTransactionSuccessful sits after the insert and before the return. An
                // exception from the adapter therefore skips it, and endTransaction in finally
                // discards the write.
                FontDao_Impl.this.__db.beginTransaction();
                try {
                    // insertAndReturnId returns the row id of the inserted row. Under REPLACE,
                    // that is the new row that took the place of any old one with the same key.
                    Long rowId = Long.valueOf(FontDao_Impl.this.__insertionAdapterOfFontEntity.insertAndReturnId(item));
                    FontDao_Impl.this.__db.setTransactionSuccessful();
                    return rowId;
                } finally {
                    FontDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(List<FontEntity> items, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                FontDao_Impl.this.__db.beginTransaction();
                try {
                    FontDao_Impl.this.__insertionAdapterOfFontEntity.insert(items);
                    FontDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FontDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Resolves to the number of rows changed: 1 when a row with the entity's font_id exists, 0
     * when none does. The update adapter's handle call counts the rows.
     */
    @Override
    public Object update(FontEntity item, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                FontDao_Impl.this.__db.beginTransaction();
                try {
                    int handle = FontDao_Impl.this.__updateAdapterOfFontEntity.handle(item);
                    FontDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(handle);
                } finally {
                    FontDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Resolves to the number of rows deleted by font_id, either 1 or 0. The deletion adapter's
     * handle call counts them.
     */
    @Override
    public Object delete(FontEntity item, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                FontDao_Impl.this.__db.beginTransaction();
                try {
                    int handle = FontDao_Impl.this.__deletionAdapterOfFontEntity.handle(item);
                    FontDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(handle);
                } finally {
                    FontDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Sets the downloaded flag of one font and resolves to Unit.
     */
    @Override
    public Object updateDownloaded(long fontId, boolean isDownload, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Takes the shared compiled statement and binds it before the transaction begins.
                // The outer finally returns it whatever happens inside.
                SupportSQLiteStatement statement = FontDao_Impl.this.__preparedStmtOfUpdateDownloaded.acquire();
                statement.bindLong(1, isDownload ? 1L : 0L);
                statement.bindLong(2, fontId);
                try {
                    FontDao_Impl.this.__db.beginTransaction();
                    try {
                        // The affected-row count is discarded. A fontId with no row completes
                        // exactly like one that matched.
                        statement.executeUpdateDelete();
                        FontDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        FontDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    // Releasing in the outer finally returns the statement to its shared slot even
                    // if the update or the transaction throws, so the next call can reuse it.
                    FontDao_Impl.this.__preparedStmtOfUpdateDownloaded.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Marks one font as unlocked and resolves to Unit. Only the id is bound, because the SQL
     * writes a constant 1.
     */
    @Override
    public Object updateFontUnlock(long fontId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = FontDao_Impl.this.__preparedStmtOfUpdateFontUnlock.acquire();
                statement.bindLong(1, fontId);
                try {
                    FontDao_Impl.this.__db.beginTransaction();
                    try {
                        // A fontId with no matching row changes nothing and still commits
                        // normally.
                        statement.executeUpdateDelete();
                        FontDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        FontDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    FontDao_Impl.this.__preparedStmtOfUpdateFontUnlock.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Makes the font with this id the only active one, in a single statement, and resolves to
     * Unit. The statement is built from the CASE expression in the constructor.
     */
    @Override
    public Object updateActiveFont(long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = FontDao_Impl.this.__preparedStmtOfUpdateActiveFont.acquire();
                statement.bindLong(1, id);
                try {
                    FontDao_Impl.this.__db.beginTransaction();
                    try {
                        // One UPDATE covers all rows, and the transaction commits it as a whole.
                        // Readers such as getFontActive therefore never see the old and new active
                        // fonts set at the same time.
                        statement.executeUpdateDelete();
                        FontDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        FontDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    FontDao_Impl.this.__preparedStmtOfUpdateActiveFont.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow of the active font. It re-queries and emits again each time the fonts table
     * is invalidated, and emits null while no row has active = 1.
     */
    @Override
    public Flow getFontActive() {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // The query has no parameters, so the pooled statement is acquired with 0 arguments. It is
        // kept for the whole life of the Flow and returned in finalize below.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM fonts WHERE active = 1", 0);
        // false means each run is a plain read rather than a transaction. The table list {"fonts"}
        // is what the Flow watches for invalidation.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"fonts"}, new Callable<FontEntity>() {
            @Override
            public FontEntity call() throws Exception {
                FontEntity fontEntity;
                Long lastActiveTime;
                // Runs the stored query on every emission. false skips copying the cursor, and
                // null passes no cancellation signal.
                Cursor cursor = DBUtil.query(FontDao_Impl.this.__db, statement, false, null);
                try {
                    // Columns are looked up by name, so the order in which SELECT * returns them
                    // does not have to match the FontEntity constructor order.
                    int fontIdIndex = CursorUtil.getColumnIndex(cursor, "font_id");
                    int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
                    int fontThumbIndex = CursorUtil.getColumnIndex(cursor, "font_thumb");
                    int fontUrlIndex = CursorUtil.getColumnIndex(cursor, "font_url");
                    int typeIndex = CursorUtil.getColumnIndex(cursor, "type");
                    int entityTypeIndex = CursorUtil.getColumnIndex(cursor, "entity_type");
                    int categoryIdIndex = CursorUtil.getColumnIndex(cursor, "category_id");
                    int priceIndex = CursorUtil.getColumnIndex(cursor, "price");
                    int weightIndex = CursorUtil.getColumnIndex(cursor, "weight");
                    int versionIndex = CursorUtil.getColumnIndex(cursor, "version");
                    int isNewIndex = CursorUtil.getColumnIndex(cursor, "is_new");
                    int downloadedIndex = CursorUtil.getColumnIndex(cursor, "downloaded");
                    int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updated_at");
                    int isRewardIndex = CursorUtil.getColumnIndex(cursor, "is_reward");
                    int unlockIndex = CursorUtil.getColumnIndex(cursor, "unlock");
                    int activeIndex = CursorUtil.getColumnIndex(cursor, "active");
                    int lastActiveTimeIndex = CursorUtil.getColumnIndex(cursor, "last_active_time");
                    int downloadingIndex = CursorUtil.getColumnIndex(cursor, "downloading");
                    // Only one row is read, whichever SQLite returns first, because the query has
                    // no ORDER BY. Any further rows with active = 1 are ignored, and an empty
                    // result produces null.
                    if (cursor.moveToFirst()) {
                        long fontId = cursor.getLong(fontIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String fontThumb = cursor.isNull(fontThumbIndex) ? null : cursor.getString(fontThumbIndex);
                        String fontUrl = cursor.isNull(fontUrlIndex) ? null : cursor.getString(fontUrlIndex);
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        // entity_type is read without an isNull check, matching the non-null
                        // binding on write.
                        String entityType = cursor.getString(entityTypeIndex);
                        Long categoryId = cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex));
                        Integer price = cursor.isNull(priceIndex) ? null : Integer.valueOf(cursor.getInt(priceIndex));
                        Integer weight = cursor.isNull(weightIndex) ? null : Integer.valueOf(cursor.getInt(weightIndex));
                        Integer version = cursor.isNull(versionIndex) ? null : Integer.valueOf(cursor.getInt(versionIndex));
                        // Flags become true for any non-zero stored integer and false for 0.
                        boolean isNew = cursor.getInt(isNewIndex) != 0;
                        boolean downloaded = cursor.getInt(downloadedIndex) != 0;
                        Long updatedAt = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                        boolean isReward = cursor.getInt(isRewardIndex) != 0;
                        boolean unlock = cursor.getInt(unlockIndex) != 0;
                        boolean active = cursor.getInt(activeIndex) != 0;
                        // lastActiveTime takes the same isNull route as the other nullable
                        // numbers, written out as an if/else. NULL stays null rather than becoming
                        // 0.
                        if (!cursor.isNull(lastActiveTimeIndex)) {
                            lastActiveTime = Long.valueOf(cursor.getLong(lastActiveTimeIndex));
                        } else {
                            lastActiveTime = null;
                        }
                        // Constructor arguments follow the column order of the insert: font_id
                        // first, downloading last. downloading is read inline here.
                        fontEntity = new FontEntity(fontId, name, fontThumb, fontUrl, type, entityType, categoryId, price, weight, version, isNew, downloaded, updatedAt, isReward, unlock, active, lastActiveTime, cursor.getInt(downloadingIndex) != 0);
                    } else {
                        fontEntity = null;
                    }
                    return fontEntity;
                } finally {
                    // Closes the cursor after each run. The statement itself is kept, because the
                    // Flow may run it again.
                    cursor.close();
                }
            }

            // Returns the pooled query only when this Callable is finalized. A Flow can re-run the
            // query any number of times, so it cannot be released after one run.
            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    /**
     * One-shot version of getFontActive. It runs the same query once and resolves to the active
     * FontEntity, or to null when no row is active.
     */
    @Override
    public Object getFontActiveOneTime(Continuation<? super FontEntity> continuation) {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM fonts WHERE active = 1", 0);
        // false runs the read outside a transaction, and the Callable runs once per call.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<FontEntity>() {
            @Override
            public FontEntity call() throws Exception {
                FontEntity fontEntity;
                Long lastActiveTime;
                Cursor cursor = DBUtil.query(FontDao_Impl.this.__db, statement, false, null);
                try {
                    int fontIdIndex = CursorUtil.getColumnIndex(cursor, "font_id");
                    int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
                    int fontThumbIndex = CursorUtil.getColumnIndex(cursor, "font_thumb");
                    int fontUrlIndex = CursorUtil.getColumnIndex(cursor, "font_url");
                    int typeIndex = CursorUtil.getColumnIndex(cursor, "type");
                    int entityTypeIndex = CursorUtil.getColumnIndex(cursor, "entity_type");
                    int categoryIdIndex = CursorUtil.getColumnIndex(cursor, "category_id");
                    int priceIndex = CursorUtil.getColumnIndex(cursor, "price");
                    int weightIndex = CursorUtil.getColumnIndex(cursor, "weight");
                    int versionIndex = CursorUtil.getColumnIndex(cursor, "version");
                    int isNewIndex = CursorUtil.getColumnIndex(cursor, "is_new");
                    int downloadedIndex = CursorUtil.getColumnIndex(cursor, "downloaded");
                    int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updated_at");
                    int isRewardIndex = CursorUtil.getColumnIndex(cursor, "is_reward");
                    int unlockIndex = CursorUtil.getColumnIndex(cursor, "unlock");
                    int activeIndex = CursorUtil.getColumnIndex(cursor, "active");
                    int lastActiveTimeIndex = CursorUtil.getColumnIndex(cursor, "last_active_time");
                    int downloadingIndex = CursorUtil.getColumnIndex(cursor, "downloading");
                    // As in getFontActive: the first returned row wins and an empty result gives
                    // null.
                    if (cursor.moveToFirst()) {
                        long fontId = cursor.getLong(fontIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String fontThumb = cursor.isNull(fontThumbIndex) ? null : cursor.getString(fontThumbIndex);
                        String fontUrl = cursor.isNull(fontUrlIndex) ? null : cursor.getString(fontUrlIndex);
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        String entityType = cursor.getString(entityTypeIndex);
                        Long categoryId = cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex));
                        Integer price = cursor.isNull(priceIndex) ? null : Integer.valueOf(cursor.getInt(priceIndex));
                        Integer weight = cursor.isNull(weightIndex) ? null : Integer.valueOf(cursor.getInt(weightIndex));
                        Integer version = cursor.isNull(versionIndex) ? null : Integer.valueOf(cursor.getInt(versionIndex));
                        boolean isNew = cursor.getInt(isNewIndex) != 0;
                        boolean downloaded = cursor.getInt(downloadedIndex) != 0;
                        Long updatedAt = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                        boolean isReward = cursor.getInt(isRewardIndex) != 0;
                        boolean unlock = cursor.getInt(unlockIndex) != 0;
                        boolean active = cursor.getInt(activeIndex) != 0;
                        if (!cursor.isNull(lastActiveTimeIndex)) {
                            lastActiveTime = Long.valueOf(cursor.getLong(lastActiveTimeIndex));
                        } else {
                            lastActiveTime = null;
                        }
                        fontEntity = new FontEntity(fontId, name, fontThumb, fontUrl, type, entityType, categoryId, price, weight, version, isNew, downloaded, updatedAt, isReward, unlock, active, lastActiveTime, cursor.getInt(downloadingIndex) != 0);
                    } else {
                        fontEntity = null;
                    }
                    return fontEntity;
                } finally {
                    cursor.close();
                    // Released right after the single run. Unlike the Flow readers, nothing will
                    // use this statement again.
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow of every font with downloaded = 1, in no stated order. It emits a new list
     * after each change to the fonts table.
     */
    @Override
    public Flow loadFontDownloaded() {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // SELECT * with no parameters. The statement lives until finalize, as in getFontActive.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM fonts WHERE downloaded = 1", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"fonts"}, new Callable<List<FontEntity>>() {
            @Override
            public List<FontEntity> call() throws Exception {
                Long lastActiveTime;
                Cursor cursor = DBUtil.query(FontDao_Impl.this.__db, statement, false, null);
                try {
                    int fontIdIndex = CursorUtil.getColumnIndex(cursor, "font_id");
                    int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
                    int fontThumbIndex = CursorUtil.getColumnIndex(cursor, "font_thumb");
                    int fontUrlIndex = CursorUtil.getColumnIndex(cursor, "font_url");
                    int typeIndex = CursorUtil.getColumnIndex(cursor, "type");
                    int entityTypeIndex = CursorUtil.getColumnIndex(cursor, "entity_type");
                    int categoryIdIndex = CursorUtil.getColumnIndex(cursor, "category_id");
                    int priceIndex = CursorUtil.getColumnIndex(cursor, "price");
                    int weightIndex = CursorUtil.getColumnIndex(cursor, "weight");
                    int versionIndex = CursorUtil.getColumnIndex(cursor, "version");
                    int isNewIndex = CursorUtil.getColumnIndex(cursor, "is_new");
                    int downloadedIndex = CursorUtil.getColumnIndex(cursor, "downloaded");
                    int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updated_at");
                    int isRewardIndex = CursorUtil.getColumnIndex(cursor, "is_reward");
                    int unlockIndex = CursorUtil.getColumnIndex(cursor, "unlock");
                    int activeIndex = CursorUtil.getColumnIndex(cursor, "active");
                    int lastActiveTimeIndex = CursorUtil.getColumnIndex(cursor, "last_active_time");
                    int downloadingIndex = CursorUtil.getColumnIndex(cursor, "downloading");
                    // Presizes the list to the row count, so adding rows never grows the backing
                    // array.
                    ArrayList<FontEntity> fonts = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row once.
                    // An empty result returns an empty list, never null.
                    while (cursor.moveToNext()) {
                        long fontId = cursor.getLong(fontIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String fontThumb = cursor.isNull(fontThumbIndex) ? null : cursor.getString(fontThumbIndex);
                        String fontUrl = cursor.isNull(fontUrlIndex) ? null : cursor.getString(fontUrlIndex);
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        String entityType = cursor.getString(entityTypeIndex);
                        Long categoryId = cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex));
                        Integer price = cursor.isNull(priceIndex) ? null : Integer.valueOf(cursor.getInt(priceIndex));
                        Integer weight = cursor.isNull(weightIndex) ? null : Integer.valueOf(cursor.getInt(weightIndex));
                        Integer version = cursor.isNull(versionIndex) ? null : Integer.valueOf(cursor.getInt(versionIndex));
                        boolean isNew = cursor.getInt(isNewIndex) != 0;
                        boolean downloaded = cursor.getInt(downloadedIndex) != 0;
                        Long updatedAt = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                        boolean isReward = cursor.getInt(isRewardIndex) != 0;
                        boolean unlock = cursor.getInt(unlockIndex) != 0;
                        boolean active = cursor.getInt(activeIndex) != 0;
                        // The isNull test is written the other way round here, with the same
                        // outcome: NULL gives null, anything else gives the stored long.
                        if (cursor.isNull(lastActiveTimeIndex)) {
                            lastActiveTime = null;
                        } else {
                            lastActiveTime = Long.valueOf(cursor.getLong(lastActiveTimeIndex));
                        }
                        fonts.add(new FontEntity(fontId, name, fontThumb, fontUrl, type, entityType, categoryId, price, weight, version, isNew, downloaded, updatedAt, isReward, unlock, active, lastActiveTime, cursor.getInt(downloadingIndex) != 0));
                    }
                    // A fresh list is built on every run, so each emission holds a new list.
                    return fonts;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Statement release waits for finalization, because the Flow may re-run the query.
                statement.release();
            }
        });
    }

    /**
     * Sets the downloading flag of one font and resolves to Unit. Same acquire, bind, transact and
     * release sequence as updateDownloaded.
     */
    @Override
    public Object updateDownloading(long fontId, boolean isDownloading, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = FontDao_Impl.this.__preparedStmtOfUpdateDownloading.acquire();
                statement.bindLong(1, isDownloading ? 1L : 0L);
                statement.bindLong(2, fontId);
                try {
                    FontDao_Impl.this.__db.beginTransaction();
                    try {
                        // As in the other single-column updates, a fontId with no row changes
                        // nothing, and that case gives no signal to the caller.
                        statement.executeUpdateDelete();
                        FontDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        FontDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    FontDao_Impl.this.__preparedStmtOfUpdateDownloading.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow of the font with this id. It emits null while no such row exists, for example
     * right after that font is deleted.
     */
    @Override
    public Flow loadItem(int id) {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // One placeholder, so the pooled query is acquired with 1 argument.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM fonts WHERE font_id =?", 1);
        // The id is bound once, when the Flow is created. Every re-run after an invalidation
        // queries the same id. The int is widened to long for binding.
        statement.bindLong(1, id);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"fonts"}, new Callable<FontEntity>() {
            @Override
            public FontEntity call() throws Exception {
                FontEntity fontEntity;
                Long lastActiveTime;
                Cursor cursor = DBUtil.query(FontDao_Impl.this.__db, statement, false, null);
                try {
                    int fontIdIndex = CursorUtil.getColumnIndex(cursor, "font_id");
                    int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
                    int fontThumbIndex = CursorUtil.getColumnIndex(cursor, "font_thumb");
                    int fontUrlIndex = CursorUtil.getColumnIndex(cursor, "font_url");
                    int typeIndex = CursorUtil.getColumnIndex(cursor, "type");
                    int entityTypeIndex = CursorUtil.getColumnIndex(cursor, "entity_type");
                    int categoryIdIndex = CursorUtil.getColumnIndex(cursor, "category_id");
                    int priceIndex = CursorUtil.getColumnIndex(cursor, "price");
                    int weightIndex = CursorUtil.getColumnIndex(cursor, "weight");
                    int versionIndex = CursorUtil.getColumnIndex(cursor, "version");
                    int isNewIndex = CursorUtil.getColumnIndex(cursor, "is_new");
                    int downloadedIndex = CursorUtil.getColumnIndex(cursor, "downloaded");
                    int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updated_at");
                    int isRewardIndex = CursorUtil.getColumnIndex(cursor, "is_reward");
                    int unlockIndex = CursorUtil.getColumnIndex(cursor, "unlock");
                    int activeIndex = CursorUtil.getColumnIndex(cursor, "active");
                    int lastActiveTimeIndex = CursorUtil.getColumnIndex(cursor, "last_active_time");
                    int downloadingIndex = CursorUtil.getColumnIndex(cursor, "downloading");
                    // font_id is used as the key in deletes and updates, so at most the first
                    // returned row is read. No row gives null.
                    if (cursor.moveToFirst()) {
                        long fontId = cursor.getLong(fontIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String fontThumb = cursor.isNull(fontThumbIndex) ? null : cursor.getString(fontThumbIndex);
                        String fontUrl = cursor.isNull(fontUrlIndex) ? null : cursor.getString(fontUrlIndex);
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        String entityType = cursor.getString(entityTypeIndex);
                        Long categoryId = cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex));
                        Integer price = cursor.isNull(priceIndex) ? null : Integer.valueOf(cursor.getInt(priceIndex));
                        Integer weight = cursor.isNull(weightIndex) ? null : Integer.valueOf(cursor.getInt(weightIndex));
                        Integer version = cursor.isNull(versionIndex) ? null : Integer.valueOf(cursor.getInt(versionIndex));
                        boolean isNew = cursor.getInt(isNewIndex) != 0;
                        boolean downloaded = cursor.getInt(downloadedIndex) != 0;
                        Long updatedAt = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                        boolean isReward = cursor.getInt(isRewardIndex) != 0;
                        boolean unlock = cursor.getInt(unlockIndex) != 0;
                        boolean active = cursor.getInt(activeIndex) != 0;
                        if (!cursor.isNull(lastActiveTimeIndex)) {
                            lastActiveTime = Long.valueOf(cursor.getLong(lastActiveTimeIndex));
                        } else {
                            lastActiveTime = null;
                        }
                        fontEntity = new FontEntity(fontId, name, fontThumb, fontUrl, type, entityType, categoryId, price, weight, version, isNew, downloaded, updatedAt, isReward, unlock, active, lastActiveTime, cursor.getInt(downloadingIndex) != 0);
                    } else {
                        fontEntity = null;
                    }
                    return fontEntity;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the bound query once this Callable is finalized, matching the other
                // Flow readers.
                statement.release();
            }
        });
    }

    /**
     * Loads every font once, sorted by weight from highest to lowest. SQLite sorts NULL below any
     * number, so with weights 5, NULL, 9 the order is 9, 5, NULL.
     */
    @Override
    public Object getAll(Continuation<? super List<FontEntity>> continuation) {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM fonts ORDER BY weight DESC", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<FontEntity>>() {
            @Override
            public List<FontEntity> call() throws Exception {
                Long lastActiveTime;
                Cursor cursor = DBUtil.query(FontDao_Impl.this.__db, statement, false, null);
                try {
                    int fontIdIndex = CursorUtil.getColumnIndex(cursor, "font_id");
                    int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
                    int fontThumbIndex = CursorUtil.getColumnIndex(cursor, "font_thumb");
                    int fontUrlIndex = CursorUtil.getColumnIndex(cursor, "font_url");
                    int typeIndex = CursorUtil.getColumnIndex(cursor, "type");
                    int entityTypeIndex = CursorUtil.getColumnIndex(cursor, "entity_type");
                    int categoryIdIndex = CursorUtil.getColumnIndex(cursor, "category_id");
                    int priceIndex = CursorUtil.getColumnIndex(cursor, "price");
                    int weightIndex = CursorUtil.getColumnIndex(cursor, "weight");
                    int versionIndex = CursorUtil.getColumnIndex(cursor, "version");
                    int isNewIndex = CursorUtil.getColumnIndex(cursor, "is_new");
                    int downloadedIndex = CursorUtil.getColumnIndex(cursor, "downloaded");
                    int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updated_at");
                    int isRewardIndex = CursorUtil.getColumnIndex(cursor, "is_reward");
                    int unlockIndex = CursorUtil.getColumnIndex(cursor, "unlock");
                    int activeIndex = CursorUtil.getColumnIndex(cursor, "active");
                    int lastActiveTimeIndex = CursorUtil.getColumnIndex(cursor, "last_active_time");
                    int downloadingIndex = CursorUtil.getColumnIndex(cursor, "downloading");
                    // Presized to the row count. No rows gives an empty list.
                    ArrayList<FontEntity> fonts = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long fontId = cursor.getLong(fontIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String fontThumb = cursor.isNull(fontThumbIndex) ? null : cursor.getString(fontThumbIndex);
                        String fontUrl = cursor.isNull(fontUrlIndex) ? null : cursor.getString(fontUrlIndex);
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        String entityType = cursor.getString(entityTypeIndex);
                        Long categoryId = cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex));
                        Integer price = cursor.isNull(priceIndex) ? null : Integer.valueOf(cursor.getInt(priceIndex));
                        Integer weight = cursor.isNull(weightIndex) ? null : Integer.valueOf(cursor.getInt(weightIndex));
                        Integer version = cursor.isNull(versionIndex) ? null : Integer.valueOf(cursor.getInt(versionIndex));
                        boolean isNew = cursor.getInt(isNewIndex) != 0;
                        boolean downloaded = cursor.getInt(downloadedIndex) != 0;
                        Long updatedAt = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                        boolean isReward = cursor.getInt(isRewardIndex) != 0;
                        boolean unlock = cursor.getInt(unlockIndex) != 0;
                        boolean active = cursor.getInt(activeIndex) != 0;
                        if (cursor.isNull(lastActiveTimeIndex)) {
                            lastActiveTime = null;
                        } else {
                            lastActiveTime = Long.valueOf(cursor.getLong(lastActiveTimeIndex));
                        }
                        fonts.add(new FontEntity(fontId, name, fontThumb, fontUrl, type, entityType, categoryId, price, weight, version, isNew, downloaded, updatedAt, isReward, unlock, active, lastActiveTime, cursor.getInt(downloadingIndex) != 0));
                    }
                    return fonts;
                } finally {
                    cursor.close();
                    // Both the cursor and the single-use query are closed or released in finally,
                    // even if mapping a row throws.
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Deletes a list of fonts by id in one transaction and resolves to the total number of rows
     * removed. Passing three entities where one id has no row resolves to 2. If any delete throws,
     * none of the deletions are kept.
     */
    @Override
    public Object deleteAll(List<FontEntity> items, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                FontDao_Impl.this.__db.beginTransaction();
                try {
                    // handleMultiple runs the delete once per entity and adds up the affected-row
                    // counts.
                    int handleMultiple = FontDao_Impl.this.__deletionAdapterOfFontEntity.handleMultiple(items);
                    FontDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(handleMultiple);
                } finally {
                    FontDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Rewrites each listed entity's row in one transaction and resolves to the number of rows
     * changed. Entities whose font_id has no row add 0. An ABORT conflict on any item rolls back
     * the whole list.
     */
    @Override
    public Object updateAll(List<FontEntity> items, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                FontDao_Impl.this.__db.beginTransaction();
                try {
                    // handleMultiple runs the full-row update once per entity and returns the
                    // summed count.
                    int handleMultiple = FontDao_Impl.this.__updateAdapterOfFontEntity.handleMultiple(items);
                    FontDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(handleMultiple);
                } finally {
                    FontDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Flow form of getAll. It emits the whole table, sorted by weight descending with NULL weights
     * last, and emits again after each change to the fonts table.
     */
    @Override
    public Flow loadAll() {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM fonts ORDER BY weight DESC", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"fonts"}, new Callable<List<FontEntity>>() {
            @Override
            public List<FontEntity> call() throws Exception {
                Long lastActiveTime;
                Cursor cursor = DBUtil.query(FontDao_Impl.this.__db, statement, false, null);
                try {
                    int fontIdIndex = CursorUtil.getColumnIndex(cursor, "font_id");
                    int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
                    int fontThumbIndex = CursorUtil.getColumnIndex(cursor, "font_thumb");
                    int fontUrlIndex = CursorUtil.getColumnIndex(cursor, "font_url");
                    int typeIndex = CursorUtil.getColumnIndex(cursor, "type");
                    int entityTypeIndex = CursorUtil.getColumnIndex(cursor, "entity_type");
                    int categoryIdIndex = CursorUtil.getColumnIndex(cursor, "category_id");
                    int priceIndex = CursorUtil.getColumnIndex(cursor, "price");
                    int weightIndex = CursorUtil.getColumnIndex(cursor, "weight");
                    int versionIndex = CursorUtil.getColumnIndex(cursor, "version");
                    int isNewIndex = CursorUtil.getColumnIndex(cursor, "is_new");
                    int downloadedIndex = CursorUtil.getColumnIndex(cursor, "downloaded");
                    int updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updated_at");
                    int isRewardIndex = CursorUtil.getColumnIndex(cursor, "is_reward");
                    int unlockIndex = CursorUtil.getColumnIndex(cursor, "unlock");
                    int activeIndex = CursorUtil.getColumnIndex(cursor, "active");
                    int lastActiveTimeIndex = CursorUtil.getColumnIndex(cursor, "last_active_time");
                    int downloadingIndex = CursorUtil.getColumnIndex(cursor, "downloading");
                    // Presized list. An empty table emits an empty list rather than null.
                    ArrayList<FontEntity> fonts = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long fontId = cursor.getLong(fontIdIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String fontThumb = cursor.isNull(fontThumbIndex) ? null : cursor.getString(fontThumbIndex);
                        String fontUrl = cursor.isNull(fontUrlIndex) ? null : cursor.getString(fontUrlIndex);
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        String entityType = cursor.getString(entityTypeIndex);
                        Long categoryId = cursor.isNull(categoryIdIndex) ? null : Long.valueOf(cursor.getLong(categoryIdIndex));
                        Integer price = cursor.isNull(priceIndex) ? null : Integer.valueOf(cursor.getInt(priceIndex));
                        Integer weight = cursor.isNull(weightIndex) ? null : Integer.valueOf(cursor.getInt(weightIndex));
                        Integer version = cursor.isNull(versionIndex) ? null : Integer.valueOf(cursor.getInt(versionIndex));
                        boolean isNew = cursor.getInt(isNewIndex) != 0;
                        boolean downloaded = cursor.getInt(downloadedIndex) != 0;
                        Long updatedAt = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                        boolean isReward = cursor.getInt(isRewardIndex) != 0;
                        boolean unlock = cursor.getInt(unlockIndex) != 0;
                        boolean active = cursor.getInt(activeIndex) != 0;
                        if (cursor.isNull(lastActiveTimeIndex)) {
                            lastActiveTime = null;
                        } else {
                            lastActiveTime = Long.valueOf(cursor.getLong(lastActiveTimeIndex));
                        }
                        fonts.add(new FontEntity(fontId, name, fontThumb, fontUrl, type, entityType, categoryId, price, weight, version, isNew, downloaded, updatedAt, isReward, unlock, active, lastActiveTime, cursor.getInt(downloadingIndex) != 0));
                    }
                    return fonts;
                } finally {
                    // The cursor is closed after each run, while the query stays bound for the
                    // next emission.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releasing on finalization keeps the pooled query alive for as long as the Flow
                // can still re-run it.
                statement.release();
            }
        });
    }
}
