package com.android.messenger.color.core.data.repositories

import android.content.Context
import com.android.messenger.color.core.database.helper.StickerHelper
import com.android.messenger.color.core.database.messages.dao.StickerItemDao
import com.android.messenger.color.core.database.messages.entities.EntityType
import com.android.messenger.color.core.database.messages.entities.StickerItemEntity
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.network.responses.StickerItemResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Keeps local sticker item rows in step with server data and downloads sticker files through
 * stickerItemDao.
 */
class StickerItemRepository(
    dao: StickerItemDao,
    private val apiService: ApiService,
    private val downloadService: DownloadService
) {
    val stickerItemDao: StickerItemDao = dao

    /**
     * Tải sticker nếu chưa được tải về
     *
     * @param stickerEntity Sticker item entity muốn tải về
     * @param forceDownload được phép cho phép tải lại (nếu đã tải)
     * @return true: đã tải xong | false: tải thất bại
     */
    fun downloadSticker(context: Context, it: StickerItemEntity?, forceDownload: Boolean): Flow<Boolean> = flow {
        if (it == null) {
            emit(false)
            return@flow
        }
        // Emits exactly one Boolean, and the work runs on DispatcherHolder.io because of flowOn.
        emit(startDownloadSticker(context, it, forceDownload))
    }.flowOn(Dispatchers.IO)

    /**
     * Tải sticker về, thêm vào database nếu chưa có
     *
     * @param stickerEntity Sticker item entity muốn tải về
     * @param forceDownload được phép cho phép tải lại (nếu đã tải)
     * @return true: đã tải xong | false: tải thất bại
     */
    private suspend fun startDownloadSticker(context: Context, stickerEntity: StickerItemEntity,
                                             forceDownload: Boolean): Boolean {
        /** Đã tải rồi thì thôi hoặc cho phép tải lại */
        if (stickerEntity.downloaded && !forceDownload) {
            // An already downloaded sticker counts as success with no database change unless
            // forceDownload is set.
            return true
        }

        /** Nếu entity chưa có trong database thì thêm vào */
        var stickerId = stickerEntity.itemId
        // An itemId of 0 means the sticker is not stored yet. It is inserted with the current time
        // as its id, and only a positive returned row id replaces stickerId.
        if (stickerId == 0L) {
            val rowId = stickerItemDao.insert(stickerEntity.copy(itemId = System.currentTimeMillis()))
            if (rowId > 0L) {
                stickerId = rowId
            }
        }

        val success = StickerHelper.downloadStickerItem(context, stickerEntity, downloadService)
        // No downloading flag is set on this path, so a failure changes nothing beyond any insert
        // above.
        if (!success) {
            return false
        }

        /** Kết quả */
        stickerItemDao.updateDownloaded(stickerId, true)
        return true
    }

    /**
     * Đồng bộ dữ liệu về database
     *
     * @param existEntity dữ liệu đã có trong database
     * @param serverData dữ liệu server trả về
     */
    private suspend fun syncDataToDB(context: Context, existEntity: List<StickerItemEntity>,
                                     serverData: List<StickerItemResponse>) {
        val listMap = mutableListOf<StickerItemEntity>()
        serverData.forEach { data ->
            /** check ID tồn tại không */
            val itemEntity = existEntity.firstOrNull { it.stickerId == data.id }

            /** Check data đã download chưa */
            val downloaded = itemEntity?.downloaded ?: false

            /** Chuyển đổi sang entity */
            val toEntity = StickerItemEntity.makeStickerItemResponse(data, downloaded = downloaded)

            /** Kiểm tra nếu đã download thì cập nhật lại version mới */
            val sVersion = data.version ?: 0
            val vVersion = itemEntity?.version ?: 0
            // Only a sticker already downloaded here and with a strictly newer server version is
            // fetched again. For example, server 5 against local 4 triggers it, and a missing
            // version counts as 0.
            if (sVersion > vVersion && downloaded) {
                // collect() suspends until the download ends, so stickers are fetched one at a
                // time before insertAll.
                downloadSticker(context, toEntity, true).collect()
            }
            // The entity is added whether or not the re-download succeeded.
            listMap.add(toEntity)
        }

        /** Đồng bộ dữ liệu về database */
        stickerItemDao.insertAll(listMap)

        /** Nếu sticker CUSTOM ở local trùng stickerId với dữ liệu server thì lưu lại với stickerId = 0 */
        existEntity.forEach { entity ->
            val isContain = listMap.any { it.stickerId == entity.stickerId }
            // listMap holds only server items, so a match means a local CUSTOM sticker shares its
            // stickerId with a server sticker.
            if (isContain && entity.entityType == EntityType.CUSTOM.name) {
                val newSticker = entity.copy(stickerId = 0L)
                stickerItemDao.insert(newSticker)
            }
        }
    }

    suspend fun syncDataItem(context: Context, lastEpochTime: Long): Long = withContext(Dispatchers.IO) {
        val existedList = stickerItemDao.getAll()
        val apiDataList = arrayListOf<StickerItemResponse>()
        var page = 1
        while (true) {
            val response = apiService.loadStickerItems(page = page, fromTime = lastEpochTime)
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
