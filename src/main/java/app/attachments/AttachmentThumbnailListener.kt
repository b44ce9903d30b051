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
import app.binding.ConstraintImageBinding
import app.request.coordinator.f_2
import s8.h_2

class AttachmentThumbnailListener(
    private val adapter: AttachmentsAdapter,
    private val attachment: AttachmentSelection,
    private val binding: ConstraintImageBinding
) : f_2 {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: h_2,
        isFirstResource: Boolean
    ): Boolean {
        adapter.removeAttachment(attachment)
        adapter.activity.toast(com.android.messenger.color.core.utility.R.string.unknown_error_occurred)
        return false
    }

    override fun onResourceReady(
        resource: Any?,
        model: Any,
        target: h_2,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        binding.thumbnail.beVisible()
        binding.playIcon.beVisibleIf(attachment.mimetype.isVideoMimeType())
        binding.compressionProgress.beGone()
        return false
    }
}
