/*
 * RecyclerView adapter for a row of sticker packs in which one pack can be marked as selected.
 * Tapping a row stores it in selectedSticker, redraws every row and then calls onItemClick. On
 * binding, each row tints its indicator view with highlightColor and shows it only when its
 * sticker id equals the selected pack's, then draws the pack thumbnail. View holders are built
 * with this adapter passed in.
 */
package app.attachments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.core.base_simple.adapters.BaseSimpleAdapter
import com.android.messenger.color.core.database.messages.entities.StickerDetail
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import app.binding.RadioGroupDialogBinding
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.diff.ItemDiffCallback

class StickerListAdapter(
    val highlightColor: Int
) : BaseSimpleAdapter<StickerDetail>(DIFF_CALLBACK) {

    /**
     * Null until the first tap; rows are matched against it by sticker id, not by object identity.
     */
    var selectedSticker: StickerDetail? = null

    /** Called with the tapped sticker pack. */
    var onItemClick: ((StickerDetail) -> Unit)? = null

    /** A tap on the row marks the pack as selected and hands it to [onItemClick]. */
    fun bindItemView(view: View, position: Int, sticker: StickerDetail) {
        view.setOnClickListener {
            selectedSticker = sticker
            // Full refresh so the previously selected row hides its indicator and the newly
            // selected one shows it.
            notifyDataSetChanged()
            onItemClick?.invoke(sticker)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ConstraintViewHolder
        val sticker = getItem(position) as StickerDetail
        val binding = viewHolder.binding

        // Color and selection are read through the holder's listener rather than from this adapter
        // directly.
        binding.secondView.background.applyColorFilter(viewHolder.listener.highlightColor)
        // For example, with a selected pack whose sticker id is 7, only the row whose sticker id
        // is 7 shows the indicator.
        binding.secondView.beVisibleIf(
            sticker.sticker.stickerId == viewHolder.listener.selectedSticker?.sticker?.stickerId
        )
        sticker.sticker.displayToImageThumb(binding.firstView as ImageView)
        bindItemView(viewHolder.itemView, position, sticker)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.layout_sticker_list_item, parent, false)

        // Both child views must exist in the layout; a missing one throws with its resource name.
        val firstView = androidx.viewbinding.ViewBindings.findChildViewById(view, ResourceIds.iv_sticker) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(ResourceIds.iv_sticker)}"
            )
        val secondView = androidx.viewbinding.ViewBindings.findChildViewById(view, ResourceIds.sticker_active) as View?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(ResourceIds.sticker_active)}"
            )
        val root = view as ConstraintLayout
        val binding = RadioGroupDialogBinding(root, firstView, secondView, 19)
        return ConstraintViewHolder(this, binding)
    }

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<StickerDetail>(14)
    }
}
