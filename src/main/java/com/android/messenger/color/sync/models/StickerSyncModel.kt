package com.android.messenger.color.sync.models

import com.android.messenger.color.core.network.responses.StickerItemResponse
import com.android.messenger.color.core.network.responses.StickerResponse
import rc.b_2

/**
 * Both fields are nullable, so consumers must handle a missing sticker or item list.
 */
data class StickerSyncModel(
    @b_2("sticker")
    val sticker: StickerResponse?,
    @b_2("sticker_items")
    val stickerItems: List<StickerItemResponse>?
)
