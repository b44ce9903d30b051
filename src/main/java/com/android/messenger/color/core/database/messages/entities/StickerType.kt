package com.android.messenger.color.core.database.messages.entities

/**
 * Image format of a sticker item, stored by name in its type column.
 */
enum class StickerType {
    IMAGE,
    GIF,
}
