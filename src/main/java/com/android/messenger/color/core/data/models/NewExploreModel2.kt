/*
 * Models the rows of an explore list as a closed set of variants. Each variant passes its own
 * companion constant as typeItem and answers the two ListItem comparisons. isSameWith decides
 * whether two rows stand for the same entry, and isContentSameWith decides whether that entry's
 * data changed. Titled section rows match by title alone, so a changed theme list counts as the
 * same row with new content. Single-value rows compare their whole payload in both checks.
 */
package com.android.messenger.color.core.data.models

import ads2.ListItem
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.database.messages.entities.CategoryEntity
import com.android.messenger.color.core.database.messages.entities.StickerDetail
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.google.android.gms.ads.nativead.NativeAd

/**
 * typeItem is fixed by each variant's constructor call. The twelve variants use twelve distinct
 * constants, so the value alone tells which variant a row is.
 */
sealed class NewExploreModel2(val typeItem: Int) : ListItem {

    /**
     * The values run from 1 to 12 with no repeats. Reusing a number would make two variants report
     * the same typeItem.
     */
    companion object {
        const val TYPE_RECOMMEND = 1
        const val TYPE_MOST_DOWNLOAD = 2
        const val TYPE_UPDATE_PRO = 3
        const val TYPE_NATIVE_ADS = 4
        const val TYPE_NEW_ADDED = 5
        const val TYPE_TOP_THEME = 6
        const val TYPE_MORE_TITLE = 7
        const val TYPE_MORE_THEME = 8
        const val TYPE_SEE_ALL_THEME = 9
        const val TYPE_NEW_STICKER = 10
        const val TYPE_YOU_MIGHT_LIKES = 11
        const val TYPE_NEW_FONT = 12
    }

    /**
     * ad may be null, and a null ad equals only another null ad. Both checks are identical, so any
     * change in the ad state, even between two states of the same ad, makes this a different row
     * rather than a content change.
     */
    data class NativeAdsModel(val ad: UiState<NativeAd>?) : NewExploreModel2(TYPE_NATIVE_ADS) {

        override fun isSameWith(other: ListItem): Boolean {
            return other is NativeAdsModel && other.ad == ad
        }

        override fun isContentSameWith(other: ListItem): Boolean {
            return other is NativeAdsModel && other.ad == ad
        }
    }

    data class ItemRecommend(val title: Int, val themes: List<ThemeDetail>) :
        NewExploreModel2(TYPE_RECOMMEND) {

        /**
         * Identity uses only the Int title. For example, two ItemRecommend rows with title 5 but
         * different theme lists are the same row, and isContentSameWith then returns false because
         * the lists differ.
         */
        override fun isSameWith(other: ListItem): Boolean {
            return other is ItemRecommend && other.title == title
        }

        override fun isContentSameWith(other: ListItem): Boolean {
            return other is ItemRecommend && other.title == title && other.themes == themes
        }
    }

    data class ItemMostDownload(val title: Int, val themes: List<ThemeDetail>) :
        NewExploreModel2(TYPE_MOST_DOWNLOAD) {

        override fun isSameWith(other: ListItem): Boolean {
            return other is ItemMostDownload && other.title == title
        }

        override fun isContentSameWith(other: ListItem): Boolean {
            return other is ItemMostDownload && other.title == title && other.themes == themes
        }
    }

    /**
     * Both checks compare isPro, so switching between true and false produces a new row, not an
     * updated one.
     */
    data class ItemUpdatePro(val isPro: Boolean) : NewExploreModel2(TYPE_UPDATE_PRO) {

        override fun isSameWith(other: ListItem): Boolean {
            return other is ItemUpdatePro && other.isPro == isPro
        }

        override fun isContentSameWith(other: ListItem): Boolean {
            return other is ItemUpdatePro && other.isPro == isPro
        }
    }

