package com.android.messenger.color.core.data.repositories

import android.content.Context
import com.android.messenger.color.core.database.messages.dao.StickerItemDao
import com.android.messenger.color.core.database.messages.entities.StickerItemEntity
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.responses.StickerItemResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class StickerItemRepository(
    private val stickerItemDao: StickerItemDao,
    private val apiService: ApiService
) {
    fun downloadSticker(context: Context, it: StickerItemEntity?, forceDownload: Boolean): Flow<Boolean> = flow {
        if (it == null) {
            emit(false)
            return@flow
        }
        emit(startDownloadSticker(context, it, forceDownload))
    }

    private suspend fun startDownloadSticker(
        context: Context,
        stickerItemEntity: StickerItemEntity,
        forceDownload: Boolean
    ): Boolean {
        TODO()
    }

    private suspend fun syncDataToDB(
        context: Context,
        existedList: List<StickerItemEntity>,
        apiDataList: List<StickerItemResponse>
    ) {
        TODO()
    }

    suspend fun syncDataItem(context: Context, lastEpochTime: Long): Long = withContext(Dispatchers.IO) {
        val existedList = stickerItemDao.getAll()
        val apiDataList = arrayListOf<StickerItemResponse>()
        var page = 1
        while (true) {
            val response = apiService.loadStickerItems(page = page, lastEpochTime = lastEpochTime)
            val apiData = response?.data
            if (apiData != null) {
                syncDataToDB(context, existedList, apiData)
                apiDataList.addAll(apiData)
            }
            // Keep paging while the server returns full pages
            val isContinue =
                response?.status == true && !apiData.isNullOrEmpty() && apiData.size >= (response.limit ?: 48)
            if (!isContinue) break
            page++
        }

        if (apiDataList.isEmpty()) -1L
        else apiDataList.maxByOrNull { it.updatedAt ?: 0L }?.updatedAt ?: 0L
    }
}
