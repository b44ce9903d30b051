package com.android.messenger.color.core.data.repositories

import android.content.Context
import com.android.messenger.color.App
import com.android.messenger.color.core.database.messages.dao.BubbleDao
import com.android.messenger.color.core.database.messages.entities.BubbleEntity
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.responses.BubbleResponse
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BubbleRepository(
    private val bubbleDao: BubbleDao,
    private val apiService: ApiService
) {

    /**
     * Emits exactly one value: the download result, or false when there is no entity.
     */
    fun downloadBubble(context: Context, file: BubbleEntity?, isManualAssets: Boolean = false) : Flow<Boolean> = flow {
        if (file != null) {
            emit(downloadBubbleFile(context, file, isManualAssets))
        } else {
            emit(false)
        }
    }

    private suspend fun downloadBubbleFile(context: Context, file: BubbleEntity, isManualAssets: Boolean) : Boolean {
        return DownloadManagerUtils.downloadBubble(context, file, isManualAssets)
    }

    private suspend fun syncDataToDB(context: Context, localData: List<BubbleEntity>, items: List<BubbleResponse>) {
        for (bubble in items){
            // Items without a name or file list are skipped.
            if (bubble.name.isNullOrEmpty() || bubble.data == null) continue
            val item = BubbleEntity.makeBubbleResponse(bubble)
            if(item != null){
                val index = localData.indexOfFirst { it.id == bubble.iid }
                if(index >= 0) {
                    val temp = localData[index]
                    // Server fields win, but saved state, dates and order keep their local values.
                    bubbleDao.upsert(item.copy(
                        isSaved = temp.isSaved,
                        dateSaved = temp.dateSaved,
                        dateAccess = temp.dateAccess,
                        order = temp.order,
                    ))
                } else {
                    bubbleDao.upsert(item)
                    // The context must be the App instance or the cast throws. Files are fetched
                    // only for new items, and not in incremental mode.
                    if(!(context as App).isIncremental())
                    for (fileUrl in bubble.data){
                        if(!fileUrl.isNullOrEmpty() && "file://" !in fileUrl){
                            val isManualAssets = when(getImageFileNameFromUrl(fileUrl)){
                                in LocalCacheManager.getManualAssets() -> true
                                else -> false
                            }
                            // One download per URL, each with a single-URL copy whose cid is the
                            // title colour.
                            val downloadItem = item.copy(
                                data = mutableListOf(fileUrl),
                                cid = bubble.titleColor,
                            )
                            val b = DownloadManagerUtils.downloadBubble(context, downloadItem, isManualAssets)
                            if(b){
                                // Later downloads of this file name are treated as manual assets.
                                LocalCacheManager.addManualAssets(fileUrl.getImageFileNameFromUrl())
                            }
                        }
                    }
                }
            }
        }
    }

    suspend fun syncDataItem(context: Context, updatedSince: Long) : Long {
        return coroutineScope {
            var page = 1
            var status = true
            // Read once before paging, so matches are only against rows stored before this sync.
            val ownerList = bubbleDao.getAll()

            val list : MutableList<BubbleResponse> = mutableListOf()
            do {
                val response = apiService.loadBubble(page, since = updatedSince)
                if(response?.data != null) {
                    syncDataToDB(context, ownerList, response.data)
                    list.addAll(response.data)
                }
                // Paging stops on a failed or empty page, or one shorter than the server limit (48
                // if absent).
                page++
                status = response != null && response.status == true && response.data != null && response.data.isNotEmpty() && response.data.size >= (response.limit ?: 48)
            } while (status)

            // Newest updatedAt seen, with a missing one counted as 0, or -1 when no item arrived.
            if (list.isEmpty()) -1 else list.maxOf { it.updatedAt ?: 0L }
        }
    }


}
