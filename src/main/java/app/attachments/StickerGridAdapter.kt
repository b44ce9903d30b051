/*
 * RecyclerView adapter that shows a grid of stickers from a list diffed by the given callback.
 * onCreateViewHolder inflates the sticker item layout and wraps its image view in a binding held
 * by an ItemViewHolder. onBindViewHolder draws the sticker into that image and sets a click
 * listener that reports the position and sticker through onStickerClick. The callback is read at
 * tap time, so it can be set after rows are bound.
 */
package app.attachments

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import com.android.messenger.color.core.base_simple.adapters.BaseSimpleAdapter
import com.android.messenger.color.core.database.messages.entities.StickerItemEntity
import app.binding.ConstraintImageBinding
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.diff.ItemDiffCallback

class StickerGridAdapter(
    diffCallback: DiffUtil.ItemCallback<StickerItemEntity>
) : BaseSimpleAdapter<StickerItemEntity>(diffCallback) {

    /** Called with the position and the sticker that was tapped. */
    var onStickerClick: ((Int, StickerItemEntity) -> Unit)? = null

    /** A tap on the row hands the sticker to [onStickerClick]. */
    fun bindItemView(view: View, position: Int, sticker: StickerItemEntity) {
        view.setOnClickListener {
            // Position is the one captured when the row was bound; with no callback set, the tap
            // does nothing.
            onStickerClick?.invoke(position, sticker)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ItemViewHolder
        val sticker = getItem(position) as StickerItemEntity

        sticker.displayToImage(itemViewHolder.binding.image)
        bindItemView(itemViewHolder.itemView, position, sticker)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.layout_sticker_item, parent, false)

        // Throws with the resource name when the layout lacks the sticker image view, instead of
        // failing later on a null view.
        val stickerImage = androidx.viewbinding.ViewBindings.findChildViewById(view, ResourceIds.iv_sticker) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(ResourceIds.iv_sticker)}"
            )

        // The cast requires the inflated layout's root to be a ConstraintLayout.
        val root = view as ConstraintLayout
        val binding = ConstraintImageBinding(root, stickerImage, 5)
        return ItemViewHolder(binding)
    }

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<StickerItemEntity>(13)
    }
}
