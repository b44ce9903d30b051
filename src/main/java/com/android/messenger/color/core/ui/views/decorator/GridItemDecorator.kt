package com.android.messenger.color.core.ui.views.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridItemDecorator(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A null layout manager gives one span. Any other manager type makes this cast throw.
        val layoutManager = parent.layoutManager as GridLayoutManager?
        val spanCount =  layoutManager?.spanCount ?: 1

        val halfSpacing = spacing / 2

        val column = position % spanCount
        val row = position / spanCount

        // Spacing is spread across the columns. For example, spacing 20 with 3 spans gives
        // halfSpacing 10 and left/right of 10/3, 7/6 and 4/10 for columns 0, 1 and 2, using
        // integer division.
        outRect.left = halfSpacing - column * halfSpacing / spanCount
        outRect.right = (column + 1) * halfSpacing / spanCount
        // Rows use the span count as their divisor as well, so the top inset shrinks as the row
        // index grows.
        outRect.top = halfSpacing - row * halfSpacing / spanCount
        outRect.bottom = (row + 1) * halfSpacing / spanCount
    }
}
