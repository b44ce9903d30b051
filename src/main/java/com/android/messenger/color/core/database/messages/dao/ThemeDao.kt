/*
 * Declares the Room data-access interface for theme_table, and Room generates the implementation
 * of each annotated method. Suspend methods run once and return a snapshot. Flow methods emit
 * again whenever a table they read is written. PagingSource methods feed the Paging library and
 * are invalidated when theme_table changes. Active state lives in the isActive, useCount and
 * timestamp columns, which several update methods change together, and the activation helpers also
 * write to wallpapers_table and message_bubbles_table.
 */
package com.android.messenger.color.core.database.messages.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.ThemeEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ThemeDao {

    /**
     * Replaces any existing row with the same primary key, so re-inserting a theme overwrites all
     * its columns.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(users: ThemeEntity)

    /**
     * Unlike insert, a primary-key clash makes Room throw instead of overwriting. On success it
     * returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertTheme(themes: ThemeEntity): Long

    /**
     * Matches the row by primary key and returns how many rows changed, which is 0 if the id is
     * absent.
     */
    @Update
    suspend fun update(themes: ThemeEntity): Int

    @Update
    suspend fun updateAll(themes: List<ThemeEntity>): Int

    @Delete
    suspend fun delete(users: ThemeEntity): Int

    /**
     * Returns the number of rows actually removed. Entities whose key is no longer in the table
     * add nothing to that count.
     */
    @Delete
    suspend fun deleteAll(users: List<ThemeEntity>): Int

    /**
     * Emits the whole table, and emits it again after every write to theme_table.
     */
    @Query("SELECT * FROM  theme_table")
    fun loadAll(): Flow<List<ThemeEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(users: List<ThemeEntity>)

    @Transaction
    @Query("SELECT * FROM  theme_table WHERE theme_table.id = :id ")
    fun loadItem(id: Int): Flow<ThemeEntity?>

    @Transaction
    @Query("SELECT * FROM  theme_table WHERE type = :type")
    fun loadAllThemesByType(type: String): Flow<List<ThemeEntity>>

    /**
     * One-shot read of every row, unlike loadAll, which keeps observing.
     */
    @Transaction
    @Query("SELECT * FROM  theme_table")
    suspend fun getAll(): List<ThemeEntity>

    @Transaction
    @Query("SELECT * FROM  theme_table")
    fun getAllThemesPaging(): PagingSource<Int, ThemeDetail>

    @Transaction
    @Query("SELECT * FROM  theme_table")
    fun loadAllThemesDetails(): Flow<List<ThemeDetail>>

    /**
     * Callers that omit type get only rows of type FIX, ordered from lowest weight up.
     */
    @Transaction
    @Query("SELECT * FROM  theme_table WHERE category_id = :categoryId AND type = :type ORDER BY weight ASC")
    fun loadThemeDetailByCategory(
        categoryId: Long,
        type: String = "FIX"
    ): Flow<List<ThemeDetail>>

    /**
     * Keeps rows whose created_at compares at or after the SQLite date string for seven days
     * before the current UTC date.
     */
    @Transaction
    @Query("SELECT * FROM  theme_table WHERE theme_table.created_at >= date('now','-7 day') AND type = :type ORDER BY weight ASC")
    fun loadThemeDetailByNew(type: String = "FIX"): Flow<List<ThemeDetail>>

    /**
     * Despite the parameter name, the value is matched against the theme's own id, not
     * category_id.
     */
    @Transaction
    @Query("SELECT * FROM  theme_table WHERE theme_table.id=  :categoryId")
    fun loadItemThemeDetail(categoryId: Long): Flow<ThemeDetail?>

    @Transaction
    @Query("SELECT * FROM  theme_table WHERE category_id = :categoryId ORDER BY weight ASC")
    fun getThemesPagingToCategoryId(categoryId: Long): PagingSource<Int, ThemeDetail>

    @Transaction
    @Query("SELECT * FROM  theme_table WHERE  theme_table.created_at >= date('now','-7 day') ")
    fun getThemesPagingNew(): PagingSource<Int, ThemeDetail>

    @Transaction
    @Query("SELECT * FROM  theme_table WHERE id = :categoryId")
    suspend fun getItemThemeDetail(categoryId: Long): ThemeDetail?

    @Transaction
    @Query("SELECT * FROM  theme_table WHERE type = :type")
    fun getListThemesDetailsByType(type: String): Flow<List<ThemeDetail>>

    /**
     * Rows whose version equals either excluded value are dropped. A NULL version also drops out,
     * because a <> comparison with NULL is never true in SQL.
     */
    @Transaction
    @Query("SELECT * FROM  theme_table WHERE (version <> -192 AND version <> -1000) AND type = :type")
    fun getListThemesDetailsDownloaded(type: String): Flow<List<ThemeDetail>>

    /**
     * If several rows are active, Room returns the first row read. It returns null when no row is
     * active.
     */
    @Transaction
    @Query("SELECT * FROM  theme_table WHERE  isActive = 1")
    fun getThemeActive(): Flow<ThemeDetail?>

    @Transaction
    @Query("SELECT * FROM  theme_table WHERE  isActive = 1")
    suspend fun getThemeActiveData(): ThemeDetail?

    @Transaction
    @Query("UPDATE theme_table SET is_downloaded = :isDownloaded, version = :version WHERE id = :themeId")
    suspend fun updateDownloaded(themeId: Long, isDownloaded: Boolean, version: Long): Int

    /**
     * There is no WHERE clause, so every theme row gets is_recommended set and the same check
     * time.
     */
    @Query("UPDATE theme_table SET is_recommended = 1, lastedCheck = :timeCheck")
    suspend fun updateThemeUnlock(timeCheck: Long)

    /**
     * This update also applies to the whole table: every row is marked active and has its useCount
     * raised by one.
     */
    @Query("UPDATE theme_table SET isActive = '1', lastActiveAt = :timeActive, useCount = useCount + 1")
    suspend fun updateActiveTheme(timeActive: Long)

    @Query("UPDATE theme_table SET isActive = '0', lastActiveAt = :timeActive, lastPreActiveAt = :timePreActive")
    suspend fun updateLastActiveTheme(timeActive: Long, timePreActive: Long)

    /**
     * Only currently active rows lose one use. The return value is how many rows were touched, 0
     * when none is active.
     */
    @Query("UPDATE theme_table SET useCount = useCount - 1, lastPreActiveAt = :timeActive WHERE isActive = 1")
    suspend fun deActiveTheme(timeActive: Long): Int

    /**
     * Takes the largest weight over the whole table, with no category filter.
     */
    @Query("SELECT MAX(weight) FROM  theme_table")
    suspend fun getMaxThemeInCategory(): Int

    /**
     * There is no ORDER BY, so which rows land on each page follows SQLite's scan order. The
     * offset counts skipped rows; for example, limit 20 with offset 40 returns the third page.
     */
    @Query("SELECT * FROM  theme_table LIMIT :limit OFFSET :offset")
    suspend fun getLimitThemesPaging(limit: Int, offset: Int): List<ThemeDetail>

    @Query("SELECT * FROM  theme_table LIMIT :limit OFFSET :offset")
    fun loadLimitThemesPaging(limit: Int, offset: Int): Flow<List<ThemeDetail>>

    @Query("SELECT * FROM  theme_table LIMIT :limit")
    fun loadLimitThemesDetails(limit: Int): Flow<List<ThemeDetail>>

    /**
     * An empty ids list yields an empty result.
     */
    @Query("SELECT * FROM  theme_table WHERE theme_table.id IN (:ids)")
    suspend fun loadThemeByIds(ids: List<Int>): List<ThemeDetail>

    /**
     * Returns at most the five lowest-weight rows of the given type.
     */
    @Query("SELECT * FROM  theme_table WHERE type = :type ORDER BY weight ASC LIMIT 5")
    fun loadRecommendationsTheme(type: String): Flow<List<ThemeDetail>>

    @Query("SELECT * FROM  theme_table WHERE category_id = :categoryId ORDER BY weight ASC LIMIT :limit OFFSET :offset")
    suspend fun getLimitThemesPagingToCategoryId(
        limit: Int,
        offset: Int,
        categoryId: Long
    ): List<ThemeDetail>

    @Query("SELECT * FROM  theme_table WHERE theme_table.created_at >= date('now','-7 day') LIMIT :limit OFFSET :offset")
    suspend fun getLimitThemesPagingToNewTheme(
        limit: Int,
        offset: Int
    ): List<ThemeDetail>

    @Query("SELECT * FROM  theme_table WHERE isActive = 1;")
    fun getListThemesDetailsUsed(): Flow<List<ThemeDetail>>

    @Query("SELECT * FROM  theme_table")
    @Transaction
    suspend fun getAllThemesDetails(): List<ThemeDetail>

    /**
     * Room runs this default method inside one transaction, so the four updates are committed
     * together, or none are if one throws. wallpaperConversationId goes to message_bubbles_table
     * through activeBubble, and activeWallpaper runs twice in wallpapers_table, once for
     * wallpaperId and once for galleryId.
     */
    @Transaction
    fun activeTheme(theId: Long, wallpaperId: Long, wallpaperConversationId: Long, galleryId: Long) {
        activeTheme(theId)
        activeBubble(wallpaperConversationId)
        activeWallpaper(wallpaperId)
        activeWallpaper(galleryId)
    }

    @Query("UPDATE wallpapers_table SET isActive = '1', useCount = useCount + 1 WHERE id = :galleryId")
    fun activeWallpaper(galleryId: Long)

    @Query("UPDATE message_bubbles_table SET isActive = '1', useCount = useCount + 1 WHERE id = :wallpaperId")
    fun activeBubble(wallpaperId: Long)

    @Query("UPDATE theme_table SET isActive = '1', useCount = useCount + 1 WHERE id = :theId")
    fun activeTheme(theId: Long)

    /**
     * Clears the active flag for one theme and stores localId in its lastPreActiveAt.
     */
    @Query("UPDATE theme_table SET isActive = '0', lastPreActiveAt = :localId WHERE id = :theId")
    fun lastActiveTheme(theId: Long, localId: Long)
}
