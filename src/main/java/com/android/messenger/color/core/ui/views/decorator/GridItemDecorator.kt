/*
 * Sets grid cell offsets from one spacing value. Horizontal offsets are split by column so that
 * two neighbouring cells always add up to half the spacing. Vertically, every cell gets half the
 * spacing below it and the first row also gets it above.
 */
package com.android.messenger.color.core.ui.views.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridItemDecorator(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A missing or non-grid layout manager is treated as one column.
        val layoutManager = parent.layoutManager as GridLayoutManager?
        val spanCount =  layoutManager?.spanCount ?: 1

        val halfSpacing = spacing / 2

        val column = position % spanCount
        val row = position / spanCount

        // With spacing 20 and 3 spans, halfSpacing is 10: column 0 gets left 10, right 3; column 1
        // gets left 7, right 6; column 2 gets left 4, right 10. So 3+7 and 6+4 each equal 10.
        outRect.left = halfSpacing - column * halfSpacing / spanCount
        outRect.right = (column + 1) * halfSpacing / spanCount
        // Rows get halfSpacing above the first row and below every row, so the gap stays even
        // down the list.
        outRect.top = if (row == 0) halfSpacing else 0
        outRect.bottom = halfSpacing
    }
}
