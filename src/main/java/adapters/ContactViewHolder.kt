package adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.conversation.listeners.ActionClickListener
import app.conversation.listeners.ItemLongClickListener

/**
 * A row of a [SelectionController] list. A tap goes to the adapter's item click, or toggles the row
 * while the action mode shows; a long press starts the selection when the row is selectable.
 */
open class ContactViewHolder(val adapter: SelectionController<*>, view: View) : RecyclerView.ViewHolder(view) {

    /** The adapter side of the selection this row takes part in. */
    val selectionMode: SelectionMode get() = adapter

    /** False when the row never shows the selected highlight. */
    var highlight = true

    /** A tap on the row showing [item]. */
    fun handleClick(item: Any) {
        val position = bindingAdapterPosition - adapter.getHeaderCount()
        if (adapter.dragCallback.isActive) {
            adapter.setItemSelected(position, !adapter.isKeySelected(position), true)
        } else {
            adapter.itemClick(item)
        }
    }

    /** Fills the row through [onBindResultCallback] and routes its taps and long presses. */
    fun bindView(item: Any, selectable: Boolean, byPassHighlight: Boolean, onBindResultCallback: (View, Int) -> Unit): View {
        highlight = !byPassHighlight
        onBindResultCallback(itemView, bindingAdapterPosition)
        itemView.setOnClickListener(ActionClickListener(5, this, item))
        itemView.setOnLongClickListener(ItemLongClickListener(selectable, this, item, 1))
        return itemView
    }
}
