package com.android.messenger.color.core.data.repositories

import com.android.messenger.color.core.database.messages.dao.CategoryDao
import com.android.messenger.color.core.database.messages.entities.CategoryEntity
import com.android.messenger.color.core.network.api.ApiService
import ji.f0_2
import kotlinx.coroutines.withContext

class CategoryRepository(
    private val categoryDao: CategoryDao,
    private val apiService: ApiService
) {
    /**
     * Returns the largest updatedAt received (0 for an empty list), -1 when the call succeeds
     * without data, and null on a failed status or any exception.
     */
    suspend fun syncDataItem(updatedAfter: Long): Long?  {
        return withContext(f0_2.b) {
            try {
                val response = apiService.getCategory(category = 0, updateAfter = updatedAfter)
                if (response != null && response.status==true){
                    if (response.data != null){
                        // Null fields fall back to 0 or an empty string, so every received item
                        // becomes a row.
                        val categoryDataList = response.data?.map { item ->
                            CategoryEntity(
                                categoryId = item?.id ?: 0,
                                categoryName = item?.name ?: "",
                                categoryType = item?.type ?: 0,
                                cover = item?.cover ?: "",
                                updatedAt = item?.updatedTime ?: 0
                            )
                        }?: emptyList()
                        categoryDao.insertAll(categoryDataList)
                        val maxUpdatedAt = categoryDataList.maxOfOrNull { it.updatedAt } ?: 0L
                        return@withContext maxUpdatedAt
                    } else {
                        return@withContext -1
                    }
                }
                else{
                    return@withContext null
                }
            } catch (e:Exception){
                System.err.println("===================>Exception: ${e.message}")
                null
            }
        }
    }
}
