/*
 * Stores a tapped StickerDetail as the view model's selection; the position is ignored.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.database.messages.entities.StickerDetail

internal class StickerDetailSelectedAction(
    private val fragment: ThreadFragment
) : (Int, StickerDetail) -> Unit
{
    override fun invoke(
        position: Int,
        item: StickerDetail
    ) {
        val selectedSticker = item
        val vm = fragment.threadViewModel
        val selectionLiveData = vm.mutableSelection
        selectionLiveData.value = selectedSticker
    }
}
