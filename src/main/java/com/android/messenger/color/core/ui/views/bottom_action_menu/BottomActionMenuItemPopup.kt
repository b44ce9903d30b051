/*
 * Builds the overflow popup once, at construction, as a vertical list with one text row per item
 * in list order. show places it and dismiss closes it. A row tap goes through the companion's
 * onItemClick, which closes the popup and then reports the item.
 */
package com.android.messenger.color.core.ui.views.bottom_action_menu

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * The overflow list of a [BottomActionMenuView]: one row per item; a tap closes the popup and
 * hands the item to [onSelect].
 */
class BottomActionMenuItemPopup(
    private val context: Context,
    private val items: List<BottomActionMenuItem>,
    private val onSelect: (BottomActionMenuItem) -> Unit
) {
    /**
     * The platform popup menu style gives the window its default look.
     */
    private val popup = PopupWindow(context, null, android.R.attr.popupMenuStyle)

    init {
        // A 16 dp padding is converted to pixels; rows use it at the sides and half of it above
        // and below. At density 2 that is 32 px and 16 px.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        items.forEach { item ->
            val row = TextView(context).apply {
                text = item.title
                setPadding(padding, padding / 2, padding, padding / 2)
                setOnClickListener { view -> onItemClick(this@BottomActionMenuItemPopup, item, view) }
            }
            list.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        popup.contentView = list
        popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A focusable popup with outside touches enabled closes on back and on a touch outside it.
        popup.isFocusable = true
        popup.isOutsideTouchable = true
        // A white background is set only when the style supplied none.
        if (popup.background == null) {
            popup.setBackgroundDrawable(ColorDrawable(0xFFFFFFFF.toInt()))
        }
    }

    fun show(anchor: View) {
        // The position is relative to the anchor's window, not the anchor. The popup sits at the
        // window's bottom-end corner, raised by the anchor's height.
        popup.showAtLocation(anchor, Gravity.BOTTOM or Gravity.END, 0, anchor.height)
    }

    fun dismiss() {
        popup.dismiss()
    }

    val isShowing: Boolean
        get() = popup.isShowing

    companion object {
        @JvmStatic
        fun onItemClick(popup: BottomActionMenuItemPopup, item: BottomActionMenuItem, view: View) {
            // The popup is already closed when onSelect runs.
            popup.dismiss()
            popup.onSelect(item)
        }
    }
}
