/*
 * Copies only the first selected keyword to the clipboard and then clears the selection. With
 * nothing selected, it does nothing and the selection stays.
 */
package com.android.messenger.color.features.block

import com.android.messenger.color.core.base_simple.extensions.copyToClipboard

internal class CopyKeywordAction(
    private val adapter: ManageBlockedKeywordsAdapter,
) : () -> Unit {
    override fun invoke() {
        val keyword = adapter.getSelectedKeywords().firstOrNull()
        if (keyword != null) {
            adapter.activity.copyToClipboard(keyword)
            adapter.clearSelection()
        }
    }
}
