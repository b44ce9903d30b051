/*
 * Models the header row for one StickerDetail, with equality and the identity and content checks
 * used for list diffing.
 */
package sticker

import com.android.messenger.color.core.database.messages.entities.StickerDetail
import ads2.ListItem as DiffItem

class ThumbItem(val stickerDetail: StickerDetail) : ListItem {

    /**
     * Equality compares the whole StickerDetail, which is stricter than isContentSameWith.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThumbItem) return false

        if (stickerDetail != other.stickerDetail) return false

        return true
    }

    override fun hashCode(): Int {
        return stickerDetail.hashCode()
    }

    /**
     * Content counts as unchanged when entityType, downloaded, stickerThumb, stickerId and
     * stickerThumbFileName all match. For example, a sticker flipping to downloaded is reported as
     * changed and rebinds.
     */
    override fun isContentSameWith(other: DiffItem): Boolean {
        if (other !is ThumbItem) {
            return false
        }
        return other.stickerDetail.sticker.entityType == this.stickerDetail.sticker.entityType
                && other.stickerDetail.sticker.downloaded == this.stickerDetail.sticker.downloaded
                && other.stickerDetail.sticker.stickerThumb == this.stickerDetail.sticker.stickerThumb
                && other.stickerDetail.sticker.stickerId == this.stickerDetail.sticker.stickerId
                && other.stickerDetail.sticker.stickerThumbFileName == this.stickerDetail.sticker.stickerThumbFileName
    }

    /**
     * Identity rests on stickerId alone, so edits to other fields keep the same row.
     */
    override fun isSameWith(other: DiffItem): Boolean {
        return other is ThumbItem && other.stickerDetail.sticker.stickerId == this.stickerDetail.sticker.stickerId
    }

    override fun toString(): String {
        return "Thumb(stickerDetail=$stickerDetail)"
    }
}
