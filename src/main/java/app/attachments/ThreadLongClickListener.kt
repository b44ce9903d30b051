/*
 * Acts as a long-click listener whose target type depends on kind. Kind 0 forwards to a view
 * holder's long-click handling, and any other kind opens the schedule dialog on a thread fragment
 * unless a scheduled time is already shown. Every path consumes the click.
 */
package app.attachments

import android.view.View
import adapters.ActionViewHolder
import com.android.messenger.color.features.thread.ThreadFragment

class ThreadLongClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        return when (kind) {
            0 -> {
                val holder = target as ActionViewHolder
                holder.handleLongClick()
                true
            }
            else -> {
                val fragment = target as ThreadFragment
                if (!fragment.isScheduledMessageShown) {
                    fragment.launchScheduleSendDialog(null)
                }
                true
            }
        }
    }
}
