/*
 * Builds the explore screen list on top of BaseAdsListAdapter, which receives the native ad
 * placement, unit ids and spacing numbers. Rows include theme sections, a pro upgrade banner,
 * theme tiles, a see-all link, and sticker, font and category-suggestion rows. Each row model
 * reports a numeric typeItem through getModelViewType, createItemViewHolder turns that code into a
 * holder with its inflated binding, and bindItem pairs the holder with its model and calls its
 * bind. Holders keep a reference to the adapter, so their clicks reach the constructor callbacks.
 * spanSizeProvider tells a grid layout how many columns each row takes.
 */
package com.android.messenger.color.features.explore

import appcontext.AppContextHolder
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.conversation.binding.ExploreGroupBinding
import bindings.ItemMoreThemeExploreBinding
import com.android.messenger.color.core.ads.AdConfig
import com.android.messenger.color.core.data.models.NewExploreModel2
import com.android.messenger.color.core.data.models.NewExploreModel2.ItemMoreTheme
import com.android.messenger.color.core.data.models.NewExploreModel2.ItemMoreTileTheme
import com.android.messenger.color.core.data.models.NewExploreModel2.ItemMostDownload
import com.android.messenger.color.core.data.models.NewExploreModel2.ItemNewAdded
import com.android.messenger.color.core.data.models.NewExploreModel2.ItemNewFont
import com.android.messenger.color.core.data.models.NewExploreModel2.ItemNewSticker
import com.android.messenger.color.core.data.models.NewExploreModel2.ItemRecommend
import com.android.messenger.color.core.data.models.NewExploreModel2.ItemSeeAllTheme
import com.android.messenger.color.core.data.models.NewExploreModel2.ItemTopTheme
import com.android.messenger.color.core.data.models.NewExploreModel2.ItemUpdatePro
import com.android.messenger.color.core.data.models.NewExploreModel2.ItemYouMightLikes
import com.android.messenger.color.core.database.messages.entities.CategoryEntity
import com.android.messenger.color.core.database.messages.entities.StickerDetail
import com.android.messenger.color.core.database.messages.entities.StickerEntity
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beInvisible
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.extensions.toAlpha
import com.android.messenger.color.core.utility.image.ImageUtil
import com.android.messenger.color.features.explore.category_likes.CategoryLikesAdapter
import com.hk.draberex.ads.admob.list_adapter.BaseAdsListAdapter
import com.hk.draberex.ads.provider.common.AdsUtils
import com.hk.draberex.ads.provider.nativead.AdsChoicePosition
import com.hk.draberex.ads.provider.nativead.FailedNativeType
import com.hk.draberex.ads.provider.nativead.NativeType
import app.adconfig.NativeAdConfig
import databinding.ItemMoreTitleExploreBinding
import databinding.ItemNewFontBinding
import databinding.ItemNewStickerBinding
import databinding.ItemSeeAllThemeBinding
import databinding.ItemUpdateProExploreBinding
import databinding.ItemYouMightLikesBinding
import ads2.ListItem
import ads.RemoteConfig
import resources.R
import settings.LanguageSettings

// The shared group binding holds the row's list, see-all label and title as primary, secondary
// and tertiary views.
private val ExploreGroupBinding.contentView: RecyclerView get() = primaryView as RecyclerView
private val ExploreGroupBinding.tvSeeAll: View get() = secondaryView
/**
 * These getters cast on every access, so a layout whose primary or tertiary view is of another
 * type throws ClassCastException the first time a holder's bind reads it.
 */
private val ExploreGroupBinding.imageView: TextView get() = tertiaryView as TextView

/**
 * Holds the accent colour and click callbacks that every nested holder reads through its adapter
 * reference; the super call supplies the ad settings, falling back to a large native config when
 * the app context has none.
 */
