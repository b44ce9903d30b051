package com.android.messenger.color.core.data.repositories

import android.content.Context
import com.android.messenger.color.core.database.messages.dao.FontDao
import com.android.messenger.color.core.database.messages.entities.FontEntity
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.responses.FontResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class FontRepository(
    private val fontDao: FontDao,
    private val apiService: ApiService
) {
    fun downloadFont(
        context: Context,
        fontEntity: FontEntity?, forceDownload: Boolean
    ): Flow<Boolean> = flow {
        if (fontEntity == null) {
            emit(false)
            return@flow
        }
        emit(startDownloadFont(context, fontEntity, forceDownload))
    }

    private suspend fun startDownloadFont(context: Context, fontEntity: FontEntity, forceDownload: Boolean): Boolean {
        TODO()
    }

    private suspend fun syncDataToDB(context: Context, existedList: List<FontEntity>, apiDataList: List<FontResponse>) {
        TODO()
    }

    suspend fun syncDataItem(context: Context, lastEpochTime: Long): Long = withContext(Dispatchers.IO) {
        val existedList = fontDao.getAll()
        val apiDataList = arrayListOf<FontResponse>()
        var page = 1
        while (true) {
            val response = apiService.loadFonts(page = page, lastEpochTime = lastEpochTime)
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
