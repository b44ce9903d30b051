/*
 * Pushes the new sticker list to the online adapter, then re-resolves the selection against
 * vm.stickers. A selected sticker is kept by stickerId, and with no selection the first sticker is
 * chosen.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.database.messages.entities.StickerDetail

suspend fun ThreadFragment.bindStickerList(items: List<StickerDetail>)
{
    val oldStickers = this.onlineStickerAdapter
    if (oldStickers != null) {
        val newStickers = items
        oldStickers.submitList(newStickers)
    }

    val vm = this.threadViewModel
    val selectionState = vm.mutableSelection

    // If the selected id is no longer in vm.stickers, the selection becomes null.
    if (selectionState.value != null) {
        val currentId = selectionState.value?.sticker?.stickerId
        val stickers = vm.stickers
        val existingFromList = stickers.value.firstOrNull {
            it.sticker.stickerId == currentId
        }
        selectionState.value = existingFromList
    } else {
        val stickers = vm.stickers
        val firstSticker = stickers.value.firstOrNull()
        selectionState.value = firstSticker
    }
}
