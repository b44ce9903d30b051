package com.android.messenger.color.sync.models

import com.android.messenger.color.core.network.responses.StickerItemResponse
import com.android.messenger.color.core.network.responses.StickerResponse
import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so consumers must handle a missing sticker or item list.
 */
data class StickerSyncModel(
    @SerializedName("sticker")
    val sticker: StickerResponse?,
    @SerializedName("sticker_items")
    val stickerItems: List<StickerItemResponse>?
)
