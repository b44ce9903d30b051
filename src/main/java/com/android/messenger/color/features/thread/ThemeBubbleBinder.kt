/*
 * Applies the theme's bubble to the thread adapter and redraws all rows only when the bubble id
 * changes. A missing adapter, data that is not a ThemeDetail, or a null bubble changes nothing.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.database.messages.entities.ThemeDetail

suspend fun ThreadFragment.bindThemeBubble(state: UiState<*>)
{
    val adapter = getOrCreateThreadAdapter() ?: return
    val theme = state.data as? ThemeDetail
    val newBubble = theme?.bubble ?: return
    val oldBubble = adapter.currentBubble

    if (oldBubble == null || newBubble.bubbleId != oldBubble.bubbleId) {
        adapter.currentBubble = newBubble
        adapter.notifyDataSetChanged()
    }
}
