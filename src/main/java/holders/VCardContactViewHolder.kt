package holders

import androidx.recyclerview.widget.RecyclerView
import app.res4.DrawableIds
import com.android.messenger.color.core.models.VCardWrapper
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.features.vcard_viewer.VCardViewerAdapter
import itembinding.ItemVcardContactBinding

/**
 * A contact row of the vCard viewer. Tapping it shows or hides the contact's property rows,
 * which are inserted into (or removed from) the adapter's list right below the contact.
 */
class VCardContactViewHolder(
    val adapter: VCardViewerAdapter,
    val binding: ItemVcardContactBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun toggleExpanded(wrapper: VCardWrapper) {
        // The list is handed over as an ArrayList (see VCardListUpdater), so rows can be added
        // and removed in place.
        @Suppress("UNCHECKED_CAST")
        val items = adapter.items as MutableList<Any>
        val properties = wrapper.properties
        val nextPosition = items.indexOf(wrapper) + 1
        if (wrapper.expanded) {
            wrapper.expanded = false
            repeat(properties.size) {
                items.removeAt(nextPosition)
            }
            adapter.notifyItemRangeRemoved(nextPosition, properties.size)
        } else {
            wrapper.expanded = true
            items.addAll(nextPosition, properties)
            adapter.notifyItemRangeInserted(nextPosition, properties.size)
        }
        // The icon shows the next action, as in VCardViewerAdapter.onBindViewHolder.
        val icon = binding.expandCollapseIcon
        icon.setImageResource(if (wrapper.expanded) DrawableIds.ic_collapse_up else DrawableIds.ic_expand_down)
        icon.applyColorFilter(adapter.textColor)
    }
}
