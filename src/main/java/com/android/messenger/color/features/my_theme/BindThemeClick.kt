/*
 * Click handler for one theme that calls the adapter's theme-click action only when that theme is
 * not already active.
 */
package com.android.messenger.color.features.my_theme

import android.view.View
import com.android.messenger.color.core.database.messages.entities.ThemeDetail

class BindThemeClick(
    private val item: ThemeDetail,
    private val adapter: MyThemeAdapter,
) :
    (View) -> Unit {
    override fun invoke(it: View) {
        if (!item.theme.isActive)
            adapter.onThemeClick()
    }
}
