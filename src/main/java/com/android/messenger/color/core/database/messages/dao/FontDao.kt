/*
 * Declares the font catalogue queries, and Room generates their bodies. One-shot reads and writes
 * are suspend functions. getFontActive, loadFontDownloaded, loadItem and loadAll return Flows that
 * query again and emit whenever the fonts table changes.
 */
package com.android.messenger.color.core.database.messages.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.android.messenger.color.core.database.messages.entities.FontEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the fonts table, implemented by FontDao_Impl. At most one font is active:
 * updateActiveFont switches the flag over in a single statement.
 */
@Dao
interface FontDao {

    /**
     * With REPLACE, a font whose key is already stored is replaced, and the returned value is the
     * row id of the written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: FontEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<FontEntity>)

    /**
     * Matches rows by primary key and returns how many were changed, or 0 when the font is not
     * stored.
     */
    @Update
    suspend fun update(item: FontEntity): Int

    @Delete
    suspend fun delete(item: FontEntity): Int

    @Query("Update fonts SET downloaded = :isDownload WHERE font_id = :fontId")
    suspend fun updateDownloaded(fontId: Long, isDownload: Boolean)

    @Query("Update fonts SET unlock = 1 WHERE font_id = :fontId")
    suspend fun updateFontUnlock(fontId: Long)

    /**
     * Rewrites every row. With id 7, font 7 gets active = 1 and all others get 0; an id that
     * matches no font leaves none active.
     */
    @Query("UPDATE fonts SET active = CASE WHEN font_id = :id THEN 1 ELSE 0 END")
    suspend fun updateActiveFont(id: Long)

    /**
     * Emits the active font, or null while none is active.
     */
    @Query("SELECT * FROM fonts WHERE active = 1")
    fun getFontActive(): Flow<FontEntity?>

    /**
     * Reads the active font once instead of observing it, and returns null when no row has active
     * = 1.
     */
    @Query("SELECT * FROM fonts WHERE active = 1")
    suspend fun getFontActiveOneTime(): FontEntity?

    @Query("SELECT * FROM fonts WHERE downloaded = 1")
    fun loadFontDownloaded(): Flow<List<FontEntity>>

    @Query("Update fonts SET downloading = :isDownloading WHERE font_id = :fontId")
    suspend fun updateDownloading(fontId: Long, isDownloading: Boolean)

    @Query("SELECT * FROM fonts WHERE font_id =:id")
    fun loadItem(id: Int): Flow<FontEntity?>

    @Query("SELECT * FROM fonts ORDER BY weight DESC")
    suspend fun getAll(): List<FontEntity>

    @Delete
    suspend fun deleteAll(items: List<FontEntity>): Int

    @Update
    suspend fun updateAll(items: List<FontEntity>): Int

    @Query("SELECT * FROM fonts ORDER BY weight DESC")
    fun loadAll(): Flow<List<FontEntity>>
}
