/*
 * Reduces a tapped you-might-like category to its categoryId and passes only that id to the
 * adapter's onRewardClick.
 */
package com.android.messenger.color.features.explore

import com.android.messenger.color.core.data.models.ItemCategoryLike

class ItemYouMightLikesAdapterCallback(
    val adapter: NewThemeExplore2Adapter
) : (ItemCategoryLike) -> Unit {
    override fun invoke(category: ItemCategoryLike) {
        adapter.onRewardClick.invoke(category.categoryId)
    }
}
