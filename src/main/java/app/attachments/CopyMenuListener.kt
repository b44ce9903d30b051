/*
 * Handles clicks in a message's popup menu by dispatching on the item id: it copies or shares the
 * message text, shows it in a selectable dialog, or copies one of the message's numbers. The
 * adapter only supplies the hosting activity, and the text and numbers are fixed when the listener
 * is built. Every path returns true, so each click counts as handled.
 */
package app.attachments

import android.view.MenuItem
import android.widget.PopupMenu
import dialogs.DismissClickListener
import app.res4.LayoutRes
import com.android.messenger.color.core.base_simple.extensions.alertDialogBuilder
import com.android.messenger.color.core.base_simple.extensions.copyToClipboard
import com.android.messenger.color.core.base_simple.extensions.setupDialogStuff
import com.android.messenger.color.core.base_simple.extensions.shareTextIntent
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.features.thread.ThreadAdapter

class CopyMenuListener(
    private val adapter: ThreadAdapter,
    private val text: String,
    private val numbers: List<String>
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = adapter.activity
        // ids 1 to 3 are share, select text and copy; ids from 4 on index into the numbers
        when (item.itemId) {
            3 -> activity.copyToClipboard(text)

            1 -> activity.shareTextIntent(text)

            2 -> {
                // The layout is inflated without a parent, so its root must itself be the
                // MyTextView that the cast below expects; a null result becomes an exception.
                val view = activity.layoutInflater.inflate(LayoutRes.dialog_select_text, null, false)
                    ?: throw NullPointerException("rootView")
                val textView = view as MyTextView
                textView.text = text
                val builder = activity.alertDialogBuilder
                builder.setPositiveButton(R.string.ok, DismissClickListener())
                activity.setupDialogStuff(textView, builder)
            }

            else -> {
                if (numbers.isNotEmpty()) {
                    // With item id 5 and two numbers, index 1 is copied; an empty list makes the
                    // click do nothing.
                    val number = numbers[item.itemId - 4]
                    activity.copyToClipboard(number)
                }
            }
        }

        return true
    }
}
