/*
 * Reacts only to the change into SCROLL_STATE_IDLE, so the indicator updates once each time
 * scrolling settles rather than on every scrolled frame.
 */
package app.ui.lists

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res4.ColorResources
import com.android.messenger.color.core.ui.views.indicator.IndicatorStepCustom

/**
 * Tints the indicator to the first visible item once scrolling has stopped.
 */

class IndicatorScrollListener(
    val viewHolder: IndicatorViewHolder,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
    ) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Assumes a LinearLayoutManager. When nothing is visible, findFirstVisibleItemPosition
            // gives RecyclerView.NO_POSITION, and that value is passed on unchanged.
            val firstVisibleItem =
                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

            val indicator = viewHolder.binding.indicator as IndicatorStepCustom

            // white and white60 are passed as the two tint colours, together with the position to
            // mark.
            indicator.setTintColor(
                viewHolder.itemView.context.resources.getColor(ColorResources.white, null),
                viewHolder.itemView.context.resources.getColor(ColorResources.white60, null),
                firstVisibleItem,
            )
        }
    }
}