    data class ItemNewAdded(val title: Int, val themes: List<ThemeDetail>) :
        NewExploreModel2(TYPE_NEW_ADDED) {

        override fun isSameWith(other: ListItem): Boolean {
            return other is ItemNewAdded && other.title == title
        }

        override fun isContentSameWith(other: ListItem): Boolean {
            return other is ItemNewAdded && other.title == title && other.themes == themes
        }
    }

    data class ItemTopTheme(val title: Int, val themes: List<ThemeDetail>) :
        NewExploreModel2(TYPE_TOP_THEME) {

        override fun isSameWith(other: ListItem): Boolean {
            return other is ItemTopTheme && other.title == title
        }

        override fun isContentSameWith(other: ListItem): Boolean {
            return other is ItemTopTheme && other.title == title && other.themes == themes
        }
    }

    /**
     * type defaults to 0 and plays no part in identity. For example, title 3 with type 0 against
     * title 3 with type 1 is the same row with changed content.
     */
    data class ItemMoreTileTheme(val title: Int, val type: Int = 0) :
        NewExploreModel2(TYPE_MORE_TITLE) {

        override fun isSameWith(other: ListItem): Boolean {
            return other is ItemMoreTileTheme && other.title == title
        }

        override fun isContentSameWith(other: ListItem): Boolean {
            return other is ItemMoreTileTheme && other.title == title && other.type == type
        }
    }

    /**
     * The whole ThemeDetail is compared with equals in both checks, so a change to any compared
     * field replaces the row instead of updating it.
     */
    data class ItemMoreTheme(val theme: ThemeDetail) : NewExploreModel2(TYPE_MORE_THEME) {

        override fun isSameWith(other: ListItem): Boolean {
            return other is ItemMoreTheme && other.theme == theme
        }

        override fun isContentSameWith(other: ListItem): Boolean {
            return other is ItemMoreTheme && other.theme == theme
        }
    }

    /**
     * Like ItemMoreTheme, the full CategoryEntity decides both identity and content.
     */
    data class ItemSeeAllTheme(val category: CategoryEntity) :
        NewExploreModel2(TYPE_SEE_ALL_THEME) {

        override fun isSameWith(other: ListItem): Boolean {
            return other is ItemSeeAllTheme && other.category == category
        }

        override fun isContentSameWith(other: ListItem): Boolean {
            return other is ItemSeeAllTheme && other.category == category
        }
    }

    data class ItemNewSticker(val newSticker: StickerDetail) :
        NewExploreModel2(TYPE_NEW_STICKER) {

        override fun isSameWith(other: ListItem): Boolean {
            return other is ItemNewSticker && other.newSticker == newSticker
        }

        override fun isContentSameWith(other: ListItem): Boolean {
            return other is ItemNewSticker && other.newSticker == newSticker
        }
    }
    
    /**
     * Lists compare element by element in order, so reordering the same likes also counts as a
     * different row.
     */
    data class ItemYouMightLikes(val items: List<ItemCategoryLike>) :
        NewExploreModel2(TYPE_YOU_MIGHT_LIKES) {

        override fun isSameWith(other: ListItem): Boolean {
            return other is ItemYouMightLikes && other.items == items
        }

        override fun isContentSameWith(other: ListItem): Boolean {
            return other is ItemYouMightLikes && other.items == items
        }
    }

    data class ItemNewFont(val newFont: ItemFontYouLike) : NewExploreModel2(TYPE_NEW_FONT) {

        override fun isSameWith(other: ListItem): Boolean {
            return other is ItemNewFont && other.newFont == newFont
        }

        override fun isContentSameWith(other: ListItem): Boolean {
            return other is ItemNewFont && other.newFont == newFont
        }
    }

    /**
     * Redeclaring both methods as abstract forces every variant to supply its own comparisons.
     */
    abstract override fun isSameWith(other: ListItem): Boolean

    abstract override fun isContentSameWith(other: ListItem): Boolean
}
