package app.sticker

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.k0
import com.android.messenger.color.core.database.messages.entities.StickerDetail
import com.android.messenger.color.features.sticker.my_sticker.MyStickerFragment

class StickerTouchCallback(val fragment: MyStickerFragment):  k0() {

    init {
        a = -1
    }

    /**
     * Inactive stickers return 0, so they can be neither dragged nor swiped.
     */
    override fun d(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.bindingAdapterPosition
        // Every entry in the adapter's current list must be a StickerDetail.
        val item = fragment.adapter.currentList[position] as StickerDetail
        // active stickers may be dragged up and down, never swiped
        return if (item.sticker.isActive) {
            196611
        } else 0
    }

}
