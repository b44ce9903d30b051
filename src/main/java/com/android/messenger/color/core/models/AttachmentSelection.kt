package com.android.messenger.color.core.models

import android.net.Uri
import com.android.messenger.color.core.utility.extensions.isImageMimeType
import com.android.messenger.color.core.utility.extensions.isVideoMimeType

/**
 * An attachment picked for the message being written. [isPending] is set while it still has to be
 * prepared (compressed) before sending.
 */
data class AttachmentSelection(
    val id: String,
    val uri: Uri,
    val mimetype: String,
    val filename: String,
    var isPending: Boolean
) {
    /**
     * 7 for documents, 8 for images and videos, 9 for contact cards.
     */
    val viewType: Int
        get() = when {
            mimetype.isImageMimeType() || mimetype.isVideoMimeType() -> ATTACHMENT_MEDIA
            mimetype.lowercase() == "text/x-vcard" || mimetype.lowercase() == "text/vcard" -> ATTACHMENT_VCARD
            else -> ATTACHMENT_DOCUMENT
        }

    companion object {
        const val ATTACHMENT_DOCUMENT = 7
        const val ATTACHMENT_MEDIA = 8
        const val ATTACHMENT_VCARD = 9

        fun areItemsTheSame(first: AttachmentSelection, second: AttachmentSelection): Boolean = first.id == second.id

        fun areContentsTheSame(first: AttachmentSelection, second: AttachmentSelection): Boolean =
            first.uri == second.uri && first.mimetype == second.mimetype && first.filename == second.filename &&
                first.isPending == second.isPending
    }
}
