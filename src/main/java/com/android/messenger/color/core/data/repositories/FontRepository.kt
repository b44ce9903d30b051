package com.android.messenger.color.core.data.repositories

import android.content.Context
import com.android.messenger.color.core.database.helper.FontHelper
import com.android.messenger.color.core.database.messages.dao.FontDao
import com.android.messenger.color.core.database.messages.entities.EntityType
import com.android.messenger.color.core.database.messages.entities.FontEntity
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.network.responses.FontResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Keeps local font rows in step with server data and downloads font files, recording each step in
 * fontDao.
 */
class FontRepository(
    dao: FontDao,
    private val apiService: ApiService,
    private val downloadService: DownloadService
) {
    val fontDao: FontDao = dao

    /**
     * Tải font nếu chưa được tải về
     *
     * @param fontEntity font entity muốn tải về
     * @param forceDownload được phép cho phép tải lại (nếu đã tải)
     * @return true: đã tải xong | false: tải thất bại
     */
    fun downloadFont(
        context: Context,
        fontEntity: FontEntity?, forceDownload: Boolean
    ): Flow<Boolean> = flow {
        if (fontEntity == null) {
            emit(false)
            return@flow
        }
        // Emits exactly one Boolean, and the work runs on DispatcherHolder.io because of flowOn.
        emit(startDownloadFont(context, fontEntity, forceDownload))
    }.flowOn(Dispatchers.IO)

    /**
     * Tải font về, thêm vào database nếu chưa có
     *
     * @param fontEntity font entity muốn tải về
     * @param forceDownload được phép cho phép tải lại (nếu đã tải)
     * @return true: đã tải xong | false: tải thất bại
     */
    private suspend fun startDownloadFont(context: Context, fontEntity: FontEntity, forceDownload: Boolean): Boolean {
        /** Đã tải rồi thì thôi hoặc cho phép tải lại */
        if (fontEntity.downloaded && !forceDownload) {
            // An already downloaded font counts as success without touching the database unless
            // forceDownload is set.
            return true
        }

        /** Nếu entity chưa có trong database thì thêm vào */
        var fontId = fontEntity.fontId
        // An id of 0 means the font is not stored yet. It is inserted with the current time as its
        // id, and only a positive returned row id replaces fontId.
        if (fontId == 0L) {
            val rowId = fontDao.insert(fontEntity.copy(fontId = System.currentTimeMillis()))
            if (rowId > 0L) {
                fontId = rowId
            }
        }

        /** Chọn trạng thái đang tải */
        fontDao.updateDownloading(fontId, true)

        val success = FontHelper.downloadFont(context, fontEntity, downloadService)
        // On failure only the downloading flag is cleared. The downloaded flag keeps its previous
        // value.
        if (!success) {
            fontDao.updateDownloading(fontId, false)
            return false
        }

        // The downloading state stays visible for one second before the font is marked downloaded.
        delay(1000)

        /** Kết quả */
        fontDao.updateDownloaded(fontId, true)
        fontDao.updateDownloading(fontId, false)
        return true
    }

    /**
     * Đồng bộ dữ liệu về database
     *
     * @param existEntity dữ liệu đã có trong database
     * @param serverData dữ liệu server trả về
     */
    private suspend fun syncDataToDB(context: Context, existEntity: List<FontEntity>, serverData: List<FontResponse>) {
        val listMap = mutableListOf<FontEntity>()
        serverData.forEach { data ->
            /** check ID tồn tại không */
            val itemEntity = existEntity.firstOrNull { it.fontId == data.id }

            /** Check data đã download chưa */
            val downloaded = itemEntity?.downloaded ?: false

            /** Chuyển đổi sang entity */
            val toEntity = FontEntity.makeFontResponse(data, downloaded = downloaded, unlock = itemEntity?.unlock ?: false)

            /** Kiểm tra nếu đã download thì cập nhật lại version mới */
            val sVersion = data.version ?: 0
            val vVersion = itemEntity?.version ?: 0
            // Only a font already downloaded here and with a strictly newer server version is
            // fetched again. For example, server 3 against local 2 triggers it, while equal
            // versions do not. A missing version counts as 0.
            if (sVersion > vVersion && downloaded) {
                // collect() suspends until that download finishes, so the downloads run one after
                // another before insertAll.
                downloadFont(context, toEntity, true).collect()
            }
            listMap.add(toEntity)
        }

        /** Đồng bộ dữ liệu về database */
        fontDao.insertAll(listMap)

        /** Nếu font CUSTOM ở local trùng fontId với dữ liệu server thì thêm lại với fontId = 0 */
        existEntity.forEach { entity ->
            val isContain = listMap.any { it.fontId == entity.fontId }
            // listMap holds only server items, so a match here means a local CUSTOM font shares
            // its id with a server font.
            if (isContain && entity.entityType == EntityType.CUSTOM.name) {
                val newFont = entity.copy(fontId = 0)
                fontDao.insert(newFont)
            }
        }
    }

    suspend fun syncDataItem(context: Context, lastEpochTime: Long): Long = withContext(Dispatchers.IO) {
        val existedList = fontDao.getAll()
        val apiDataList = arrayListOf<FontResponse>()
        var page = 1
        while (true) {
            val response = apiService.loadFonts(page = page, fromTime = lastEpochTime)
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
