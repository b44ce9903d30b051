package adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A contact row in a list that supports multi-selection. ActionClickListener (kind 5) and
 * ItemLongClickListener (kind 1) route its taps and long presses here.
 */
abstract class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /** The adapter side of the selection this row takes part in. */
    abstract val selectionMode: SelectionMode

    /** A tap on the row showing [item]. */
    abstract fun handleClick(item: Any)
}
