/*
 * Gives every item the same left and right offset. The pixel size is read from a dimension
 * resource once at construction, so a new instance is needed to pick up a different value.
 */
package com.android.messenger.color.core.ui.views.decorator

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class HorizontalMarginItemDecoration(context: Context, @DimenRes marginResId: Int) : RecyclerView.ItemDecoration() {
    /**
     * getDimensionPixelSize converts the resource to a whole number of pixels.
     */
    private val horizontalMarginInPx: Int = context.resources.getDimensionPixelSize(marginResId)

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        outRect.right = horizontalMarginInPx
        outRect.left = horizontalMarginInPx
    }
}
