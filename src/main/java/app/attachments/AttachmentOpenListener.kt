/*
 * Opens a message attachment when tapped. While the thread adapter's action mode is active, the
 * tap goes to the view holder's click handling for the message instead, so selecting messages
 * never launches a viewer.
 */
package app.attachments

import android.net.Uri
import android.view.View
import com.android.messenger.color.core.database.messages.entities.Attachment
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.utility.extensions.launchViewIntent
import com.android.messenger.color.features.thread.ThreadAdapter
import adapters.ActionViewHolder

class AttachmentOpenListener(
    private val adapter: ThreadAdapter,
    private val holder: ActionViewHolder,
    private val message: Message,
    private val uri: Uri?,
    private val mimeType: String,
    private val attachment: Attachment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.run {
            if (actionModeState.isActive) {
                holder.handleClick(message)
            } else {
                // The uri must be non-null whenever a tap happens outside action mode, because
                // `!!` throws on null.
                activity.launchViewIntent(uri!!, mimeType, attachment.filename)
            }
        }
    }
}
