/*
 * Glide request listener for one attachment thumbnail. A failed load removes the attachment from
 * the adapter and shows an error toast. A successful load reveals the thumbnail, shows the play
 * icon only for video mime types and hides the compression progress.
 */
package app.attachments

import com.android.messenger.color.core.models.AttachmentSelection
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.isVideoMimeType
import com.android.messenger.color.core.utility.extensions.toast
import com.android.messenger.color.features.thread.AttachmentsAdapter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import android.graphics.drawable.Drawable
import binding.MediaPreviewBinding
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class AttachmentThumbnailListener(
    private val adapter: AttachmentsAdapter,
    private val attachment: AttachmentSelection,
    private val binding: MediaPreviewBinding
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        adapter.removeAttachment(attachment)
        adapter.activity.toast(com.android.messenger.color.core.utility.R.string.unknown_error_occurred)
        // Returning false leaves Glide's own failure handling in place, such as setting any error
        // drawable on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        binding.thumbnail.beVisible()
        binding.playIcon.beVisibleIf(attachment.mimetype.isVideoMimeType())
        binding.compressionProgress.beGone()
        // Returning false lets Glide put the loaded drawable on the target itself; these lines
        // only adjust the views around it.
        return false
    }
}
