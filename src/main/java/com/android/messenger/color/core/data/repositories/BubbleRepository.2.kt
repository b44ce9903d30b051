package com.android.messenger.color.core.data.repositories

import android.content.Context
import com.android.messenger.color.app.App
import com.android.messenger.color.core.database.messages.dao.BubbleDao
import com.android.messenger.color.core.database.messages.entities.BubbleEntity
import com.android.messenger.color.core.database.messages.entities.EntityType
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.network.responses.BubbleResponse
import ji.f0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class BubbleRepository(
    private val bubbleDao: BubbleDao,
    private val apiService: ApiService,
    private val downloadService: DownloadService
) {

    /**
     * Pages through the server from page 1 and stores each page as it arrives. Returns the largest
     * updatedAt received, -1 when no rows came back at all, or 0 when that largest value is null.
     */
    suspend fun syncDataItem(applicationContext: Context, updatedAfter: Long): Long {
        return withContext(f0_2.b) {
            // Read once before paging, so every page is compared against the rows stored before
            // this sync, not against rows written by earlier pages.
            val allData = bubbleDao.getAll()

            val result = mutableListOf<BubbleResponse>()
            var page = 1
            while (true) {
                val response = apiService.getBubble(page=page, loadType = 1, updateAfter = updatedAfter)
                val pageData = response?.data
                if (response != null && pageData!=null){
                    syncDataToDB(applicationContext, allData,pageData)
                    result.addAll(pageData)
                }
                page++;
                // A page shorter than the server's limit (48 when none is sent) is the last one.
                // For example, with a limit of 48 and 30 rows, paging stops after this page.
                if(response==null || response.status != true || pageData == null || pageData.isEmpty() || pageData.count() < (response?.limit ?: 48)) {
                    break;
                }
            }
            if (result.isEmpty()) {
                return@withContext -1
            }
            val maxUpdateAt = result.maxByOrNull { it.updatedAt!! }?.updatedAt
            return@withContext maxUpdateAt ?: 0L
        }
    }

    suspend fun syncDataToDB(applicationContext: Context, oldData: List<BubbleEntity>, response: List<BubbleResponse>) {
        val listInsertAll = mutableListOf<BubbleEntity>()
        response.forEach{item->
            val oldItem = oldData.firstOrNull{item.id == it.bubbleId}
            // Local state (downloaded, active, unlock, last active time) is carried over from the
            // stored row so server data does not reset it.
            val downloadedCurrent = oldItem?.downloaded ?: false
            val activeCurrent = oldItem?.isActive() ?: false
            val unLockCurrent = oldItem?.unlock ?: false
            val lastActiveCurrent = oldItem?.lastActiveTime

            val newItem = BubbleEntity.makeBubbleResponse(item, downloadedCurrent, activeCurrent, unLockCurrent, lastActiveCurrent)
            // Only files already on the device are fetched again, and only when the server version
            // is newer. A missing version counts as 0.
            if ((item.version ?: 0) > (oldItem?.version ?: 0) && downloadedCurrent){
                downloadBubbleFile(applicationContext, newItem, true)
            }
            listInsertAll.add(newItem)
        }
        bubbleDao.insertAll(listInsertAll)
        // A stored CUSTOM row that shares its id with an incoming row is written again as a copy
        // with bubbleId 0.
        oldData.forEach{item->
            val newItem = listInsertAll.firstOrNull{ it.bubbleId == item.bubbleId }
            if (newItem!=null && item.entityType == EntityType.CUSTOM.name){
                bubbleDao.insert(item.copy(
                    bubbleId = 0L
                ))
            }
        }
    }

    fun downloadBubble(app: App, bubble: BubbleEntity): Flow<Boolean> {
        return flow {
            emit(downloadBubbleFile(app, bubble, false))
        }.flowOn(f0_2.a)
    }

    suspend fun downloadBubbleFile(
        applicationContext: Context,
        bubble: BubbleEntity,
        forceDownload: Boolean
    ): Boolean {

        if (bubble.downloaded == true && !forceDownload) return true

        var resultBubbleId: Long = bubble.bubbleId
        // A bubbleId of 0 marks an unsaved bubble. It is stored with the current time in
        // milliseconds as its id, and the id the insert returns is the one marked as downloaded.
        if (bubble.bubbleId == 0L) {
            resultBubbleId = bubbleDao.insert(bubble.copy(
                bubbleId = System.currentTimeMillis()
            ))

            if (resultBubbleId <= 0) {
                resultBubbleId = bubble.bubbleId
            }
        }
        val downloadSuccess = bubble.downloadBubble(applicationContext, downloadService)
        if (!downloadSuccess) return false

        bubbleDao.updateDownloaded(
            bubbleId = resultBubbleId,
            isDownloaded = true
        )
        return true
    }
}
