package com.android.messenger.color.core.data.repositories

import android.content.Context
import com.android.messenger.color.core.database.messages.dao.ThemeDao
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.TypeQuery
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.responses.ThemeResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ThemeRepository(
    private val themeDao: ThemeDao,
    private val wallpaperDao: WallpaperDao,
    private val bubbleDao: BubbleDao,
    private val apiService: ApiService
) {
    // Tải chi tiết một theme
    fun downloadThemeDetail(context: Context, theme: ThemeDetail, typeQuery: TypeQuery): Flow<ThemeDetail> {
        // Cold flow: the download runs on each collection.
        return flow {
            emit(downloadTheme(context, theme, typeQuery))
        }
    }

    // Đồng bộ dữ liệu gốc
    suspend fun syncDataItem(context: Context, lastUpdated: Long): Pair<Int, Long> {
        // Read once before paging, so every page is synced against this same local snapshot.
        val places = themeDao.getAll()
        val allRemotePlaces = mutableListOf<ThemeResponse>()
        var currentPage = 1
        var hasMore = true

        while (hasMore) {
            val response = apiService.loadThemes(
                page = currentPage,
                updatedAt = lastUpdated
            )
            val remoteData = response?.data
            if (remoteData != null) {
                allRemotePlaces.addAll(remoteData)
                syncDataToDB(context, places, remoteData)
            }

            val limit = response?.limit ?: 48
            // Paging continues only while the page came back with status true and held at least
            // limit items (48 when the response gives none). A null response, false status or
            // short page ends the loop.
            hasMore = response != null
                    && response.status == true
                    && !response.data.isNullOrEmpty()
                    && remoteData != null
                    && remoteData.size >= limit
            if (hasMore) {
                currentPage++
            }
        }

        val maxLastUpdatedFromData = allRemotePlaces.maxByOrNull { it.updatedAt ?: 0L }
        val currentLastUpdated = maxLastUpdatedFromData?.updatedAt ?: 0L

        // Yields -1 when no remote item arrived. Items without updatedAt count as 0.
        val updatedAtTheme = if (allRemotePlaces.isNotEmpty()) {
            currentLastUpdated
        } else {
            -1L
        }

        return Pair(allRemotePlaces.size, updatedAtTheme)
    }
}
