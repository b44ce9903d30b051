package holders

import androidx.recyclerview.widget.RecyclerView
import app.conversation.binding.RowBinding
import com.android.messenger.color.features.font.font_text.FontTextAdapter

/**
 * A font row of the font tab. It keeps its adapter, so binding reads that adapter's selection
 * and callbacks.
 */
class FontTextViewHolder(
    val adapter: FontTextAdapter,
    val binding: RowBinding,
) : RecyclerView.ViewHolder(binding.root)
