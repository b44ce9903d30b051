/*
 * On a tap, passes the theme wrapped in a more-theme item straight to the adapter's
 * onPreviewClick, with no checks.
 */
package com.android.messenger.color.features.explore

import android.view.View
import com.android.messenger.color.core.data.models.NewExploreModel2

class ItemMoreThemeClick(
    val adapter: NewThemeExplore2Adapter,
    val theme: NewExploreModel2.ItemMoreTheme
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onPreviewClick.invoke(theme.theme)
    }
}
