/*
 * A tap on the top-theme group passes the category of its first theme to the adapter's
 * onItemClick.
 */
package com.android.messenger.color.features.explore

import android.view.View
import com.android.messenger.color.core.data.models.NewExploreModel2

class ItemTopThemeClick(
    val theme: NewExploreModel2.ItemTopTheme,
    val adapter: NewThemeExplore2Adapter
) : (View) -> Unit {
    override fun invoke(view: View) {
        // If the list is empty or the category is null, the tap is ignored.
        if (theme.themes.isNotEmpty()) {
            val category = theme.themes[0].category
            if (category != null) {
                adapter.onItemClick.invoke(category)
            }
        }
    }
}
