package com.android.messenger.color.core.data.repositories

import android.content.Context
import com.android.messenger.color.core.database.messages.dao.StickerDao
import com.android.messenger.color.core.database.messages.dao.StickerItemDao
import com.android.messenger.color.core.database.messages.entities.StickerEntity
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.network.responses.StickerDetail
import com.android.messenger.color.core.network.responses.StickerResponse
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow

class StickerRepository(
    private val stickerDao: StickerDao,
    private val stickerItemDao: StickerItemDao,
    private val apiService: ApiService,
    private val downloadService: DownloadService
) {

    fun downloadSticker(context: Context, stickerEntity: StickerEntity?, isReset: Boolean) =
        flow {
            if (stickerEntity == null) {
                emit(false)
            } else {
                val updated = startDownloadSticker(context, stickerEntity, isReset)
                emit(updated)
            }
        }

    private suspend fun startDownloadSticker(
        context: Context,
        stickerEntity: StickerEntity,
        isReset: Boolean
    ): Boolean {
        return false
    }

    suspend fun syncDataItem(
        context: Context,
        updatedAt: Long = 0
    ): Long = coroutineScope {
        // Local stickers are read once, before any page is written, so every page is compared
        // against the state from before this sync.
        val stickers = stickerDao.getAll()
        val stickerResponses = mutableListOf<StickerResponse>()
        var page = 0
        // Keep loading pages while the server returns full pages.
        do {
            page++
            val response =
                apiService.loadStickers(
                    page = page,
                    updatedAt = updatedAt
                )
            // A page's data is stored whenever it is present, even if status is false; the loop
            // then stops after that page.
            response?.data?.let {
                syncDataToDB(context, stickers, it)
                stickerResponses.addAll(it)
            }
        } while (
            response?.status == true &&
            !response.data.isNullOrEmpty() &&
            (response.data?.size ?: 0) >= (response.limit ?: 48)
        )
        // Returns -1 when no page yielded data; otherwise the newest updatedAt seen, treating null
        // as 0. Example: pages with 5, null and 9 give 9.
        return@coroutineScope if (stickerResponses.isEmpty()) {
            -1
        } else {
            stickerResponses.maxOf { it.updatedAt ?: 0 }
        }
    }

    private suspend fun syncDataToDB(
        context: Context,
        stickers: List<StickerEntity>,
        stickerResponses: List<StickerResponse>
    ) {

    }

    private suspend fun syncDataItemLocal(context: Context, stickerResponse: StickerDetail) {
    }
}
