package holders

import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.features.vcard_viewer.VCardViewerAdapter
import itembinding.ItemVcardContactPropertyBinding

/**
 * A property row of the vCard viewer. Keeps its adapter so binding can read the shared text
 * colour and size and reach the tap callback.
 */
class VCardPropertyViewHolder(
    val adapter: VCardViewerAdapter,
    val binding: ItemVcardContactPropertyBinding,
) : RecyclerView.ViewHolder(binding.root)
