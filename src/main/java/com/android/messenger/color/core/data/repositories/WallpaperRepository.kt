/*
 * Keeps the local wallpaper table in step with a paged remote list and downloads wallpaper files
 * on demand. syncDataItem reads a snapshot of the table, then fetches pages and passes each one to
 * syncDataToDB, which merges it with that snapshot and writes it back. downloadWallpaper and the
 * sync path both use startDownloadWallpaper, which downloads the file and marks the row as
 * downloaded.
 */
package com.android.messenger.color.core.data.repositories

import android.content.Context
import com.android.messenger.color.core.database.messages.dao.WallpaperDao
import com.android.messenger.color.core.database.messages.entities.EntityType
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import com.android.messenger.color.core.database.messages.entities.downloadWallpaper
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.network.responses.WallpaperResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class WallpaperRepository(
    dao: WallpaperDao,
    private val apiService: ApiService,
    private val downloadService: DownloadService
) {
    val wallpaperDao: WallpaperDao = dao

        fun downloadWallpaper(
        applicationContext: Context,
        wallpaper: WallpaperEntity?,
        forceDownload: Boolean
    ): Flow<Boolean?> {
        // The flow emits a single value: false for a null wallpaper, otherwise the download
        // result.
        return flow {
            if (wallpaper == null) {
                emit(false)
            } else {
                emit(startDownloadWallpaper(applicationContext, wallpaper, forceDownload))
            }
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Download Wallpaper
     */
    private suspend fun startDownloadWallpaper(
        context: Context,
        entity: WallpaperEntity,
        forceDownload: Boolean,
    ): Boolean {
        // A downloaded entity is skipped unless forceDownload is set, which lets the sync force a
        // refresh.
        if (entity.downloaded && forceDownload.not()) {
            return true
        }
        var wallpaperIdNew = entity.wallpaperId
        // An entity with id 0 is first stored under the current time in milliseconds; the id
        // returned by insert replaces it only when it is positive.
        if (wallpaperIdNew == 0L) {
            val entityNew = entity.copy(wallpaperId = System.currentTimeMillis())
            val id = wallpaperDao.insert(entityNew)
            if (id > 0) {
                wallpaperIdNew = id
            }
        }

        if (entity.downloadWallpaper(context, downloadService).not()) {
            return false
        }
        wallpaperDao.updateDownloaded(wallpaperIdNew, true)
        return true
    }

    suspend fun syncDataItem(applicationContext: Context, updatedAfter: Long): Long {
        return withContext(Dispatchers.IO) {
            val allData = wallpaperDao.getAll()
            val result = mutableListOf<WallpaperResponse>()
            var page = 1
            while (true) {
                response@ run {}
                val response = apiService.loadWallpaper(page=page, fromTime = updatedAfter)
                response?.data?.let {
                    syncDataToDB(applicationContext, allData, it)
                    result.addAll(it)
                }
                 page++;
                // Paging stops on a missing or failed response, an empty page or a short page;
                // when limit is absent a full page is 48, so a page of 30 items ends the loop
                // after it is stored.
                if(response==null || response.status != true || response.data.isNullOrEmpty() || (response.data?.size ?: 0) < (response.limit ?: 48)) {
                    break;
                }
            }
            // -1 means no items arrived; otherwise the largest updatedAt is returned, with null
            // counted as 0.
            if (result.isEmpty()) {
                return@withContext -1
            }
            val maxUpdateAt = result.maxByOrNull { it.updatedAt?:0}?.updatedAt
            return@withContext maxUpdateAt ?: 0L
        }
    }

    private suspend fun syncDataToDB(
        context: Context,
        current: List<WallpaperEntity>,
        data: List<WallpaperResponse>,
    ) {
        // Update local database
        val mData = data.map { item ->
            val itemCurrent = current.firstOrNull { it.wallpaperId == item.id }
            // State is carried over from the matching stored row; a new wallpaper starts not
            // downloaded, inactive and locked.
            val downloaded = itemCurrent?.downloaded ?: false
            val isActive = itemCurrent?.isActive ?: false
            val unlock = itemCurrent?.unlock ?: false
            val lastActiveTime = itemCurrent?.lastActiveTime
            val entity = WallpaperEntity.makeWallpaperResponse(
                item, downloaded, isActive, unlock, lastActiveTime
            )
            // A missing version counts as 0, so remote version 3 over local version 2 forces a new
            // download, but only if the file was already downloaded.
            if ((item.version ?: 0) > (itemCurrent?.version ?: 0)) {
                if (downloaded) {
                    startDownloadWallpaper(context, entity, true)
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
            if (entityInsert != null) {
                // Only CUSTOM rows whose id also came back from the server are copied with
                // wallpaperId 0.
                if (entity.entityType == EntityType.CUSTOM.name) {
                    val entityUpdated = entity.copy(wallpaperId = 0)
                    wallpaperDao.insert(entityUpdated)
                }
            }
        }
    }
}
