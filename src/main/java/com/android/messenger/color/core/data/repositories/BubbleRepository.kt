/*
 * Keeps stored bubble entities in step with paged server data and fetches their asset files.
 * syncDataItem pages through apiService and passes each page to syncDataToDB, which merges server
 * fields with local state and may force downloadBubbleFile. downloadBubble wraps that same
 * download in a Flow that emits one value.
 */
package com.android.messenger.color.core.data.repositories

import android.content.Context
import com.android.messenger.color.core.database.messages.dao.BubbleDao
import com.android.messenger.color.core.database.messages.entities.BubbleEntity
import com.android.messenger.color.core.database.messages.entities.EntityType
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.network.responses.BubbleResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BubbleRepository(
    dao: BubbleDao,
    private val apiService: ApiService,
    private val downloadService: DownloadService
) {
    val bubbleDao: BubbleDao = dao

    /**
     * Emits false for a null entity, otherwise the download result with isManualAssets passed as
     * forceDownload; the work runs on Dispatchers.Default.
     */
    fun downloadBubble(context: Context, file: BubbleEntity?, isManualAssets: Boolean = false) : Flow<Boolean> = flow {
        if (file != null) {
            emit(downloadBubbleFile(context, file, isManualAssets))
        } else {
            emit(false)
        }
    }.flowOn(Dispatchers.Default)

    suspend fun downloadBubbleFile(
        applicationContext: Context,
        bubble: BubbleEntity,
        forceDownload: Boolean
    ): Boolean {

        // An entity that is already downloaded and not forced returns true with no DAO or network
        // work.
        if (bubble.downloaded == true && !forceDownload) return true

        var resultBubbleId: Long = bubble.bubbleId
        // Id 0 marks an entity with no stored row: a copy keyed by the current time in
        // milliseconds is inserted, and the id returned by insert is used, or 0 if that id is not
        // positive.
        if (bubble.bubbleId == 0L) {
            resultBubbleId = bubbleDao.insert(bubble.copy(
                bubbleId = System.currentTimeMillis()
            ))

            if (resultBubbleId <= 0) {
                resultBubbleId = bubble.bubbleId
            }
        }
        // If the fetch fails, false is returned and the downloaded flag stays unchanged.
        val downloadSuccess = bubble.downloadBubble(applicationContext, downloadService)
        if (!downloadSuccess) return false

        bubbleDao.updateDownloaded(
            resultBubbleId,
            true
        )
        return true
    }

    /**
     * Each server item keeps the downloaded, active, unlock and last-active values of the stored
     * entity with the same id, or false and null when no such entity exists.
     */
    suspend fun syncDataToDB(applicationContext: Context, oldData: List<BubbleEntity>, response: List<BubbleResponse>) {
        val listInsertAll = mutableListOf<BubbleEntity>()
        response.forEach{item->
            val oldItem = oldData.firstOrNull{item.id == it.bubbleId}
            val downloadedCurrent = oldItem?.downloaded ?: false
            val activeCurrent = oldItem?.isActive ?: false
            val unLockCurrent = oldItem?.unlock ?: false
            val lastActiveCurrent = oldItem?.lastActiveTime

            val newItem = BubbleEntity.makeBubbleResponse(item, downloadedCurrent, activeCurrent, unLockCurrent, lastActiveCurrent)
            // Only downloaded bubbles with a newer server version are fetched again: stored
            // version 2 and server version 3 forces a download, and a null version counts as 0.
            if ((item.version ?: 0) > (oldItem?.version ?: 0) && downloadedCurrent){
                downloadBubbleFile(applicationContext, newItem, true)
            }
            listInsertAll.add(newItem)
        }
        bubbleDao.insertAll(listInsertAll)
        // After the batch insert, stored CUSTOM entities whose id came back from the server are
        // written again as copies with id 0.
        oldData.forEach{item->
            val newItem = listInsertAll.firstOrNull{ it.bubbleId == item.bubbleId }
            if (newItem!=null && item.entityType == EntityType.CUSTOM.name){
                bubbleDao.insert(item.copy(
                    bubbleId = 0L
                ))
            }
        }
    }

    suspend fun syncDataItem(context: Context, updatedSince: Long) : Long {
        return coroutineScope {
            var page = 1
            var status = true
            val ownerList = bubbleDao.getAll()

            val list : MutableList<BubbleResponse> = mutableListOf()
            do {
                val response = apiService.loadBubble(page, fromTime = updatedSince)
                if(response?.data != null) {
                    syncDataToDB(context, ownerList, response.data)
                    list.addAll(response.data)
                }
                // Paging continues only while a page has status true and at least limit items, or
                // 48 when limit is null, so a page of 30 against a limit of 48 ends the loop.
                page++
                status = response != null && response.status == true && response.data != null && response.data.isNotEmpty() && response.data.size >= (response.limit ?: 48)
            } while (status)

            // Returns -1 when nothing arrived, otherwise the newest updatedAt, with null
            // timestamps counted as 0.
            if (list.isEmpty()) -1 else list.maxOf { it.updatedAt ?: 0L }
        }
    }


}
