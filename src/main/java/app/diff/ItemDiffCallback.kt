/*
 * Compares pairs of list items for RecyclerView's DiffUtil, picking a comparison by the integer
 * kind given at construction. Each kind stands for one element type. Both methods cast the two
 * items to that type, then check identity in areItemsTheSame or displayed content in
 * areContentsTheSame. DiffUtil calls areItemsTheSame first and calls areContentsTheSame only for
 * pairs it matched, so the two when blocks work as one pair for each kind. Every item in a list
 * must have the type its kind expects, because any other type makes the cast throw
 * ClassCastException.
 */
package app.diff

import ads2.AdsItem
import ads2.ChatItem
import ads2.ChatMessageItem
import androidx.recyclerview.widget.DiffUtil
import app.bubble.BubbleItem
import app.timelock.TimeLockModel
import com.android.messenger.color.core.data.models.ItemCategoryLike
import com.android.messenger.color.core.database.messages.entities.FontEntity
import com.android.messenger.color.core.database.messages.entities.StickerDetail
import com.android.messenger.color.core.database.messages.entities.StickerItemEntity
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.models.FontSizeItem
import com.google.mlkit.nl.smartreply.SmartReplySuggestion
import com.hk.draberex.ads.billing.models.AppProductDetails

/**
 * kind picks the branch in both methods. Values 0 to 18 have their own branches, and every other
 * value goes to the TimeLockModel branch. The class holds no other state, so one instance can
 * serve any list of its kind.
 */
class ItemDiffCallback<T : Any>(val kind: Int) : DiffUtil.ItemCallback<T>() {

