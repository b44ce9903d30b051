/*
 * Shows sticker entries in a grid of ItemStickerBinding rows, drawing each StickerDetail's
 * thumbnail and download state, and passes taps back through the constructor's click listener. The
 * companion DIFF_CALLBACK is handed to the base adapter so that, when a new list is submitted,
 * rows are matched by sticker id and rebound only when the download flag changes.
 */
package com.android.messenger.color.features.sticker.all_sticker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.android.messenger.color.core.base_simple.adapters.BaseSimpleAdapter
import com.android.messenger.color.core.database.messages.entities.StickerDetail
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import databinding.ItemStickerBinding
import holders.StickerViewHolder

class AllStickerAdapter(
    private val clickListener: (StickerDetail) -> Unit,
) : BaseSimpleAdapter<StickerDetail>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val binding = ItemStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StickerViewHolder(this, binding)
    }

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) { val holder = viewHolder as StickerViewHolder
        // The !! throws if getItem gives null for this position.
        val item = getItem(position)!!

        with(holder.binding) {
            item.sticker.displayToImageThumb(stickerThumb)
            // The download icon shows only while the sticker is not downloaded, so it disappears
            // once a new list reports it downloaded.
            icDownload.beVisibleIf(item.sticker.downloaded == false)
            root.setDebouncedClickListener {
                clickListener.invoke(item)
            }
        }
    }
    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<StickerDetail> = object : DiffUtil.ItemCallback<StickerDetail>() {
            override fun areItemsTheSame(oldItem: StickerDetail, newItem: StickerDetail): Boolean =
                oldItem.sticker.stickerId == newItem.sticker.stickerId

            // Only the download flag is compared, so a change to any other field of the same
            // sticker does not rebind its row.
            override fun areContentsTheSame(oldItem: StickerDetail, newItem: StickerDetail): Boolean =
                oldItem.sticker.downloaded == newItem.sticker.downloaded
        }
    }
}
