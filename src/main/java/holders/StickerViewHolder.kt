package holders

import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.features.sticker.all_sticker.AllStickerAdapter
import databinding.ItemStickerBinding

/**
 * A sticker pack cell of the "All stickers" grid. It keeps its adapter and the cell's binding.
 */
class StickerViewHolder(
    val adapter: AllStickerAdapter,
    val binding: ItemStickerBinding,
) : RecyclerView.ViewHolder(binding.root)
