package sticker

/**
 * Rows of the sticker detail list: the pack's [ThumbItem] header and its [StickerItem] rows.
 * Sealed so StickerDetailAdapter can pick a view type for every row.
 */
sealed interface ListItem : ads2.ListItem
