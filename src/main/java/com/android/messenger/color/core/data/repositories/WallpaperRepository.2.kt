package com.android.messenger.color.core.data.repositories

import android.content.Context
import com.android.messenger.color.core.database.messages.dao.WallpaperDao
import com.android.messenger.color.core.database.messages.entities.EntityType
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.network.responses.WallpaperResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Keeps local wallpaper rows in step with server responses and downloads one wallpaper file per
 * entity.
 */
class WallpaperRepository(
    private val wallpaperDao: WallpaperDao,
    private val apiService: ApiService,
    private val downloadService: DownloadService,
) {


    /**
     * Download Wallpaper
     */
    private suspend fun startDownloadWallpaper(
        context: Context,
        entity: WallpaperEntity,
        forceDownload: Boolean,
    ): Boolean {
        // forceDownload true repeats the download for a wallpaper already marked downloaded.
        if (entity.downloaded && forceDownload.not()) {
            return true
        }
        var wallpaperIdNew = entity.wallpaperId
        // A row with id 0 gets a time-based id. A positive id returned by the insert then becomes
        // the target of the flag update.
        if (wallpaperIdNew == 0L) {
            val entityNew = entity.copy(wallpaperId = System.currentTimeMillis())
            val id = wallpaperDao.insert(entityNew)
            if (id > 0) {
                wallpaperIdNew = id
            }
        }

        // The downloaded flag is set only after the file download succeeds.
        if (entity.downloadWallpaper(context, downloadService).not()) {
            return false
        }
        wallpaperDao.updateDownloaded(wallpaperIdNew, true)
        return true
    }
    /**
     * Download Wallpaper
     */
    fun downloadWallpaper(
        context: Context,
        entity: WallpaperEntity,
        forceDownload: Boolean,
    ): Flow<Boolean> = flow {
        emit(startDownloadWallpaper(context, entity, forceDownload))
    }.flowOn(Dispatchers.Default)


    private suspend fun syncDataToDB(
        context: Context,
        current: List<WallpaperEntity>,
        data: List<WallpaperResponse>,
    ) {
        // Update local database
        val mData = data.map { item ->
            val itemCurrent = current.firstOrNull { it.wallpaperId == item.id }
            // Local downloaded, active, unlock and last active time values carry over. A new item
            // starts with false values and a null time.
            val downloaded = itemCurrent?.downloaded ?: false
            val isActive = itemCurrent?.isActive ?: false
            val unlock = itemCurrent?.unlock ?: false
            val lastActiveTime = itemCurrent?.lastActiveTime
            val entity = WallpaperEntity.makeWallpaperResponse(
                item, downloaded, isActive, unlock, lastActiveTime
            )
            // A missing version counts as 0, and only a strictly higher server version counts as
            // newer.
            if ((item.version ?: 0) > (itemCurrent?.version ?: 0)) {
                if (downloaded) {
                    downloadWallpaper(context, entity, true)
                }
            }
            entity
        }
        wallpaperDao.insertAll(mData)

        // Re-insert the current custom entities (EntityType.CUSTOM) under a new id
        current.forEach { entity ->
            val entityInsert = mData.firstOrNull {
                it.wallpaperId == entity.wallpaperId
            }
            // Custom rows whose id did not come back from the server are left as they are.
            if (entityInsert != null) {
                if (entity.entityType == EntityType.CUSTOM.name) {
                    val entityUpdated = entity.copy(wallpaperId = 0)
                    wallpaperDao.insert(entityUpdated)
                }
            }
        }
    }


    /**
     * Fetch data
     * */
    suspend fun syncDataItem(context: Context, wallpaperId: Long) = withContext(Dispatchers.IO) {
        try {
            val response = apiService.getDataWallpaper(wallpaperId)
            if (response.isSuccessful && response.body() != null && response.body()!!.code == 0) {
                // A response without data ends the call quietly.
                val dataBody = response.body()!!.data ?: return@withContext
                // The lookup uses the server id. An unknown wallpaper is inserted first and copied
                // with the returned id, so the flag update targets that row. An id below 1 stops
                // the call.
                var entity = wallpaperDao[dataBody.id]
                if (entity == null) {
                    entity = WallpaperEntity.makeWallpaperResponse(dataBody)
                    val newId = wallpaperDao.insert(entity)
                    if (newId < 1) {
                        return@withContext
                    }
                    entity = entity.copy(wallpaperId = newId)
                }
                // Not forced, so a wallpaper that is already downloaded is never fetched again.
                if (!entity.downloaded) {
                    startDownloadWallpaper(context, entity, false)
                }
            }
        } catch (e: Exception) {
            // Do nothing
        }
    }
}
