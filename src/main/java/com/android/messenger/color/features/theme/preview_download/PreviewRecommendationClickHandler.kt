/*
 * Turns a view click into a recommendation click by passing the detail and position captured at
 * construction to the adapter's listener.
 */
package com.android.messenger.color.features.theme.preview_download

import android.view.View
import com.android.messenger.color.core.database.messages.entities.ThemeDetail

internal class PreviewRecommendationClickHandler(
    private val adapter: PreviewRecommendationAdapter,
    private val detail: ThemeDetail,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The listener is read from the adapter at click time, and the clicked view is ignored.
        adapter.clickListener.invoke(detail, position)
    }
}
