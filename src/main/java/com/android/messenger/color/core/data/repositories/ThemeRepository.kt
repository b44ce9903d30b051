/*
 * Keeps the local theme table in step with a paged theme API and downloads the wallpaper,
 * background and bubble files that make up a theme. syncDataItem pulls every page newer than a
 * timestamp and hands each page to syncDataToDB, which merges it with the rows stored before the
 * sync began. Themes that were already downloaded and now have a newer server version are fetched
 * again through startDownloadTheme and downloadTheme. downloadTheme fetches the three parts in a
 * fixed order, storing any part that has no id first, and then writes the theme row.
 */
package com.android.messenger.color.core.data.repositories

import android.content.Context
import com.android.messenger.color.core.database.messages.dao.BubbleDao
import com.android.messenger.color.core.database.messages.dao.ThemeDao
import com.android.messenger.color.core.database.messages.dao.WallpaperDao
import com.android.messenger.color.core.database.messages.entities.EntityType
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.ThemeEntity
import com.android.messenger.color.core.database.messages.entities.TypeQuery
import com.android.messenger.color.core.database.messages.entities.downloadWallpaper
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.network.responses.ThemeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ThemeRepository(
    val themeDao: ThemeDao,
    private val wallpaperDao: WallpaperDao,
    private val bubbleDao: BubbleDao,
    private val apiService: ApiService,
    private val downloadService: DownloadService,
) {
    // Tải chi tiết một theme
    fun downloadThemeDetail(context: Context, theme: ThemeDetail?, typeQuery: TypeQuery) = flow {
        // Emits exactly one value, which is null when the theme is null or any of its parts fails
        // to download.
        emit(downloadTheme(context = context, theme = theme, type = typeQuery))
    }.flowOn(Dispatchers.Default)

    // Đồng bộ dữ liệu gốc
    suspend fun syncDataItem(context: Context, lastUpdated: Long): Pair<Int, Long> {
        // The local snapshot is read once, before any page is fetched, so every page is compared
        // against the state from before the sync.
        val places = themeDao.getAll()
        val allRemotePlaces = mutableListOf<ThemeResponse>()
        var currentPage = 1
        var hasMore = true

        while (hasMore) {
            val response = apiService.loadThemes(
                page = currentPage,
                fromTime = lastUpdated
            )
            val remoteData = response?.data
            if (remoteData != null) {
                allRemotePlaces.addAll(remoteData)
                syncDataToDB(context, places, remoteData)
            }

            // If the response gives no page size, 48 is assumed.
            val limit = response?.limit ?: 48
            // Paging stops on a null response, a false status, an empty page, or a page shorter
            // than the limit. With limit 48 and pages of 48, 48 and 10 items, three requests are
            // made and 106 items are counted.
            hasMore = response != null
                    && response.status == true
                    && !response.data.isNullOrEmpty()
                    && remoteData != null
                    && remoteData.size >= limit
            if (hasMore) {
                currentPage++
            }
        }

        // A null updatedAt counts as 0 when the newest item is picked.
        val maxLastUpdatedFromData = allRemotePlaces.maxByOrNull { it.updatedAt ?: 0L }
        val currentLastUpdated = maxLastUpdatedFromData?.updatedAt ?: 0L

        // Returns -1 when nothing came back, so the caller can tell that there was no new data.
        val updatedAtTheme = if (allRemotePlaces.isNotEmpty()) {
            currentLastUpdated
        } else {
            -1L
        }

        return Pair(allRemotePlaces.size, updatedAtTheme)
    }

    suspend fun syncDataToDB(
        context: Context,
        items: List<ThemeEntity>,
        itemsDb: List<ThemeResponse>,
    ) {
        val toDownload = mutableListOf<ThemeEntity>()
        val newList = itemsDb.map { it ->
            val item = items.find { i -> i.themeId == it.id.toLong() }
            val checkDownload = item?.downloaded ?: false
            // A missing version counts as 0. A remote version of 3 against a stored version of 2
            // queues a new download only if the theme is already downloaded.
            if ((it.version ?: 0) > (item?.version ?: 0) && checkDownload) {
                val itemEntity = ThemeEntity.makeThemeFromResponse(it)
                toDownload.add(itemEntity)
            }
            // The server row keeps the local downloaded, active, unlock and last-active values, so
            // a sync does not reset the user's state.
            ThemeEntity.makeThemeFromResponse(
                it,
                checkDownload,
                item != null && item.isActive,
                item?.unlock ?: false,
                item?.lastActiveTime
            )
        }
        themeDao.insertAll(newList)
        // Newer versions are fetched only after the server rows are stored
        toDownload.forEach { startDownloadTheme(context, it) }
        // Custom themes whose id is now taken by a server theme are stored again under a new id
        items.forEach { theme ->
            val item = newList.find { i -> i.themeId == theme.themeId }
            if (item != null && theme.entityType == EntityType.CUSTOM.name) {
                // The copy has themeId 0 and is passed to insert.
                themeDao.insert(theme.copy(themeId = 0))
            }
        }
    }


    /**
     * Both DAO calls use the same themeId. The second call records the time of activation.
     */
    suspend fun setActiveTheme(themeId: Long, wallpaperId: Long, backgroundId: Long, bubbleId: Long) {
        themeDao.activeTheme(themeId, wallpaperId, backgroundId, bubbleId)
        themeDao.updateLastActiveTheme(themeId, System.currentTimeMillis())
    }

    suspend fun startDownloadTheme(context: Context, item: ThemeEntity): Boolean {
        // The detail is read again from the database, so the download works from the stored row
        // and not from the entity that was passed in.
        val detail = themeDao.getItemThemeDetail(item.themeId)
        val result = downloadTheme(context = context, theme = detail, type = TypeQuery.IS_DOWNLOAD)
        return result != null
    }

    suspend fun downloadTheme(
        context: Context,
        theme: ThemeDetail?,
        type: TypeQuery,
    ): ThemeDetail? {
        // Parts are downloaded in the order wallpaper, background, bubble. The first failure
        // returns null without writing the theme row, but any part that already succeeded stays
        // marked as downloaded.
        if (theme == null) return null
        // download wallpaper
        val checkDownloadWallpaper = downloadWallpaper(context, theme)
        if (!checkDownloadWallpaper) return null
        // download file background
        val checkDownloadBackground = downloadBackground(context, theme)
        if (!checkDownloadBackground) return null
        // download file bubble
        val checkDownloadBubble = downloadBubble(context, theme)
        if (!checkDownloadBubble) return null

        val id = when (type) {
            TypeQuery.IS_DOWNLOAD -> {
                // Stamps the version with the current time, so a later server version compares
                // against this value in syncDataToDB.
                themeDao.updateDownloaded(themeId = theme.theme.themeId, isDownloaded = true, version = System.currentTimeMillis()).toLong()
            }

            else -> {
                // A theme with no positive id gets the current time in milliseconds as its id. A
                // missing part is stored as -1.
                val themeId = theme.theme.themeId.takeIf { it > 0 } ?: System.currentTimeMillis()
                val wallpaperId  = theme.wallpaper?.wallpaperId ?: -1L
                val backgroundId = theme.background?.wallpaperId ?: -1L
                val bubbleId = theme.bubble?.bubbleId ?: -1L
                theme.theme.copy(themeId = themeId,wallpaperId = wallpaperId,bubbleId = bubbleId,downloaded = true, lastActiveTime = System.currentTimeMillis(), backgroundId = backgroundId).run {
                    themeDao.insertTheme(this)
                }
            }
        }
        // Returns the stored detail when it can be read again, and otherwise the in-memory theme.
        return if (id != null) themeDao.getItemThemeDetail(id) ?: theme else theme
    }

    private suspend fun downloadWallpaper(context: Context, theme: ThemeDetail): Boolean {
        val itemWallpaper = theme.wallpaper
        // A missing or already downloaded wallpaper counts as success, so downloadTheme moves on.
        if (itemWallpaper == null || itemWallpaper.downloaded) return true
        // An id of 0 means the wallpaper has not been stored yet. It is inserted with a time-based
        // id, and the returned id is written back into theme.wallpaper so that the theme row later
        // links to it.
        if (itemWallpaper.wallpaperId == 0L) {
            val wallpaperId = wallpaperDao.insert(itemWallpaper.copy(wallpaperId = System.currentTimeMillis()))
            if (wallpaperId > 0) {
                val wallpaper = itemWallpaper.copy(wallpaperId = wallpaperId)
                theme.wallpaper = wallpaper
            }
        }
        val wallpaper = theme.wallpaper ?: return false
        val checkDownloadWallpaper = wallpaper.downloadWallpaper(context, downloadService, wallpaperDao, wallpaper)
        if (checkDownloadWallpaper) {
            // The downloaded flag is set only after the file download reports success.
            wallpaperDao.updateDownloaded(wallpaper.wallpaperId, true)
        }
        return checkDownloadWallpaper
    }

    private suspend fun downloadBackground(context: Context, theme: ThemeDetail): Boolean {
        val itemBackground = theme.background
        // Backgrounds follow the same rules as wallpapers and are also stored through
        // wallpaperDao.
        if (itemBackground == null || itemBackground.downloaded) return true
        if (itemBackground.wallpaperId == 0L) {
            val backgroundId = wallpaperDao.insert(itemBackground.copy(wallpaperId = System.currentTimeMillis()))
            if (backgroundId > 0) {
                val itemBackgroundUpdate = itemBackground.copy(wallpaperId = backgroundId)
                // Replacing theme.background lets downloadTheme read the new id when it builds the
                // theme row.
                theme.background = itemBackgroundUpdate
            }
        }
        val background = theme.background ?: return false
        val checkDownloadBackground = background.downloadWallpaper(context, downloadService, wallpaperDao, background)
        if (checkDownloadBackground) {
            wallpaperDao.updateDownloaded(background.wallpaperId, true)
        }
        return checkDownloadBackground
    }

    private suspend fun downloadBubble(context: Context, theme: ThemeDetail): Boolean {
        var itemBubble = theme.bubble
        // A missing or already downloaded bubble counts as success.
        if (itemBubble == null || itemBubble.downloaded) return true
        if (itemBubble.bubbleId == 0L) {
            val bubbleId = bubbleDao.insert(itemBubble.copy(bubbleId = System.currentTimeMillis()))
            if (bubbleId > 0) {
                // The local itemBubble is reassigned as well, so the download and the flag update
                // both use the new bubbleId.
                itemBubble = itemBubble.copy(bubbleId = bubbleId)
                theme.bubble = itemBubble
            }
        }
        val checkDownloadBubble = itemBubble.downloadBubble(context, downloadService, bubbleDao, itemBubble)
        if (checkDownloadBubble) {
            // The downloaded flag is set only after the bubble download reports success.
            bubbleDao.updateDownloaded(itemBubble.bubbleId, true)
        }
        return checkDownloadBubble
    }
}
