package adapters

import android.app.Activity
import actionmode.BaseActionModeCallback
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView

/**
 * What a long press on a ContactViewHolder needs from its adapter to start or extend a selection.
 */
interface SelectionMode {
    /** The action mode callback; it is active while the action mode is shown. */
    val dragCallback: BaseActionModeCallback

    /** The activity that starts the action mode. */
    val activity: Activity

    /** The list, for starting drag selection at a position. */
    val recyclerView: MyRecyclerView

    /** The position of the last long-pressed row, or -1 when there is none. */
    var anchorSelectedItem: Int

    /** Selects or deselects the row at [position], updating the title when [updateTitle]. */
    fun setItemSelected(position: Int, select: Boolean, updateTitle: Boolean)

    /** Shows the current number of selected rows. */
    fun updateCounter()
}
