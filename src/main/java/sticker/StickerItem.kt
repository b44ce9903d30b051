/*
 * Models one sticker cell: a StickerItemEntity plus start and end margin flags, with equality and
 * the identity and content checks used for list diffing.
 */
package sticker

import com.android.messenger.color.core.database.messages.entities.StickerItemEntity
import ads2.ListItem as DiffItem

class StickerItem(
    val item: StickerItemEntity,
    val marginStart: Boolean,
    val marginEnd: Boolean
) : ListItem {

    /**
     * Both flags take part in equality, so the same sticker with different margins is a different
     * value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickerItem) return false

        if (item != other.item) return false
        if (marginStart != other.marginStart) return false
        return marginEnd == other.marginEnd
    }

    override fun hashCode(): Int {
        // Mixes in each flag with 31, e.g. marginStart true and marginEnd false give
        // 961*item.hashCode() + 31.
        var result = item.hashCode()
        result = 31 * result + (if (marginStart) 1 else 0)
        result = 31 * result + (if (marginEnd) 1 else 0)
        return result
    }

    /**
     * Only itemId, both image fields and the flags count as content; changes to other entity
     * fields do not mark the row changed.
     */
    override fun isContentSameWith(other: DiffItem): Boolean {
        if (other !is StickerItem) {
            return false
        }
        return other.item.itemId == this.item.itemId
                && other.item.imageThumb == this.item.imageThumb
                && other.item.imageUrl == this.item.imageUrl
                && other.marginStart == this.marginStart
                && other.marginEnd == this.marginEnd
    }

    /**
     * Identity is itemId alone, so a sticker whose margins change is the same row with changed
     * content.
     */
    override fun isSameWith(other: DiffItem): Boolean {
        return other is StickerItem && other.item.itemId == this.item.itemId
    }

    override fun toString(): String {
        return "Sticker(item=$item, marginStart=$marginStart, marginEnd=$marginEnd)"
    }
}
