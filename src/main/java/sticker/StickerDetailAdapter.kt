/*
 * Adapts sticker-detail and theme lists onto BaseAdsListAdapter, with a mode fixed by the
 * constructor used: type 0 for the sticker detail screen, type 1 for theme lists. Each constructor
 * passes the base class spacing values read from RemoteConfig by key. It also passes the native ad
 * config held in AppContextHolder, or a built-in fallback when that is null. In mode 0,
 * getModelViewType and createItemViewHolder must agree on view type 1 for ThumbItem and 2 for
 * StickerItem, and bindItem then hands the model to the holder. In mode 1, bindItem fills
 * ThemeViewHolder directly and routes row clicks to onClickItem.
 */
package sticker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.adconfig.NativeAdConfig
import appcontext.AppContextHolder
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.image.ImageUtil
import com.android.messenger.color.features.sticker_detail.StickerItemViewHolder
import com.hk.draberex.ads.admob.list_adapter.BaseAdsListAdapter
import com.hk.draberex.ads.provider.nativead.AdsChoicePosition
import com.hk.draberex.ads.provider.nativead.FailedNativeType
import com.hk.draberex.ads.provider.nativead.NativeType
import app.binding.TwoImageBinding as ItemThemeLayoutBinding
import ads2.ChatItem
import ads2.ListItem as DiffItem
import ads.RemoteConfig
import res.R
import app.theme2.ThemeDetailItem
import app.theme2.ThemeViewHolder
import com.hk.draberex.ads.provider.common.AdsUtils as DimensionUtils

/**
 * Every override below branches on type, and since type is a val the mode cannot change after
 * construction.
 */
class StickerDetailAdapter : BaseAdsListAdapter {
    // 0: sticker detail list, 1: theme list
    val type: Int
    /**
     * In the shown code only theme rows call this, passing the ThemeDetailItem's themeDetail
     * rather than the list model itself.
     */
    val onClickItem: (Any?) -> Unit

    /**
     * Sticker detail mode uses the fixed screen name "sticker_detail_screen", a width taken from
     * the dp14 dimension and a 6dp height converted to pixels. RemoteConfig values come back as
     * Long and are narrowed with toInt().
     */
    constructor(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        onClickItem: (Any?) -> Unit
    ) : super(
        activity,
        "sticker_detail_screen",
        adInterval = RemoteConfig.getInstance().getLong(1L, "step_range_sticker_detail").toInt(),
        cycleLength = RemoteConfig.getInstance().getLong(1L, "native_sticker_detail").toInt(),
        showLoadingState = true,
        width = activity.resources.getDimensionPixelSize(R.dimen.dp14),
        height = DimensionUtils.dpToPx(6, activity),
        startOffset = RemoteConfig.getInstance().getLong(1L, "step_start_sticker_detail").toInt(),
        // Fallback config used when no native config has been loaded
        nativeConfig = AppContextHolder.stickerDetailNativeConfig ?: NativeAdConfig(
            NativeType.MEDIUM_NO_MEDIA, null, null, null, null, null, -1, false, -1, FailedNativeType.GONE, null,
            false, 0, null, null, false,
            0, 0, AdsChoicePosition.LEFT, false, null, null, "", 0, null, 0, 0, false, null, null, null, null, null,
            null,
            null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, false,
            null
        )
    ) {
        // Zero selects the sticker branches in createItemViewHolder, bindItem and
        // getModelViewType.
        this.type = 0
        this.onClickItem = onClickItem
    }

    /**
     * Theme mode takes its screen name from the caller and falls back to a LARGE native config. It
     * leaves width and showLoadingState to the base class defaults, and reads its spacing from the
     * theme keys.
     */
    constructor(
        activity: FragmentActivity,
        screenName: String,
        onClickItem: (Any?) -> Unit
    ) : super(
        activity,
        screenName,
        // Fallback config used when no native config has been loaded
        nativeConfig = AppContextHolder.themeNativeConfig ?: NativeAdConfig(
            NativeType.LARGE, null, null, null, null, null, -1, false, -1, FailedNativeType.GONE, null,
            false, 0, null, null, false,
            0, 0, AdsChoicePosition.LEFT, false, null, null, "", 0, null, 0, 0, false, null, null, null, null, null,
            null,
            null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, false,
            null
        ),
        height = DimensionUtils.dpToPx(6, activity),
        startOffset = RemoteConfig.getInstance().getLong(9L, "step_start_theme").toInt(),
        adInterval = RemoteConfig.getInstance().getLong(9L, "step_range_theme").toInt(),
        cycleLength = RemoteConfig.getInstance().getLong(5L, "native_themes").toInt()
    ) {
        // Any type other than 0 takes the theme branches, so this value only has to differ from 0.
        this.type = 1
        this.onClickItem = onClickItem
    }

