/*
 * Declares the wallpaper queries for Room to implement. Single writes and reads are suspend
 * functions, while loadAll and loadItem return Flows that query again whenever the wallpapers
 * table changes.
 */
package com.android.messenger.color.core.database.messages.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the wallpapers table, implemented by WallpaperDao_Impl. Themes point at two of its
 * rows, the chat wallpaper and the home background.
 */
@Dao
interface WallpaperDao {

    /**
     * Returns the row id of the stored wallpaper.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: WallpaperEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<WallpaperEntity>)

    @Delete
    suspend fun delete(item: WallpaperEntity): Int

    @Delete
    suspend fun deleteAll(items: List<WallpaperEntity>): Int

    @Update
    suspend fun update(item: WallpaperEntity): Int

    @Update
    suspend fun updateAll(items: List<WallpaperEntity>): Int

    @Query("Update wallpapers SET downloaded = :isDownload WHERE wallpaper_id = :wallpaperId")
    suspend fun updateDownloaded(wallpaperId: Long, isDownload: Boolean)

    @Query("Update wallpapers SET unlock = 1 WHERE wallpaper_id = :wallpaperId")
    suspend fun updateWallpaperUnlock(wallpaperId: Long)

    /**
     * Rewrites the flag on every row, so only the row with the given id keeps active = 1. For
     * example, id 3 leaves wallpaper 3 active and clears all others.
     */
    @Query("UPDATE wallpapers SET active = CASE WHEN wallpaper_id = :id THEN 1 ELSE 0 END")
    suspend fun updateActiveWallpaper(id: Long)

    /**
     * Changes only last_active_time of one row; the active flag stays as it is.
     */
    @Query("UPDATE wallpapers SET last_active_time = :lastActiveTime WHERE wallpaper_id = :id")
    suspend fun updateLastActiveWallpaper(id: Long, lastActiveTime: Long)

    /**
     * Has no ORDER BY, unlike loadAll, so rows come back in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM wallpapers")
    suspend fun getAll(): List<WallpaperEntity>

    @Query("SELECT * FROM wallpapers ORDER BY weight DESC")
    fun loadAll(): Flow<List<WallpaperEntity>>

    @Query("SELECT * FROM wallpapers WHERE wallpaper_id =:colorId")
    fun loadItem(colorId: Int): Flow<WallpaperEntity?>
}
