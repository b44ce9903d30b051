/*
 * Copies the number chosen in a popup menu to the clipboard, using the item id itself as the list
 * index; with an empty list nothing is copied.
 */
package app.attachments

import android.view.MenuItem
import android.widget.PopupMenu
import com.android.messenger.color.core.base_simple.extensions.copyToClipboard
import com.android.messenger.color.features.thread.ThreadAdapter

class NumbersMenuListener(private val numbers: List<String>, private val owner: ThreadAdapter) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (numbers.isNotEmpty()) {
            val number = numbers[item.itemId]
            owner.activity.copyToClipboard(number)
        }

        return true
    }
}
