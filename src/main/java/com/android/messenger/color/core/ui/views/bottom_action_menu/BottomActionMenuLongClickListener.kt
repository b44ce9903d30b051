/*
 * Dispatches a long click to one of several handlers chosen by the integer type, casting item and
 * param to whatever that branch expects. Codes 0 and 1 delegate to BottomActionMenuView, 2 copies
 * a text view's value to the clipboard, and any other code logs a tracking event and hands off to
 * an action view holder. A type that doesn't match its arguments throws ClassCastException.
 */
package com.android.messenger.color.core.ui.views.bottom_action_menu

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.android.messenger.color.core.base_simple.extensions.copyToClipboard
import com.android.messenger.color.core.ui.extensions.getValue
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.features.thread.ThreadAdapter
import app.binding.MultiTypeBinding
import app.storage.PropertyDialog
import adapters.ActionViewHolder

// Shared long-click listener; [type] selects which handler runs on [item] and [param].
class BottomActionMenuLongClickListener(val type: Int, val item: Any?, val param: Any?) :
    View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        // The Boolean tells Android whether the long click was consumed; branches 0 and 1 return
        // whatever their handler reports.
        return when (type) {
            0 -> BottomActionMenuView.onLabeledIconLongClick(item as ImageView, param as String, view)
            1 -> BottomActionMenuView.onItemIconLongClick(item as ImageView, param as BottomActionMenuItem, view)
            2 -> {
                val dialog = item as PropertyDialog
                val multiTypeBinding = param as MultiTypeBinding
                val myTextView = multiTypeBinding.contentView as MyTextView
                val value = myTextView.getValue()
                (dialog.activity as Activity).copyToClipboard(value)
                true
            }
            else -> {
                val threadAdapter = item as ThreadAdapter
                val holder = param as ActionViewHolder
                // The event is pushed before the holder handles the click.
                threadAdapter.tracker.pushActionEvent("long_click", "btn_messenger_options")

                holder.handleLongClick()
                true
            }
        }
    }
}