class NewThemeExplore2Adapter(
    activity: FragmentActivity,
    val accentColor: Int,
    val onItemClick: (CategoryEntity) -> Unit,
    val onPreviewClick: (ThemeDetail) -> Unit,
    val onClickShowPayment: () -> Unit,
    val onDownloadClick: (Int) -> Unit,
    val onApplyClick: (StickerDetail) -> Unit,
    val onRewardClick: (Int) -> Unit,
    val onFontClick: (Int) -> Unit,
) : BaseAdsListAdapter(
    activity = activity,
    placementId = "new_explore_screen",
    nativeConfig = AppContextHolder.nativeAdConfig ?: NativeAdConfig(
        type = NativeType.LARGE,
        failedType = FailedNativeType.GONE,
        adsChoicePosition = AdsChoicePosition.LEFT,
    ),
    ids = listOf(AdConfig.INSTANCE.admobNativeMediaCache),
    adInterval = RemoteConfig.getInstance().getLong(9L, "step_range_personalise").toInt(),
    cycleLength = RemoteConfig.getInstance().getLong(5L, "native_personalise").toInt(),
    height = AdsUtils.dpToPx(6, activity),
    startOffset = RemoteConfig.getInstance().getLong(19L, "step_start_personalise").toInt(),
) {
    /**
     * Span size of the row at position on a grid of spanCount columns (6): theme tiles take 2
     * (three a row), stickers and fonts take 3 (two a row), every other row the full width.
     */
    fun spanSizeProvider(position: Int, spanCount: Int): Int {
        // The result depends on integer division, so spanCount must be a multiple of 6 for tiles
        // to fill rows exactly. With spanCount 4, tiles get 4 / 3 = 1, so four fit a row, and
        // stickers get 4 / 2 = 2.
        return when (getItemViewType(position)) {
            NewExploreModel2.TYPE_MORE_THEME -> spanCount / 3
            NewExploreModel2.TYPE_NEW_STICKER, NewExploreModel2.TYPE_NEW_FONT -> spanCount / 2
            else -> spanCount
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Every item reaching this adapter must be a NewExploreModel2; any other ListItem makes
        // this cast throw.
        item as NewExploreModel2
        // A holder is bound only when its class matches the model class. A holder made by the
        // fallback branch of createItemViewHolder for an unknown code stays unbound unless the
        // item is an ItemRecommend.
        when {
            holder is ItemGroupRecommendHolder && item is ItemRecommend -> holder.bind(item)
            holder is ItemUpdateProHolder && item is ItemUpdatePro -> holder.bind(item)
            holder is ItemMostDownloadHolder && item is ItemMostDownload -> holder.bind(item)
            holder is ItemNewAddedHolder && item is ItemNewAdded -> holder.bind(item)
            holder is ItemTopThemeHolder && item is ItemTopTheme -> holder.bind(item)
            holder is ItemMoreTitleHolder && item is ItemMoreTileTheme -> holder.bind(item)
            holder is ItemMoreThemeHolder && item is ItemMoreTheme -> holder.bind(item)
            holder is ItemSeeAllHolder && item is ItemSeeAllTheme -> holder.bind(item)
            holder is ItemNewStickerHolder && item is ItemNewSticker -> holder.bind(item)
            holder is ItemYouMightLikesHolder && item is ItemYouMightLikes -> holder.bind(item)
            holder is ItemNewFontHolder && item is ItemNewFont -> holder.bind(item)
        }
    }

    /**
     * The code returned here is what createItemViewHolder switches on. New model types need a
     * matching branch there and in bindItem.
     */
    override fun getModelViewType(item: ListItem): Int {
        item as NewExploreModel2
        return item.typeItem
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The numeric codes here must equal the typeItem values the models carry and the
        // NewExploreModel2 constants used by spanSizeProvider. Any other code falls back to a
        // recommend group holder.
        return when (viewType) {
            // The upgrade banner uses its own binding, while codes 1, 2, 5 and 6 all share
            // ExploreGroupBinding and differ only in the holder that binds them.
            3 -> {
                ItemUpdateProHolder(this, ItemUpdateProExploreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            1 -> {
                ItemGroupRecommendHolder(this, ExploreGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            6 -> {
                ItemTopThemeHolder(this, ExploreGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            5 -> {
                ItemNewAddedHolder(this, ExploreGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            2 -> {
                ItemMostDownloadHolder(this, ExploreGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            // Sticker and font tiles are the rows spanSizeProvider sizes at half the grid width.
            10 -> {
                ItemNewStickerHolder(this, ItemNewStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            12 -> {
                ItemNewFontHolder(this, ItemNewFontBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            11 -> {
                ItemYouMightLikesHolder(this, ItemYouMightLikesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            7 -> {
                ItemMoreTitleHolder(this, ItemMoreTitleExploreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            9 -> {
                ItemSeeAllHolder(this, ItemSeeAllThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            // Theme tiles are sized at a third of the grid width by spanSizeProvider.
            8 -> {
                ItemMoreThemeHolder(this, ItemMoreThemeExploreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                ItemGroupRecommendHolder(this, ExploreGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    /**
     * Each bind replaces the child adapter and layout manager, so a recycled holder never shows
     * the previous section's themes.
     */
    private class ItemGroupRecommendHolder(val adapter: NewThemeExplore2Adapter, val binding: ExploreGroupBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ItemRecommend) {
            binding.imageView.setText(data.title)
            // The callback object wraps the outer adapter so taps on a theme inside the horizontal
            // list reach its callbacks.
            val groupThemeExploreAdapter = GroupThemeExploreAdapter(adapter.accentColor, ItemGroupRecommendGroupAdapterCallback(adapter))
            binding.root.context.let { context ->
                val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.contentView.layoutManager = layoutManager
                binding.contentView.adapter = groupThemeExploreAdapter
            }

            // The theme list goes to the new child adapter, which was attached to the RecyclerView
            // above.
            groupThemeExploreAdapter.submitList(data.themes)

            binding.tvSeeAll.setDebouncedClickListener {
                // See all opens the category of the section's first theme.
                ItemGroupRecommendClick(data, adapter).invoke(it)
            }
        }
    }

    /**
     * Same layout and flow as the recommend holder; only the child callback and see-all action
     * differ.
     */
    private class ItemMostDownloadHolder(val adapter: NewThemeExplore2Adapter, val binding: ExploreGroupBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ItemMostDownload) {
            binding.imageView.setText(data.title)
            // ItemMostDownloadGroupAdapterCallback routes theme taps in this section back to the
            // outer adapter.
            val groupThemeExploreAdapter = GroupThemeExploreAdapter(adapter.accentColor, ItemMostDownloadGroupAdapterCallback(adapter))
            binding.root.context.let { context ->
                val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.contentView.layoutManager = layoutManager
                binding.contentView.adapter = groupThemeExploreAdapter
            }

            groupThemeExploreAdapter.submitList(data.themes)

            // The debounced listener is set again on each bind, replacing the one left by any
            // earlier section.
            binding.tvSeeAll.setDebouncedClickListener {
                ItemMostDownloadClick(data, adapter).invoke(it)
            }
        }
    }

    /**
     * Top themes section, wired like the other group holders with its own callback and see-all
     * action.
     */
    private class ItemTopThemeHolder(val adapter: NewThemeExplore2Adapter, val binding: ExploreGroupBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ItemTopTheme) {
            binding.imageView.setText(data.title)
            val groupThemeExploreAdapter = GroupThemeExploreAdapter(adapter.accentColor, ItemTopThemeGroupAdapterCallback(adapter))
            binding.root.context.let { context ->
                val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.contentView.layoutManager = layoutManager
                binding.contentView.adapter = groupThemeExploreAdapter
            }

            groupThemeExploreAdapter.submitList(data.themes)

            // The see-all action is built from this bind's data, so it always targets the section
            // currently shown.
            binding.tvSeeAll.setDebouncedClickListener {
                ItemTopThemeClick(data, adapter).invoke(it)
            }
        }
    }

    /**
     * Newly added section, wired like the other group holders.
     */
    private class ItemNewAddedHolder(val adapter: NewThemeExplore2Adapter, val binding: ExploreGroupBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ItemNewAdded) {
            binding.imageView.setText(data.title)
            val groupThemeExploreAdapter = GroupThemeExploreAdapter(adapter.accentColor, ItemNewAddedGroupAdapterCallback(adapter))
            binding.root.context.let { context ->
                val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.contentView.layoutManager = layoutManager
                binding.contentView.adapter = groupThemeExploreAdapter
            }

            groupThemeExploreAdapter.submitList(data.themes)

            binding.tvSeeAll.setDebouncedClickListener {
                ItemNewAddedClick(data, adapter).invoke(it)
            }
        }
    }

    /**
     * Shows the upgrade banner and opens the payment flow when tapped.
     */
    private class ItemUpdateProHolder(val adapter: NewThemeExplore2Adapter, val binding: ItemUpdateProExploreBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ItemUpdatePro) {
            // Pro users get the banner collapsed with GONE, so it takes no space in the list.
            if (data.isPro) {
                binding.root.beGone()
            }
            // Paints the no-ads message with a horizontal white-to-green gradient
            (binding.tvMessageNoAds.paint.measureText(binding.tvMessageNoAds.text.toString())).let { length ->
                (binding.tvMessageNoAds.textSize).let { textSize ->
                    Shader.TileMode.CLAMP.let { tile ->
                        val textShader: Shader = LinearGradient(0F, 0F, length, textSize, intArrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#00FFB2")), null, tile)
                        // The gradient runs from (0, 0) to (measured text width, text size), so
                        // the colours span exactly the text's width. For a 200 px wide message,
                        // white sits at x 0 and green at x 200. Past the ends, CLAMP holds the
                        // edge colours, and the null positions array spreads the two colours
                        // evenly.
                        binding.tvMessageNoAds.paint.setShader(textShader)
                    }
                }
            }

            // The click listener is set even when the banner is hidden; it only fires while the
            // row is visible.
            binding.root.setOnClickListener {
                adapter.onClickShowPayment()
            }
        }
    }

    /**
     * Section header for theme tiles; its more button passes the section's type code to
     * onDownloadClick.
     */
    private class ItemMoreTitleHolder(val adapter: NewThemeExplore2Adapter, val binding: ItemMoreTitleExploreBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ItemMoreTileTheme) {
            binding.tvTitle.setText(data.title)
            binding.tvMore.setOnClickListener {
                adapter.onDownloadClick.invoke(data.type)
            }
        }
    }

    private class ItemMoreThemeHolder(val adapter: NewThemeExplore2Adapter, val binding: ItemMoreThemeExploreBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ItemMoreTheme) {
            // The new tag appears only for themes flagged isNew.
            binding.icTag.beVisibleIf(data.theme.theme.isNew)
            // Only the first thumbnail is used; a null or empty list passes null to the loader.
            ImageUtil.loadImageCenterCrop(data.theme.theme.imageThumb?.firstOrNull(), binding.ivTheme)

            binding.root.setDebouncedClickListener {
                ItemMoreThemeClick(adapter, data).invoke(it)
            }

            // Applied takes priority over downloaded: an active theme shows the applied badge in
            // the accent colour even if it is also downloaded.
            if (data.theme.theme.isActive) {
                binding.tvDownloaded.beVisible()
                binding.tvDownloaded.text = binding.tvDownloaded.context.getString(R.string.applied)
                binding.tvDownloaded.background.applyColorFilter(adapter.accentColor)
            } else if (data.theme.theme.downloaded) {
                binding.tvDownloaded.beVisible()
                binding.tvDownloaded.text = binding.tvDownloaded.context.getString(R.string.tab_downloaded)
                // Downloaded themes get the theme colour at half alpha, which sets them apart from
                // the fully opaque accent used for the applied badge.
                binding.tvDownloaded.background.applyColorFilter(LanguageSettings.getThemeColor(binding.tvDownloaded.resources).toAlpha(0.5F))
            } else {
                // INVISIBLE keeps the badge's space in the layout, so tiles keep the same size
                // with or without a badge.
                binding.tvDownloaded.beInvisible()
            }


            // The reward icon also uses INVISIBLE rather than GONE, so its space stays reserved.
            binding.icReward.visibility = if (data.theme.theme.isReward) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }

    /**
     * Tapping the whole row opens the category carried by the model through onItemClick.
     */
    private class ItemSeeAllHolder(val adapter: NewThemeExplore2Adapter, val binding: ItemSeeAllThemeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ItemSeeAllTheme) {
            binding.root.setOnClickListener {
                adapter.onItemClick(data.category)
            }
        }
    }

    /**
     * Shows one sticker thumbnail and passes the full StickerDetail, not just the entity, to
     * onApplyClick.
     */
    private class ItemNewStickerHolder(val adapter: NewThemeExplore2Adapter, val binding: ItemNewStickerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ItemNewSticker) {
            val item: StickerEntity = data.newSticker.sticker
            item.displayToImageThumb(this.binding.stickerThumb)
            binding.root.setOnClickListener {
                adapter.onApplyClick(data.newSticker)
            }
        }
    }

    private class ItemNewFontHolder(val adapter: NewThemeExplore2Adapter, val binding: ItemNewFontBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ItemNewFont) {
            // A non-empty URL is loaded remotely; an empty one falls back to the bundled drawable
            // in resourceId.
            if (data.newFont.imageUrl.isNotEmpty()) {
                ImageUtil.loadImage(data.newFont.imageUrl, binding.fontThumb)
            } else {
                binding.fontThumb.setImageResource(data.newFont.resourceId)
            }
            binding.root.setOnClickListener {
                // Only the font id is passed on; the caller resolves the font from it.
                adapter.onFontClick.invoke(data.newFont.fontId)
            }
        }
    }

    /**
     * Category suggestion carousel that advances one item every three seconds while on screen.
     * Attach, detach, drag and bind all cancel any pending step before posting a new one, so at
     * most one scroll chain runs per holder.
     */
    private class ItemYouMightLikesHolder(val adapter: NewThemeExplore2Adapter, val binding: ItemYouMightLikesBinding) : RecyclerView.ViewHolder(binding.root) {
        private val container = binding.root as ViewGroup
        /**
         * Lazily created once per holder and reused across binds, so each rebind reattaches the
         * same instance.
         */
        private val snapHelper: SnapHelper by lazy { LinearSnapHelper() }

        // Moves the category list one item forward, wrapping around at the end
        private fun setupChildItem() {
            // Nothing happens when no adapter is set, the list is empty, or the layout manager is
            // not linear.
            val itemCount = binding.rvCategory.adapter?.itemCount ?: return
            if (itemCount == 0) return
            val layoutManager = binding.rvCategory.layoutManager as? LinearLayoutManager ?: return
            // Wraps with modulo: with 5 items and item 4 first visible, (4 + 1) % 5 = 0 scrolls
            // back to the start. If no item is visible, the -1 position gives (-1 + 1) % 5 = 0.
            val position = (layoutManager.findFirstVisibleItemPosition() + 1) % itemCount
            binding.rvCategory.smoothScrollToPosition(position)
        }

        /**
         * Reposts itself after each step, so the chain runs until a removeCallbacks call cancels
         * it.
         */
        private val autoScroll = object : Runnable {
            override fun run() {
                setupChildItem()
                container.postDelayed(this, 3000L)
            }
        }

        // Stops the auto scroll while the row is off screen and starts it again when it returns
        init {
            // Cancelling before posting keeps a second chain from starting when the view
            // reattaches, which would double the scroll rate.
            container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    container.removeCallbacks(autoScroll)
                    container.postDelayed(autoScroll, 3000L)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Detaching ends the chain so the runnable no longer scrolls a view that is
                    // off screen.
                    container.removeCallbacks(autoScroll)
                }
            })
        }

        // Restarts the auto scroll delay when the user drags the list
        inner class IndicatorScrollListener : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the start of a drag resets the timer, so the next automatic step comes
                // three seconds after the user's touch.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    container.removeCallbacks(autoScroll)
                    container.postDelayed(autoScroll, 3000L)
                }
            }
        }

        fun bind(data: ItemYouMightLikes) {
            // A fresh adapter per bind means the carousel shows only this bind's categories, and
            // taps reach the outer adapter through the callback wrapper.
            val categoryLikesAdapter = CategoryLikesAdapter(ItemYouMightLikesAdapterCallback(adapter))
            binding.rvCategory.adapter = categoryLikesAdapter
            categoryLikesAdapter.submitList(data.items)

            binding.rvCategory.apply {
                // The layout manager must be linear for setupChildItem to run; any other type
                // makes every auto step return early.
                val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
                this.layoutManager = layoutManager
                this@ItemYouMightLikesHolder.snapHelper.attachToRecyclerView(this)
                // Rebinding restarts the three-second delay from zero instead of keeping a step
                // already pending from the previous bind.
                this@ItemYouMightLikesHolder.container.removeCallbacks(this@ItemYouMightLikesHolder.autoScroll)
                this@ItemYouMightLikesHolder.container.postDelayed(this@ItemYouMightLikesHolder.autoScroll, 3000L)

                // The listener is added on each bind and is never removed here.
                addOnScrollListener(IndicatorScrollListener())
            }

        }
    }
}