    /**
     * Runs only for pairs that areItemsTheSame already matched. Returning false makes the adapter
     * rebind that row where it is, rather than move, insert or remove it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when (kind) {
            0 -> {
                // Each statement cast smart-casts the parameter for the rest of its branch, so an
                // item of another type throws right here.
                oldItem as IndexedBase
                newItem as IndexedBase
                // Wallpaper rows compare their visible wallpaper fields. Any other IndexedBase, or
                // a pair where only one side is a WallpaperItem, falls back to comparing index
                // alone. Example: with the same wallpaperId and isActive going from false to true,
                // this returns false and the row is redrawn.
                if (oldItem is WallpaperItem && newItem is WallpaperItem) {
                    oldItem.wallpaper.isActive == newItem.wallpaper.isActive
                            && oldItem.wallpaper.imageThumb == newItem.wallpaper.imageThumb
                            && oldItem.wallpaper.imageUrl == newItem.wallpaper.imageUrl
                            && oldItem.wallpaper.type == newItem.wallpaper.type
                            && oldItem.wallpaper.downloaded == newItem.wallpaper.downloaded
                } else {
                    oldItem.index == newItem.index
                }
            }

            1 -> {
                oldItem as BubbleItem
                newItem as BubbleItem
                // viewType counts as content, so a bubble whose view type changes keeps its
                // position and is rebound.
                oldItem.viewType == newItem.viewType
                        && oldItem.bubble.bubbleThumb == newItem.bubble.bubbleThumb
                        && oldItem.bubble.bubbleMe == newItem.bubble.bubbleMe
                        && oldItem.bubble.bubbleYou == newItem.bubble.bubbleYou
                        && oldItem.bubble.entityType == newItem.bubble.entityType
                        && oldItem.bubble.downloaded == newItem.bubble.downloaded
            }

            2 -> {
                // Int lists (kind 2) and String lists (kind 10) use value equality for both
                // identity and content, so any matched pair also has equal content.
                oldItem as Int
                newItem as Int
                oldItem == newItem
            }

            3 -> {
                oldItem as ThemeDetail
                newItem as ThemeDetail
                // Compares the whole category, theme, bubble and wallpaper objects with equals,
                // then also checks several theme fields one by one. background is nullable, and
                // through the safe calls two null backgrounds count as equal.
                oldItem.category == newItem.category
                        && oldItem.theme == newItem.theme
                        && oldItem.bubble == newItem.bubble
                        && oldItem.wallpaper == newItem.wallpaper
                        && oldItem.theme.themeId == newItem.theme.themeId
                        && oldItem.theme.name == newItem.theme.name
                        && oldItem.theme.wallpaperId == newItem.theme.wallpaperId
                        && oldItem.theme.categoryId == newItem.theme.categoryId
                        && oldItem.theme.color == newItem.theme.color
                        && oldItem.theme.entityType == newItem.theme.entityType
                        && oldItem.theme.downloaded == newItem.theme.downloaded
                        && oldItem.theme.textContentColor == newItem.theme.textContentColor
                        && oldItem.theme.backgroundId == newItem.theme.backgroundId
                        && oldItem.theme.textConversationColor == newItem.theme.textConversationColor
                        && oldItem.background?.wallpaperId == newItem.background?.wallpaperId
                        && oldItem.background?.imageThumb == newItem.background?.imageThumb
            }

            4 -> {
                oldItem as ThemeDetail
                newItem as ThemeDetail
                // Kind 4 keys rows by category, so content checks the bubble, wallpaper and
                // background ids, two image URLs, backgroundId and the two text colors. A null
                // object on both sides compares equal.
                oldItem.category == newItem.category
                        && oldItem.bubble?.bubbleId == newItem.bubble?.bubbleId
                        && oldItem.wallpaper?.wallpaperId == newItem.wallpaper?.wallpaperId
                        && oldItem.wallpaper?.imageUrl == newItem.wallpaper?.imageUrl
                        && oldItem.theme.textContentColor == newItem.theme.textContentColor
                        && oldItem.theme.textConversationColor == newItem.theme.textConversationColor
                        && oldItem.background?.wallpaperId == newItem.background?.wallpaperId
                        && oldItem.background?.imageUrl == newItem.background?.imageUrl
                        && oldItem.theme.backgroundId == newItem.theme.backgroundId
            }

            5 -> {
                oldItem as StickerDetail
                newItem as StickerDetail
                // Kinds 5, 6 and 14 all key stickers by stickerId. Kind 5 leaves out isActive, so
                // toggling it does not rebind the row, while kinds 6 and 14 do rebind it.
                oldItem.sticker.stickerId == newItem.sticker.stickerId
                        && oldItem.sticker.stickerUrl == newItem.sticker.stickerUrl
                        && oldItem.sticker.downloaded == newItem.sticker.downloaded
            }

            6 -> {
                oldItem as StickerDetail
                newItem as StickerDetail
                oldItem.sticker.stickerId == newItem.sticker.stickerId
                        && oldItem.sticker.stickerUrl == newItem.sticker.stickerUrl
                        && oldItem.sticker.downloaded == newItem.sticker.downloaded
                        && oldItem.sticker.isActive == newItem.sticker.isActive
            }

            7 -> {
                oldItem as ThemeDetail
                newItem as ThemeDetail
                // Content is the same check as identity, so a matched theme row is never rebound,
                // and changes to other theme fields do not redraw it.
                oldItem.theme.themeId == newItem.theme.themeId
            }

            8 -> {
                oldItem as ChatItem
                newItem as ChatItem
                // An ad and a message never match, so replacing one with the other counts as
                // content that differs. Ads compare by inListAdIndex in both methods. Messages use
                // isContentSameWith here and isSameWith for identity.
                if (oldItem is AdsItem && newItem is AdsItem) {
                    oldItem.inListAdIndex == newItem.inListAdIndex
                } else if (oldItem is ChatMessageItem && newItem is ChatMessageItem) {
                    oldItem.message.isContentSameWith(newItem.message)
                } else {
                    false
                }
            }

            9 -> {
                oldItem as ItemCategoryLike
                newItem as ItemCategoryLike
                // Content uses the equals of ItemCategoryLike, while identity uses only id.
                oldItem == newItem
            }

            10 -> {
                oldItem as String
                newItem as String
                oldItem == newItem
            }

            11 -> {
                oldItem as ThemeDetail
                newItem as ThemeDetail
                oldItem.theme.themeId == newItem.theme.themeId
            }

            12 -> {
                oldItem as SmartReplySuggestion
                newItem as SmartReplySuggestion
                // Suggestions are keyed by their score, checked in areItemsTheSame. Text is
                // compared only as content.
                oldItem.score == newItem.score
                        && oldItem.text == newItem.text
            }

            13 -> {
                oldItem as StickerItemEntity
                newItem as StickerItemEntity
                // Items with the same itemId are the same item, and a new thumbnail or full image
                // URL rebinds it.
                oldItem.itemId == newItem.itemId
                        && oldItem.imageThumb == newItem.imageThumb
                        && oldItem.imageUrl == newItem.imageUrl
            }

            14 -> {
                oldItem as StickerDetail
                newItem as StickerDetail
                oldItem.sticker.stickerId == newItem.sticker.stickerId
                        && oldItem.sticker.stickerUrl == newItem.sticker.stickerUrl
                        && oldItem.sticker.downloaded == newItem.sticker.downloaded
                        && oldItem.sticker.isActive == newItem.sticker.isActive
            }

            15 -> {
                oldItem as FontSizeItem
                newItem as FontSizeItem
                // Identity uses value, while only title is compared here. A change to any other field
                // keeps the old binding.
                oldItem.title == newItem.title
            }

            16 -> {
                oldItem as FontEntity
                newItem as FontEntity
                // fontId is already equal for matched pairs, so redraws come from isActive,
                // downloading and downloaded. Example: when downloading turns false and downloaded
                // turns true after a download, the row is rebound.
                oldItem.fontId == newItem.fontId
                        && oldItem.isActive == newItem.isActive
                        && oldItem.downloading == newItem.downloading
                        && oldItem.downloaded == newItem.downloaded
            }

            17 -> {
                oldItem as ThemeDetail
                newItem as ThemeDetail
                // Compares theme fields, most wallpaper fields including version and updatedAt,
                // and the two bubble images. wallpaper and bubble are nullable: a pair of nulls
                // counts as equal, while null against non-null makes the rows differ.
                oldItem.theme.themeId == newItem.theme.themeId
                        && oldItem.theme.downloaded == newItem.theme.downloaded
                        && oldItem.theme.isActive == newItem.theme.isActive
                        && oldItem.theme.wallpaperId == newItem.theme.wallpaperId
                        && oldItem.theme.bubbleId == newItem.theme.bubbleId
                        && oldItem.theme.textContentColor == newItem.theme.textContentColor
                        && oldItem.theme.lastActiveTime == newItem.theme.lastActiveTime
                        && oldItem.theme.color == newItem.theme.color
                        && oldItem.wallpaper?.wallpaperId == newItem.wallpaper?.wallpaperId
                        && oldItem.wallpaper?.imageThumb == newItem.wallpaper?.imageThumb
                        && oldItem.wallpaper?.imageUrl == newItem.wallpaper?.imageUrl
                        && oldItem.wallpaper?.categoryId == newItem.wallpaper?.categoryId
                        && oldItem.wallpaper?.weight == newItem.wallpaper?.weight
                        && oldItem.wallpaper?.type == newItem.wallpaper?.type
                        && oldItem.wallpaper?.entityType == newItem.wallpaper?.entityType
                        && oldItem.wallpaper?.price == newItem.wallpaper?.price
                        && oldItem.wallpaper?.version == newItem.wallpaper?.version
                        && oldItem.wallpaper?.isNew == newItem.wallpaper?.isNew
                        && oldItem.wallpaper?.lastActiveTime == newItem.wallpaper?.lastActiveTime
                        && oldItem.wallpaper?.updatedAt == newItem.wallpaper?.updatedAt
                        && oldItem.bubble?.bubbleMe == newItem.bubble?.bubbleMe
                        && oldItem.bubble?.bubbleYou == newItem.bubble?.bubbleYou
            }

            18 -> {
                oldItem as AppProductDetails
                newItem as AppProductDetails
                // Products compare only productId, the same key used for identity, so a matched
                // product row is not rebound when its other details change.
                oldItem.productId == newItem.productId
            }

            else -> {
                // Every kind outside 0 to 18 reaches this branch, so such a callback expects
                // TimeLockModel items. Content checks time and name, while identity checks time
                // alone.
                oldItem as TimeLockModel
                newItem as TimeLockModel
                oldItem.time == newItem.time && oldItem.name == newItem.name
            }
        }
    }

    /**
     * Decides whether two items are the same entity, which lets DiffUtil detect moves. Pairs that
     * return false are handled as a removal plus an insertion.
     */
    @Suppress("UNCHECKED_CAST")
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (kind) {
            0 -> {
                oldItem as IndexedBase
                newItem as IndexedBase
                // Wallpapers match by wallpaperId and other IndexedBase items by index. In the
                // index fallback, a match here means content is also equal.
                if (oldItem is WallpaperItem && newItem is WallpaperItem) {
                    oldItem.wallpaper.wallpaperId == newItem.wallpaper.wallpaperId
                } else {
                    oldItem.index == newItem.index
                }
            }

            1 -> {
                oldItem as BubbleItem
                newItem as BubbleItem
                // Bubble rows match on bubbleId. Changes to the same bubble show up through the
                // fields compared in areContentsTheSame.
                oldItem.bubble.bubbleId == newItem.bubble.bubbleId
            }

            2 -> {
                oldItem as Int
                newItem as Int
                oldItem == newItem
            }

            3 -> {
                oldItem as ThemeDetail
                newItem as ThemeDetail
                // Identity for kind 3 takes in theme color, entityType and downloaded as well as
                // the related ids. A change to any of these makes DiffUtil remove the old row and
                // insert a new one instead of rebinding it. A null category, bubble or wallpaper
                // on both sides still matches.
                oldItem.theme.themeId == newItem.theme.themeId
                        && oldItem.category?.categoryId == newItem.category?.categoryId
                        && oldItem.bubble?.bubbleId == newItem.bubble?.bubbleId
                        && oldItem.wallpaper?.wallpaperId == newItem.wallpaper?.wallpaperId
                        && oldItem.theme.color == newItem.theme.color
                        && oldItem.theme.entityType == newItem.theme.entityType
                        && oldItem.theme.downloaded == newItem.theme.downloaded
            }

            4 -> {
                oldItem as ThemeDetail
                newItem as ThemeDetail
                // Rows are keyed by the whole category object through equals. Two items of the
                // same category are one row even when their themes differ, and areContentsTheSame
                // then decides whether to redraw.
                oldItem.category == newItem.category
            }

            5 -> {
                oldItem as StickerDetail
                newItem as StickerDetail
                oldItem.sticker.stickerId == newItem.sticker.stickerId
            }

            6 -> {
                oldItem as StickerDetail
                newItem as StickerDetail
                oldItem.sticker.stickerId == newItem.sticker.stickerId
            }

            7 -> {
                oldItem as ThemeDetail
                newItem as ThemeDetail
                oldItem.theme.themeId == newItem.theme.themeId
            }

            8 -> {
                oldItem as ChatItem
                newItem as ChatItem
                if (oldItem is AdsItem && newItem is AdsItem) {
                    oldItem.inListAdIndex == newItem.inListAdIndex
                } else if (oldItem is ChatMessageItem && newItem is ChatMessageItem) {
                    // Message identity comes from isSameWith. Mixed ad and message pairs return
                    // false, just as in areContentsTheSame.
                    oldItem.message.isSameWith(newItem.message)
                } else {
                    false
                }
            }

            9 -> {
                oldItem as ItemCategoryLike
                newItem as ItemCategoryLike
                oldItem.id == newItem.id
            }

            10 -> {
                oldItem as String
                newItem as String
                oldItem == newItem
            }

            11 -> {
                oldItem as ThemeDetail
                newItem as ThemeDetail
                oldItem.theme.themeId == newItem.theme.themeId
            }

            12 -> {
                oldItem as SmartReplySuggestion
                newItem as SmartReplySuggestion
                // Example: two suggestions with score 0.8 but the texts "Yes" and "Sure" match
                // here, then differ in content, so the row is rebound with the new text.
                oldItem.score == newItem.score
            }

            13 -> {
                oldItem as StickerItemEntity
                newItem as StickerItemEntity
                oldItem.itemId == newItem.itemId
            }

            14 -> {
                oldItem as StickerDetail
                newItem as StickerDetail
                oldItem.sticker.stickerId == newItem.sticker.stickerId
            }

            15 -> {
                oldItem as FontSizeItem
                newItem as FontSizeItem
                oldItem.value == newItem.value
            }

            16 -> {
                oldItem as FontEntity
                newItem as FontEntity
                // Only fontId identifies a font row, so download and active state changes reach
                // areContentsTheSame as in-place updates.
                oldItem.fontId == newItem.fontId
            }

            17 -> {
                oldItem as ThemeDetail
                newItem as ThemeDetail
                oldItem.theme.themeId == newItem.theme.themeId
            }

            18 -> {
                oldItem as AppProductDetails
                newItem as AppProductDetails
                oldItem.productId == newItem.productId
            }

            else -> {
                oldItem as TimeLockModel
                newItem as TimeLockModel
                // Time alone identifies a TimeLockModel row, so two entries with the same time but
                // different names are one row whose content changed.
                oldItem.time == newItem.time
            }
        }
    }
}
