/*
 * A tap on the new-added group passes the category of its first theme to the adapter's
 * onItemClick.
 */
package com.android.messenger.color.features.explore

import android.view.View
import com.android.messenger.color.core.data.models.NewExploreModel2

class ItemNewAddedClick(
    val added: NewExploreModel2.ItemNewAdded,
    val adapter: NewThemeExplore2Adapter
) : (View) -> Unit {
    override fun invoke(view: View) {
        // If the list is empty or the category is null, the tap is ignored.
        if (added.themes.isNotEmpty()) {
            val theme = added.themes[0].category
            if (theme != null) {
                adapter.onItemClick.invoke(theme)
            }
        }
    }
}
