package app.sticker

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.core.database.messages.entities.StickerDetail
import com.android.messenger.color.features.sticker.my_sticker.MyStickerFragment

class StickerTouchCallback(val fragment: MyStickerFragment):  ItemTouchHelper.Callback() {

    /**
     * The order left by the last drag step, or null when no drag has moved anything since the
     * last write. clearView writes it once the drag ends.
     */
    private var movedList: ArrayList<StickerDetail>? = null

    /**
     * Inactive stickers return 0, so they can be neither dragged nor swiped.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.bindingAdapterPosition
        // Every entry in the adapter's current list must be a StickerDetail.
        val item = fragment.adapter.currentList[position] as StickerDetail
        // active stickers may be dragged up and down, never swiped
        return if (item.sticker.isActive) {
            196611
        } else 0
    }

    /**
     * Moves the dragged pack to the target's place in the adapter's list. The database is written
     * only when the drag ends (clearView), so the list is not reloaded mid-drag.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        val list = movedList ?: ArrayList(fragment.adapter.currentList)
        list.add(to, list.removeAt(from))
        movedList = list
        fragment.adapter.submitList(ArrayList(list))
        return true
    }

    // Swiping is off in getMovementFlags, so this is never called.
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    /**
     * At the end of a drag that moved something, gives each pack its list position as index
     * (the order loadStickerDownloaded sorts by) and writes the packs.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val list = movedList ?: return
        movedList = null
        val indexed = list.mapIndexedTo(ArrayList()) { index, detail ->
            detail.copy(sticker = detail.sticker.copy(index = index))
        }
        fragment.viewModel.updateStickerIndexes(indexed)
    }

}
