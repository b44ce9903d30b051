/*
 * Holds one font size row's binding and its owning adapter, which binding reads for the selection.
 */
package viewholder

import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.databinding.ItemChooseFontSizeBinding
import com.android.messenger.color.features.font.font_size.FontSizeAdapter

class FontSizeViewHolder(
    val adapter: FontSizeAdapter,
    val binding: ItemChooseFontSizeBinding
) : RecyclerView.ViewHolder(binding.root)
