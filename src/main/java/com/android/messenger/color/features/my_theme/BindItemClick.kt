/*
 * Click handler bound to one theme item, so any click passes that same item to the adapter's
 * listener.
 */
package com.android.messenger.color.features.my_theme

import android.view.View
import com.android.messenger.color.core.database.messages.entities.ThemeDetail

class BindItemClick(private val adapter: MyThemeAdapter, private val item: ThemeDetail) :
    (View) -> Unit {
    override fun invoke(it: View) {
        adapter.listener(item)
    }

}