    /**
     * Mode 0 maps view type 1 to ThumbHolder and every other value to StickerItemViewHolder. In
     * mode 1 every view type that reaches here gets a ThemeViewHolder.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            0 -> {
                when (viewType) {
                    1 -> {
                        val view = LayoutInflater.from(parent.context).inflate(
                            R.layout.item_sticker_detail_thumb_1, parent, false
                        )
                        ThumbHolder(view)
                    }

                    2 -> {
                        val view = LayoutInflater.from(parent.context).inflate(
                            R.layout.child_item_sticker, parent, false
                        )
                        StickerItemViewHolder(this, view)
                    }

                    else -> {
                        // Unknown view types in sticker mode fall back to the same sticker cell as
                        // type 2 instead of failing.
                        val view = LayoutInflater.from(parent.context).inflate(
                            R.layout.child_item_sticker, parent, false
                        )
                        StickerItemViewHolder(this, view)
                    }
                }
            }

            else -> {
                // attachToParent is false because RecyclerView attaches item views itself.
                val binding = ItemThemeLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ThemeViewHolder(this, binding)
            }
        }
    }

    /**
     * Mode 0 relies on the holder being an ItemViewHolder and the model a ListItem; anything else
     * throws ClassCastException here.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, model: DiffItem) {
        when (type) {
            0 -> {
                (holder as ItemViewHolder).bind(model as ListItem)
            }

            else -> {
                // The cast smart-casts model for the rest of the block and throws if a theme-mode
                // model is not a ThemeDetailItem.
                model as ThemeDetailItem
                // A holder of any other class is left unbound.
                if (holder is ThemeViewHolder) {
                    holder.binding.apply {
                        val theme = model.themeDetail
                        // The cast holds inside a RecyclerView, whose LayoutParams extend
                        // MarginLayoutParams. Reassigning layoutParams requests a new layout with
                        // 6dp top and bottom margins.
                        val layoutParams = root.layoutParams as MarginLayoutParams
                        layoutParams.bottomMargin = DimensionUtils.dpToPx(6, root.context)
                        layoutParams.topMargin = DimensionUtils.dpToPx(6, root.context)
                        root.layoutParams = layoutParams

                        // firstOrNull gives null when the thumb list is null or empty, so no index
                        // error can occur.
                        ImageUtil.loadImageCenterCrop(theme.theme.imageThumb?.firstOrNull(), imageStart)
                        // Both branches set visibility because holders are recycled; a reward
                        // badge left visible by an earlier row would otherwise remain.
                        if (theme.theme.isReward) {
                            imageEnd.beVisible()
                        } else {
                            imageEnd.beGone()
                        }
                        // The listener is replaced on every bind so it captures this row's theme,
                        // not one from a recycled binding.
                        root.setOnClickListener {
                            onClickItem(theme)
                        }
                    }
                }
            }
        }
    }

    /** The row at position, read by SpanSizeProvider: an ad row (AdsItem) or a wrapped list item. */
    fun getItemAt(position: Int): ChatItem = getItem(position)

    /**
     * Mode 0 returns 1 for ThumbItem and 2 for StickerItem, matching createItemViewHolder. The
     * when compiles without else, so these two cases cover every ListItem.
     */
    override fun getModelViewType(item: DiffItem): Int {
        return when (type) {
            0 -> {
                when (item as ListItem) {
                    is ThumbItem -> 1
                    is StickerItem -> 2
                }
            }

            else -> {
                // Theme rows use the base class's view type.
                super.getModelViewType(item)
            }
        }
    }
}
