/*
 * Turns a list of chat items into RecyclerView rows with native ad slots inserted at fixed
 * intervals. submitListModel wraps each item and inserts AdsItem entries. View types at or above
 * 1000000 mark ad rows, which are built and bound through the shared cache helper. All other rows
 * go to the subclass's createItemViewHolder and bindItem.
 */
package com.hk.draberex.ads.admob.list_adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ads2.AdsItem
import ads2.ChatItem
import ads2.ChatMessageItem
import ads2.ListItem
import app.adconfig.NativeAdConfig
import app.nativead.NativeAdHelper
import com.hk.draberex.ads.admob.adapter.AdapterCacheHelperImpl
import com.hk.draberex.ads.admob.nativead.AdsUiState
import com.hk.draberex.ads.provider.nativead.NativeType
import app.diff.ItemDiffCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import ads.AdManager
import viewholder.AdViewHolder

abstract class BaseAdsListAdapter(
    activity: ComponentActivity,
    placementId: String,
    nativeConfig: NativeAdConfig,
    ids: List<String> = AdManager.getInstance().nativeViewBinder.getAdIds(),
    private val adInterval: Int,
    private val cycleLength: Int,
    showLoadingState: Boolean = true,
    width: Int = 0,
    height: Int,
    private val startOffset: Int
) : ListAdapter<ChatItem, RecyclerView.ViewHolder>(ItemDiffCallback(8)) {

    /**
     * Shared helper that supplies the ad config and margins and binds every ad row.
     */
    private val adapter =
        AdapterCacheHelperImpl(
            activity,
            cycleLength,
            nativeConfig,
            placementId,
            ids,
            showLoadingState,
            width,
            height,
            activity
        )

    open fun getModelViewType(model: ListItem) = 0

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun bindItem(holder: RecyclerView.ViewHolder, item: ListItem)

    /**
     * Kept false, so ads stop after cycleLength slots instead of cycling through the ad indexes
     * again.
     */
    private val repeating: Boolean = false

    /**
     * Each ad slot gets its own view type, 1000000 plus its index, so ad rows are never recycled
     * as chat rows. Subclass types must stay below 1000000, because onCreateViewHolder treats
     * anything at or above it as an ad.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is AdsItem -> 1000000 + item.inListAdIndex
            else -> getModelViewType((item as ChatMessageItem).message)
        }
    }

    suspend fun submitListModel(list: List<ListItem>?) {
        // With ads removed, the items are wrapped without any ad rows. A null list throws here, as
        // it does below.
        if (AdManager.getInstance().isAdsRemoved()) {
            val chatItemList = list!!.map { ChatMessageItem(it) }
            super.submitList(chatItemList.toMutableList<ChatItem>())
            return
        }

        val chatItemList = withContext(Dispatchers.IO) {
            // Runs on IO. With startOffset 2, adInterval 3 and cycleLength 2, items 2 and 5 get
            // ads 0 and 1 placed before them. Item 8 gives slot 2, which is past cycleLength, so
            // it gets no ad. adInterval must be above zero because it is a divisor.
            list!!.flatMapIndexed { position, item ->
                val adPosition = position - startOffset
                if (adPosition >= 0 && adPosition % adInterval == 0) {
                    if (!repeating && adPosition / adInterval >= cycleLength) {
                        listOf(ChatMessageItem(item))
                    } else {
                        val id = adPosition / adInterval % cycleLength
                        AppLogger.debug(TAG, "submitListModel: $adPosition $id")
                        listOf<ChatItem>(AdsItem(id), ChatMessageItem(item))
                    }
                } else {
                    listOf(ChatMessageItem(item))
                }
            }
        }
        super.submitList(chatItemList.toMutableList())
    }

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        adapter.recyclerView = recyclerView
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Ad rows pass both the adapter position and the ad index to the helper. A holder and item
        // that do not match are left unbound.
        if (holder is AdViewHolder && item is AdsItem) {
            adapter.bindViewHolder(holder, position, item.inListAdIndex)
        } else if (item is ChatMessageItem) {
            bindItem(holder, item.message)
        }
    }

    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Ad rows get a bare FrameLayout that the NativeAdHelper fills. Full-screen ads take the
        // parent's height, and others wrap their content.
        if (viewType >= 1000000) {
            val layout = FrameLayout(parent.context)
            val config = adapter.nativeConfig
            if (adapter.applyMargins) {
                val itemHeight =
                    if (config.type == NativeType.FULL_SCREEN) ViewGroup.LayoutParams.MATCH_PARENT
                    else ViewGroup.LayoutParams.WRAP_CONTENT
                val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
                params.setMargins(
                    adapter.horizontalMargin,
                    adapter.verticalMargin,
                    adapter.horizontalMargin,
                    adapter.verticalMargin
                )
                layout.layoutParams = params
            }
            val viewHolder = AdViewHolder(layout)
            val binder = NativeAdHelper(layout, config, layout.context.applicationContext)
            viewHolder.nativeAdHelper = binder
            // Starts hidden until onBindViewHolder hands the slot to the helper.
            binder.applyState(AdsUiState.HIDE)
            return viewHolder
        }
        return createItemViewHolder(parent, viewType)
    }

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        adapter.recyclerView = null
    }

    final override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // The flag records whether the ad row is currently attached to the window.
        if (holder is AdViewHolder) {
            holder.attached = true
        }
    }

    final override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is AdViewHolder) {
            holder.attached = false
        }
    }

    private companion object {
        private const val TAG = "BaseAdsListAdapter"
    }
}
