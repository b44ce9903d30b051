package com.android.messenger.color.core.data.repositories

import android.content.Context
import com.android.messenger.color.core.database.messages.dao.WallpaperDao
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.network.responses.WallpaperResponse
import ji.f0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class WallpaperRepository(
    private val wallpaperDao: WallpaperDao,
    private val apiService: ApiService,
    private val downloadService: DownloadService
) {

        /**
         * Emits exactly one value: false for a null wallpaper, otherwise the download result.
         */
        fun downloadWallpaper(
        applicationContext: Context,
        wallpaper: WallpaperEntity?,
        forceDownload: Boolean
    ): Flow<Boolean?> {
        return flow {
            if (wallpaper == null) {
                emit(false)
            } else {
                emit(startDownloadWallpaper(applicationContext, wallpaper, forceDownload))
            }
        }
    }

    private suspend fun startDownloadWallpaper(
        applicationContext: Context,
        wallpaper: WallpaperEntity,
        forceDownload: Boolean
    ): Boolean {
        if (wallpaper.downloaded == true && !forceDownload) return true

        // Without a wallpaperId nothing is downloaded and the result is false.
        var wallpaperId: Long = wallpaper.wallpaperId ?: return false

        // A non-forced download first stores the wallpaper and uses the id the insert returns. A
        // forced one keeps the entity's id. A non-positive id falls back to the entity's own id,
        // or 0.
        if (!forceDownload) {
            wallpaperId = wallpaperDao.insertWallpaper(
                wallpaper
            )
        }
        if (wallpaperId <= 0) {
            wallpaperId = wallpaper.wallpaperId ?: 0L
        }

        val downloadSuccess = wallpaper.downloadFile(applicationContext, downloadService)
        if (!downloadSuccess) return false

        wallpaperDao.updateDownload(wallpaperId, true)
        return true
    }

    suspend fun syncDataItem(applicationContext: Context, updatedAfter: Long): Long {
        return withContext(f0_2.b) {
            // Read once before paging, so later pages are compared against the rows stored before
            // this sync.
            val allData = wallpaperDao.getAll()
            val result = mutableListOf<WallpaperResponse>()
            var page = 1
            while (true) {
                response@ run {}
                val response = apiService.loadWallpaper(page=page, updatedAfter = updatedAfter)
                response?.data?.let {
                    syncDataToDB(applicationContext, allData, it)
                    result.addAll(it)
                }
                 page++;
                // A page shorter than the server's limit (48 when none is sent) ends paging.
                if(response==null || response.status != true || response.data.isNullOrEmpty() || (response.data?.size ?: 0) < (response.limit ?: 48)) {
                    break;
                }
            }
            if (result.isEmpty()) {
                return@withContext -1
            }
            // A null updatedAt ranks as 0 when choosing the maximum. If the chosen value is itself
            // null, the result is 0.
            val maxUpdateAt = result.maxByOrNull { it.updatedAt?:0}?.updatedAt
            return@withContext maxUpdateAt ?: 0L
        }
    }

    /**
     * Only the downloaded flag is carried over from stored rows.
     */
    suspend fun syncDataToDB(applicationContext: Context, oldData: List<WallpaperEntity>, response: List<WallpaperResponse?>) {
        val listInsertAll = mutableListOf<WallpaperEntity?>()
        response.forEach{item->
            val oldItem = oldData.firstOrNull{item?.id == it.wallpaperId}
            val downloadedCurrent = oldItem?.downloaded ?: false
            val newItem = WallpaperEntity.makeWallpaperResponse(item, downloadedCurrent)
            listInsertAll.add(newItem)
        }
        wallpaperDao.insertAll(listInsertAll)
    }
}
