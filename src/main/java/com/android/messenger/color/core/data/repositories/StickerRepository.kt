/*
 * Keeps the local sticker tables in step with the server and with files on the device.
 * syncDataItem pages through the sticker API and merges each page with the stored rows, keeping
 * their downloaded and unlock flags. It re-downloads changed packs that were already downloaded
 * and returns the newest update time. startDownloadSticker fetches a pack and its items through
 * StickerHelper, and only then marks the pack downloaded and active. syncDataItemLocal copies
 * bundled assets and stores the rows only if every copy succeeded.
 */
package com.android.messenger.color.core.data.repositories

import android.content.Context
import com.android.messenger.color.core.database.helper.StickerHelper
import com.android.messenger.color.core.database.messages.dao.StickerDao
import com.android.messenger.color.core.database.messages.dao.StickerItemDao
import com.android.messenger.color.core.database.messages.entities.EntityType
import com.android.messenger.color.core.database.messages.entities.StickerDetail
import com.android.messenger.color.core.database.messages.entities.StickerEntity
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.network.responses.StickerResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StickerRepository(
    dao: StickerDao,
    private val stickerItemDao: StickerItemDao,
    private val apiService: ApiService,
    private val downloadService: DownloadService
) {
    val stickerDao: StickerDao = dao

    /**
     * Download sticker
     * */
    fun downloadSticker(context: Context, stickerEntity: StickerEntity?, isReset: Boolean) =
        flow {
            // A null entity emits false without touching the database.
            if (stickerEntity == null) {
                emit(false)
            } else {
                val updated = startDownloadSticker(context, stickerEntity, isReset)
                emit(updated)
            }
        }.flowOn(Dispatchers.Default)

    /**
     * Download sticker
     * */
    suspend fun startDownloadSticker(
        context: Context,
        entity: StickerEntity,
        isUnzip: Boolean,
    ): Boolean {
        // Already-downloaded packs return true at once, unless isUnzip forces the work again.
        if (entity.downloaded && isUnzip.not()) {
            return true
        }
        var stickerIdUpdate = entity.stickerId
        // An id of 0 means the row is not stored yet, so it is inserted with a timestamp id. The
        // returned row id is used for the flag updates, while the helper download and the item
        // lookup still use entity.stickerId.
        if (stickerIdUpdate == 0L) {
            val entityNew = entity.copy(stickerId = System.currentTimeMillis())
            val newLevelId = stickerDao.insert(entityNew)
            if (newLevelId > 0) {
                stickerIdUpdate = newLevelId
            }
        }

        if (false == StickerHelper.downloadSticker(context, entity, downloadService)) {
            return false
        }
        // Download item
        val stickerItems = stickerItemDao.getAllByStickerId(entity.stickerId)
        // The first failed item returns false, so the pack is never flagged downloaded.
        stickerItems.forEach { itemEntity ->
            val result = StickerHelper.downloadStickerItem(context, itemEntity, downloadService)
            if (!result) {
                return false
            }
        }
        // Both flags are set only after the pack and every item have downloaded.
        stickerDao.updateDownloaded(stickerIdUpdate, true)
        stickerDao.updateActive(stickerIdUpdate, true)
        return true
    }

    suspend fun syncDataItem(
        context: Context,
        updatedAt: Long = 0
    ): Long = coroutineScope {
        // The snapshot is read once before paging, so every page is merged against the rows that
        // existed before this sync.
        val stickers = stickerDao.getAll()
        val stickerResponses = mutableListOf<StickerResponse>()
        var page = 0
        // Keep loading pages while the server returns full pages.
        do {
            // Paging continues only while a page is full. With no limit given, 48 applies: a page
            // of 48 items loads the next page, and a page of 30 stops.
            page++
            val response =
                apiService.loadStickers(
                    page = page,
                    fromTime = updatedAt
                )
            response?.data?.let {
                syncDataToDB(context, stickers, it)
                stickerResponses.addAll(it)
            }
        } while (
            response?.status == true &&
            !response.data.isNullOrEmpty() &&
            (response.data?.size ?: 0) >= (response.limit ?: 48)
        )
        // Returns -1 when no stickers came back. Otherwise it returns the largest updatedAt, with
        // null counted as 0, so values 100 and 250 give 250.
        return@coroutineScope if (stickerResponses.isEmpty()) {
            -1
        } else {
            stickerResponses.maxOf { it.updatedAt ?: 0 }
        }
    }

    private suspend fun syncDataToDB(
        context: Context,
        current: List<StickerEntity>,
        data: List<StickerResponse>,
    ) {
        val mData = data.map { item ->
            val itemCurrent = current.firstOrNull { it.stickerId == item.id }
            val downloaded = itemCurrent?.downloaded ?: false
            val unlock = itemCurrent?.unlock ?: false
            val entity = StickerEntity.makeStickerResponse(
                item, downloaded, unlock
            )
            // A pack is re-downloaded only when the server version is higher and the pack was
            // downloaded. Missing versions count as 0.
            if ((item.version ?: 0) > (itemCurrent?.version ?: 0)) {
                if (downloaded) {
                    startDownloadSticker(context, entity, true)
                }
            }
            entity
        }
        stickerDao.insertAll(mData)

        // Re-insert the current custom entities (EntityType.CUSTOM) under a new id
        current.forEach { entity ->
            val entityInsert = mData.firstOrNull { it.stickerId == entity.stickerId }
            if (entityInsert != null) {
                // Matched custom rows are copied with id 0 and inserted again as a new row.
                if (entity.entityType == EntityType.CUSTOM.name) {
                    val entityUpdated = entity.copy(stickerId = 0)
                    stickerDao.insert(entityUpdated)
                }
            }
        }
    }

    suspend fun syncDataItemLocal(context: Context, stickerDetail: StickerDetail) {
        val sticker = stickerDetail.sticker
        val stickerItems = stickerDetail.stickerItems ?: emptyList()
        val item = stickerDao.getItem(sticker.stickerId)
        // An already-downloaded pack is left untouched.
        if (item != null && item.downloaded) {
            return
        }
        val checkDownloadSticker = StickerHelper.downloadAssetsSticker(context, sticker)
        var checkDownloadStickerItems = true
        // Every item is attempted even after one fails. The failure is only recorded.
        stickerItems.forEach {
            val checkR = StickerHelper.downloadAssetsStickerItems(context, it)
            if (checkR.not()) {
                checkDownloadStickerItems = false
            }
        }
        // Rows are inserted only when the pack and all of its items copied.
        if ((checkDownloadSticker && checkDownloadStickerItems).not()) {
            return
        }
        stickerDao.insert(sticker)
        stickerItemDao.insertAll(stickerItems)
    }
}
