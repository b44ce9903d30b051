/*
 * Binds one sticker thumbnail in the sticker detail list and passes taps on it to the adapter.
 * bind skips any ListItem that is not a StickerItem, so such a row keeps its earlier image,
 * margins and listener. For a StickerItem it draws the image, sets fixed margins and installs a
 * throttled listener. That listener hands StickerDetailAdapter.onClickItem a local file path, or
 * else the image URL.
 */
package com.android.messenger.color.features.sticker_detail

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import com.android.messenger.color.core.utility.extensions.ThrottledClickListener
import com.android.messenger.color.core.utility.helpers.ModelHelper
import com.hk.draberex.ads.provider.common.AdsUtils as DimensionUtils
import kotlin.jvm.internal.Ref
import app.res4.ResourceIds
import sticker.ItemViewHolder
import sticker.ListItem
import sticker.StickerDetailAdapter
import sticker.StickerItem

class StickerItemViewHolder(
    private val clickHandler: StickerDetailAdapter, view: View
) : ItemViewHolder(view) {
    /**
     * The non-null assertion makes construction throw if the layout has no sticker_thumb view.
     */
    private val thumbView = view.findViewById<ImageView>(ResourceIds.sticker_thumb)!!
    override fun bind(item: ListItem) {
        if (item is StickerItem) {
            item.item.displayToImage(thumbView)
            // Margins are reset on every bind and override any set in the layout.
            // DimensionUtils.dpToPx scales by the screen density, so 16 at density 2.0 gives 32 px.
            itemView.updateLayoutParams<MarginLayoutParams> {
                marginStart = DimensionUtils.dpToPx(16, itemView.context)
                marginEnd = DimensionUtils.dpToPx(16, itemView.context)
                bottomMargin = DimensionUtils.dpToPx(8, itemView.context)
            }
            // Each bind installs a new listener with its own Ref.LongRef, replacing the one from
            // the previous bind.
            thumbView.setOnClickListener(ThrottledClickListener(Ref.LongRef(), 1000L, { _: View ->
                // Prefer the downloaded file, fall back to the remote image URL
                val stickerItemFile = ModelHelper.getStickerItemFile(
                    itemView.context,
                    item.item.stickerId ?: 0L,
                    item.item.stickerFileName
                )
                // When there is neither a local file nor an image URL, an empty string is passed.
                clickHandler.onClickItem(
                    stickerItemFile?.path ?: item.item.imageUrl ?: ""
                )
            }, 1))
        }
    }
}
