/*
 * Copies server categories into the local DAO page by page and serves them back by type as a Flow.
 */
package com.android.messenger.color.core.data.repositories

import com.android.messenger.color.core.database.messages.dao.CategoryDao
import com.android.messenger.color.core.database.messages.entities.CategoryEntity
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.responses.CategoryResponse
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

class CategoryRepository(
    dao: CategoryDao,
    private val apiService: ApiService
) {
    val categoryDao: CategoryDao = dao

    fun getAllByType(type: String): Flow<List<CategoryEntity>> = categoryDao.loadAllByType(type)

    suspend fun syncDataItem(updatedSince: Long) : Long {
        return coroutineScope {
            var page = 1
            var status = true

            val list : MutableList<CategoryResponse> = mutableListOf()
            do {
                val response = apiService.loadCategory(page, fromTime = updatedSince)
                if(response?.data != null) {
                    // Responses that makeCategoryResponse turns into null are dropped before the
                    // batch insert.
                    categoryDao.insertAll(response.data.mapNotNull {
                        CategoryEntity.makeCategoryResponse(it)
                    })
                    list.addAll(response.data)
                }
                // Paging continues only while a page has status true and holds at least limit
                // items, or 48 when limit is null.
                page++
                status = response != null && response.status == true && response.data != null && response.data.isNotEmpty() && response.data.size >= (response.limit ?: 48)
            } while (status)

            // Returns -1 if no page had data, otherwise the largest updatedAt, counting null as 0.
            if (list.isEmpty()) -1 else list.maxOf { it.updatedAt ?: 0L }
        }
    }
}
