/*
 * Renders the sticker panel for the current StickerDetail in one of three states. A null detail
 * hides both the item grid and the online layout and empties the item list. A downloaded sticker
 * shows its items. A sticker that is not downloaded shows a preview thumbnail, its name, and a
 * button wired to ActionClickListener. The online sticker adapter is always given the detail as
 * its selection and fully redrawn first.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.database.messages.entities.StickerDetail
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import app.conversation.listeners.ActionClickListener

suspend fun ThreadFragment.bindStickerDetail(detail: StickerDetail?)
{
    val fragment = this
    fragment.onlineStickerAdapter?.also {
        it.selectedSticker = detail
        it.notifyDataSetChanged()
    }

    if (detail == null) {
        fragment.binding.messageHolder.attachmentSticker.rvStickerItem.beGone()
        fragment.binding.messageHolder.attachmentSticker.stickerOnlineLayout.beGone()
        fragment.stickerAdapter?.submitList(emptyList())
    } else if (detail.sticker.downloaded) {
        fragment.binding.messageHolder.attachmentSticker.rvStickerItem.beVisible()
        fragment.binding.messageHolder.attachmentSticker.stickerOnlineLayout.beGone()
        // This clears a listener left from an earlier non-downloaded detail, so the hidden button
        // cannot act on a stale sticker.
        fragment.binding.messageHolder.attachmentSticker.stickerOnlineButton.setOnClickListener(null)

        // A null item list is shown as empty.
        fragment.stickerAdapter?.submitList(detail.stickerItems.orEmpty())
        fragment.onlineStickerAdapter?.also {
            it.selectedSticker = detail
            it.notifyDataSetChanged()
        }
    } else {
        // Emptying the list stops the previous sticker's items from lingering behind the preview.
        fragment.stickerAdapter?.submitList(emptyList())
        fragment.binding.messageHolder.attachmentSticker.rvStickerItem.beGone()
        fragment.binding.messageHolder.attachmentSticker.stickerOnlineLayout.beVisible()

        detail.sticker.displayToImageThumb(fragment.binding.messageHolder.attachmentSticker.stickerOnlineImage)
        fragment.binding.messageHolder.attachmentSticker.stickerOnlineName.text = detail.sticker.name
        fragment.binding.messageHolder.attachmentSticker.stickerOnlineButton.setOnClickListener(ActionClickListener(16, fragment, detail))
    }
}
