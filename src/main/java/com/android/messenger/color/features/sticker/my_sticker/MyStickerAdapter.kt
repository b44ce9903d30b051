/*
 * Shows a list of StickerDetail rows, each with a thumbnail, the sticker name and action views
 * whose visibility depends on the sticker's active flag and the adapter-wide isEditMode.
 * onCreateViewHolder inflates a row and collects its child views into a RowBinding.
 * onBindViewHolder fills those views for each item. Clicks are not handled here: they go to the
 * two callbacks the caller supplies, so the adapter keeps no state besides its list and
 * isEditMode.
 */
package com.android.messenger.color.features.sticker.my_sticker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.core.base_simple.adapters.BaseSimpleAdapter
import com.android.messenger.color.core.database.messages.entities.StickerDetail
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import androidx.viewbinding.ViewBindings
import app.diff.ItemDiffCallback
import app.conversation.binding.RowBinding
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.sticker.StickerViewHolder

class MyStickerAdapter(
    val onRemoveClick: (StickerDetail) -> Unit,
    val onAddClick: (StickerDetail) -> Unit
) : BaseSimpleAdapter<StickerDetail>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<StickerDetail>(6)
    }

    /**
     * Every bind reads this through holder.owner, so after changing it the caller must rebind rows
     * for visible items to update.
     */
    var isEditMode = false

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as StickerViewHolder

        // getItem is asserted non-null, so a null entry at this position throws here.
        val item = getItem(position)!!
        val sticker = item.sticker
        val binding = holder.binding

        binding.secondaryView.apply {
            sticker.displayToImageThumb(this as ImageView)
        }

        binding.titleText.apply {
            text = item.sticker.name
        }

        // Remove button: only for active stickers while editing
        binding.primaryView.apply {
            // For example, an inactive sticker in edit mode hides primaryView, quaternaryView and
            // tertiaryView alike, while an active sticker in edit mode shows primaryView and
            // quaternaryView.
            beVisibleIf(item.sticker.isActive && holder.owner.isEditMode)
        }

        binding.quaternaryView.apply {
            beVisibleIf(item.sticker.isActive)
        }

        // Add button: only for inactive stickers outside of editing
        binding.tertiaryView.apply {
            beVisibleIf(!item.sticker.isActive && !holder.owner.isEditMode)
        }

        // Listeners are set on every bind, so each lambda captures the item bound now and not one
        // from an earlier use of this recycled holder.
        binding.primaryView.setDebouncedClickListener {
            holder.owner.onRemoveClick(item)
        }

        binding.tertiaryView.setDebouncedClickListener {
            holder.owner.onAddClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes.item_my_sticker, parent, false)
        // id always holds the last ID looked up, so a failed lookup makes the exception below name
        // that view; if ic_move is absent, the message reports ic_move.
        var id = ResourceIds.ic_add
        val icAdd = ViewBindings.findChildViewById(view, id) as ImageView?
        if (icAdd != null) {
            id = ResourceIds.ic_move
            val icMove = ViewBindings.findChildViewById(view, id) as ImageView?
            if (icMove != null) {
                id = ResourceIds.ic_remove
                val icRemove = ViewBindings.findChildViewById(view, id) as ImageView?
                if (icRemove != null) {
                    id = ResourceIds.im_thumb
                    val imThumb = ViewBindings.findChildViewById(view, id) as ImageView?
                    if (imThumb != null) {
                        id = ResourceIds.name_sticker
                        val nameSticker = ViewBindings.findChildViewById(view, id) as MyTextView?
                        if (nameSticker != null) {
                            // The root is cast to LinearLayout, so a layout with another root type
                            // fails here with ClassCastException.
                            val layout = view as LinearLayout
                            val rowBinding = RowBinding(layout, icAdd, icMove, icRemove, imThumb, nameSticker)
                            return StickerViewHolder(this, rowBinding)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
