/*
 * Opens the category of the first theme in a recommended group by passing it to the adapter's
 * onItemClick when the group is tapped.
 */
package com.android.messenger.color.features.explore

import android.view.View
import com.android.messenger.color.core.data.models.NewExploreModel2

class ItemGroupRecommendClick(
    val recommend: NewExploreModel2.ItemRecommend,
    val adapter : NewThemeExplore2Adapter
) : (View) -> Unit {
    override fun invoke(view: View) {
        // If the theme list is empty or that category is null, the tap does nothing.
        if (recommend.themes.isNotEmpty()) {
            val category = recommend.themes[0].category
            if (category != null) {
                adapter.onItemClick.invoke(category)
            }
        }
    }
}
