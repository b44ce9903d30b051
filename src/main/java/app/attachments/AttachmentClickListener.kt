/*
 * Click handler for an attachment preview in the attachments adapter: a tap either opens the
 * attachment through the adapter's activity or removes it from the adapter, depending on the
 * action code fixed when the listener is built.
 */
package app.attachments

import android.view.View
import com.android.messenger.color.core.models.AttachmentSelection
import com.android.messenger.color.core.utility.extensions.launchViewIntent
import com.android.messenger.color.features.thread.AttachmentsAdapter

class AttachmentClickListener(
    private val adapter: AttachmentsAdapter,
    private val attachment: AttachmentSelection,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Action 0 opens the attachment, any other value removes it
        when (action) {
            // The uri, mime type and file name all go to launchViewIntent, which is what opens the
            // attachment.
            0 -> adapter.activity.launchViewIntent(
                attachment.uri,
                attachment.mimetype,
                attachment.filename
            )

            else -> adapter.removeAttachment(attachment)
        }
    }
}
