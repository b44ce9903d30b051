/*
 * Builds a row of equal-width icon buttons from a list of menu items and sends every tap to one
 * callback. setup clears and rebuilds the whole row. Setting iconColor calls setup again with the
 * stored items, so the tint reaches every icon. Items left out of the row are collected in
 * overflowItems, which the popup behind the trailing icon reads. Click handlers go through the
 * static companion functions, which reach the view's callback and popup through their menu
 * argument.
 */
package com.android.messenger.color.core.ui.views.bottom_action_menu

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible

/**
 * A bar of action icons shown at the bottom while items are selected. Items without an icon,
 * or not meant to be shown as actions, go to an overflow popup behind the "more" icon.
 */
class BottomActionMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Receives the tapped item. */
    var callback: ((BottomActionMenuItem) -> Unit)? = null

    /** Tint of the icons; 0 keeps their own colours. */
    var iconColor: Int = 0
        set(value) {
            // Rebuilds the row from the stored items so the new tint is applied; before any setup
            // call that list is empty.
            field = value
            setup(items)
        }

    private var items: List<BottomActionMenuItem> = emptyList()
    /**
     * Refilled on each setup call; the popup gets a copy taken when it opens.
     */
    private val overflowItems = ArrayList<BottomActionMenuItem>()
    /**
     * Kept so that a later tap on the overflow icon, or hide, can dismiss the popup that is
     * showing.
     */
    private var itemPopup: BottomActionMenuItemPopup? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setup(items: List<BottomActionMenuItem>) {
        this.items = items
        // Old icons and overflow entries are dropped first, so repeated calls do not pile up
        // duplicates.
        removeAllViews()
        overflowItems.clear()
        // Row height in pixels for 48 dp; at density 2.5 that is 120.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics).toInt()
        items.filter { it.isVisible }.forEach { item ->
            val icon = item.icon
            // An item needs both an icon and showAsAction to get a slot; a visible item missing
            // either goes to the overflow list.
            if (icon != null && item.showAsAction) {
                val imageView = ImageView(context).apply {
                    setImageResource(icon)
                    contentDescription = item.title
                    scaleType = ImageView.ScaleType.CENTER
                    if (iconColor != 0) setColorFilter(iconColor)
                    setOnClickListener { view -> onItemClick(this@BottomActionMenuView, item, view) }
                    setOnLongClickListener { view -> onItemIconLongClick(this, item, view) }
                }
                // Width 0 with weight 1 splits the row evenly among all icons, the overflow icon
                // included.
                addView(imageView, LayoutParams(0, size, 1f))
            } else {
                overflowItems.add(item)
            }
        }
        // The overflow icon is added last, and only when some item was left over.
        if (overflowItems.isNotEmpty()) {
            val more = ImageView(context).apply {
                setImageResource(android.R.drawable.ic_menu_more)
                contentDescription = context.getString(android.R.string.unknownName)
                scaleType = ImageView.ScaleType.CENTER
                if (iconColor != 0) setColorFilter(iconColor)
                setOnClickListener { view -> handleClick(this@BottomActionMenuView, view) }
            }
            addView(more, LayoutParams(0, size, 1f))
        }
    }

    fun show() = beVisible()

    fun hide() {
        itemPopup?.dismiss()
        beGone()
    }

    companion object {
        @JvmStatic
        fun onItemClick(menu: BottomActionMenuView, item: BottomActionMenuItem, view: View) {
            menu.callback?.invoke(item)
        }

        /**
         * Opens the overflow popup above [view].
         */
        @JvmStatic
        fun handleClick(menu: BottomActionMenuView, view: View) {
            // Any open popup is closed before a new one is built from the current overflow items.
            menu.itemPopup?.dismiss()
            val popup = BottomActionMenuItemPopup(menu.context, ArrayList(menu.overflowItems)) { item ->
                menu.callback?.invoke(item)
            }
            menu.itemPopup = popup
            popup.show(view)
        }

        /**
         * Shows [label] as a hint for an icon without text.
         */
        @JvmStatic
        fun onLabeledIconLongClick(imageView: ImageView, label: String, view: View): Boolean {
            Toast.makeText(imageView.context, label, Toast.LENGTH_SHORT).show()
            return true
        }

        @JvmStatic
        fun onItemIconLongClick(imageView: ImageView, item: BottomActionMenuItem, view: View): Boolean =
            onLabeledIconLongClick(imageView, item.title, view)
    }
}
