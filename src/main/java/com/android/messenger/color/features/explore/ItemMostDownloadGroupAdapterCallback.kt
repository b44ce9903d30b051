/*
 * Passes a theme tapped inside the most-downloaded group's inner list, unchanged, to the adapter's
 * onPreviewClick.
 */
package com.android.messenger.color.features.explore

import com.android.messenger.color.core.database.messages.entities.ThemeDetail

class ItemMostDownloadGroupAdapterCallback(
    val adapter: NewThemeExplore2Adapter
) : (ThemeDetail) -> Unit {
    override fun invoke(theme: ThemeDetail) {
        adapter.onPreviewClick.invoke(theme)
    }
}
