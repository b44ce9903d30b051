/*
 * Models each row of an explore screen as an immutable data class with a fixed integer tag.
 * Section rows pair a title with a list of ThemeDetail. Other rows hold one theme, category,
 * sticker or font, a list of liked categories, a pro flag or an ad state. Because the class is
 * sealed, a when over it can check all twelve variants.
 */
package com.android.messenger.color.core.data.models

import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.database.messages.entities.CategoryEntity
import com.android.messenger.color.core.database.messages.entities.StickerDetail
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.google.android.gms.ads.nativead.NativeAd

sealed class NewExploreModel(val typeItem: Int) {

    /**
     * Each constant is passed by exactly one subclass below, so typeItem alone tells the variant
     * apart. A new row kind needs its own unused number here.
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

    data class ItemRecommend(
        val title: Int,
        val themes: List<ThemeDetail>
    ) : NewExploreModel(TYPE_RECOMMEND)

    data class ItemMostDownload(
        val title: Int,
        val themes: List<ThemeDetail>
    ) : NewExploreModel(TYPE_MOST_DOWNLOAD)

    data class ItemUpdatePro(
        val isPro: Boolean,
    ) : NewExploreModel(TYPE_UPDATE_PRO)

    /**
     * The ad state is nullable but has no default, so callers must pass null when no ad exists.
     */
    data class NativeAdsModel(
        val ad: UiState<NativeAd>?
    ) : NewExploreModel(TYPE_NATIVE_ADS)

    data class ItemNewAdded(
        val title: Int,
        val themes: List<ThemeDetail>
    ) :  NewExploreModel(TYPE_NEW_ADDED)

    data class ItemTopTheme(
        val title: Int,
        val themes: List<ThemeDetail>
    ) : NewExploreModel(TYPE_TOP_THEME)

    data class ItemMoreTileTheme(
        val title: Int,
        val type: Int = 0
    ) : NewExploreModel(TYPE_MORE_TITLE)

    data class ItemMoreTheme(
        val theme: ThemeDetail
    ) : NewExploreModel(TYPE_MORE_THEME)

    data class ItemSeeAllTheme(
        val category: CategoryEntity
    ) : NewExploreModel(TYPE_SEE_ALL_THEME)

    data class ItemNewSticker(
        val newSticker: StickerDetail
    ) : NewExploreModel(TYPE_NEW_STICKER)

    data class ItemYouMightLikes(
        val items: List<ItemCategoryLike>
    ) : NewExploreModel(TYPE_YOU_MIGHT_LIKES)

    data class ItemNewFont(val newFont: ItemFontYouLike) : NewExploreModel(TYPE_NEW_FONT)
}
