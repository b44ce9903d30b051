/*
 * A tap on the most-downloaded group passes the category of its first theme to the adapter's
 * onItemClick.
 */
package com.android.messenger.color.features.explore

import android.view.View
import com.android.messenger.color.core.data.models.NewExploreModel2

class ItemMostDownloadClick(
    val download: NewExploreModel2.ItemMostDownload,
    val adapter: NewThemeExplore2Adapter
) : (View) -> Unit {
    override fun invoke(view: View) {
        // If the list is empty or the category is null, the tap is ignored.
        if (download.themes.isNotEmpty()) {
            val theme = download.themes[0].category
            if (theme != null) {
                adapter.onItemClick.invoke(theme)
            }
        }
    }
}
