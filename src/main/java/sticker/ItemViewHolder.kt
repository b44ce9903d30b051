package sticker

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one sticker detail row; StickerDetailAdapter hands each row's [ListItem] to [bind].
 */
abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: ListItem)
}
