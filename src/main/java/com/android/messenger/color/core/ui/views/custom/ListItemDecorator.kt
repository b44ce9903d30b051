/*
 * Inserts fixed vertical gaps between RecyclerView items by giving each item a top offset, leaving
 * the other sides as passed in.
 */
package com.android.messenger.color.core.ui.views.custom

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ListItemDecorator(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view with NO_POSITION (-1) still gets the gap.
        val position = parent.getChildAdapterPosition(view)
        // Add top spacing to every item except the first
        if (position != 0) {
            outRect.top = spacing
        }
    }

}
