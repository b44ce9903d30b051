package com.android.messenger.color.features.sticker.all_sticker

import android.os.Bundle
import com.android.messenger.color.core.database.messages.entities.StickerDetail
import com.android.messenger.color.core.ui.extensions.addPage
import com.android.messenger.color.features.sticker_detail.StickerDetailFragment
import com.android.messenger.color.features.thread.ThreadActivity

/**
 * Opens the detail page of [stickerDetail] over the thread's pages (back returns to the sticker
 * list), with the sticker under "sticker_item" as the navigation path passes it.
 */
fun ThreadActivity.openDetail(stickerDetail: StickerDetail) {
    addPage(StickerDetailFragment().apply {
        arguments = Bundle().apply {
            putParcelable("sticker_item", stickerDetail)
        }
    })
}
