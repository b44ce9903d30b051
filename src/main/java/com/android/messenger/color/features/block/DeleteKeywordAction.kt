/*
 * Removes keywords by delegating entirely to the adapter's removeKeywords.
 */
package com.android.messenger.color.features.block

internal class DeleteKeywordAction(private val adapter: ManageBlockedKeywordsAdapter) :
    () -> Unit {
    override fun invoke() {
        adapter.removeKeywords()
    }
}
