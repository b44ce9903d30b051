package adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row whose taps and long presses are routed here by ActionClickListener (kind 6) and
 * ItemLongClickListener (any kind but 0 and 1). The row's adapter decides what each one does.
 */
abstract class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /** A tap on the row showing [item], which may be null. */
    abstract fun handleClick(item: Any?)

    /** A long press on the row while long presses start selection. */
    abstract fun handleLongClick()
}
