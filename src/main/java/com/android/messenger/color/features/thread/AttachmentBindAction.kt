/*
 * Binds one attachment preview row according to the selection's view type: 8 for media, 7 for
 * documents and 9 for vCards, as the inline comments label them. Any other type binds nothing.
 * Each branch casts the ViewBinding to the layout of its type, so a mismatched binding throws
 * ClassCastException. A media row may start an asynchronous image compression whose result comes
 * back through CompressedImageCallback; otherwise the adapter loads the thumbnail directly.
 * Document and vCard rows call back into the adapter to open or remove the attachment.
 */
package com.android.messenger.color.features.thread

import android.content.Intent
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.binding.ConstraintProgressBinding
import binding.DocumentPreviewBinding
import binding.MediaPreviewBinding
import app.clicks.OnClickDispatcher
import com.android.messenger.color.core.base_simple.helpers.AttachmentBindings
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.models.AttachmentSelection
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.isGifMimeType
import com.android.messenger.color.core.utility.extensions.isImageMimeType
import com.android.messenger.color.core.utility.extensions.launchViewIntent
import com.android.messenger.color.features.vcard_viewer.VCardViewerActivity
import app.attachments.AttachmentClickListener

internal class AttachmentBindAction(
    private val selection: AttachmentSelection,
    private val adapter: AttachmentsAdapter,
) : (ViewBinding, Int) -> Unit {

    override fun invoke(
        binding: ViewBinding,
        position: Int,
    ) {
        when (selection.viewType) {
            // media attachment
            8 -> {
                binding as MediaPreviewBinding

                // adapter.maxCount serves as the color here. When it is null, the card stroke and
                // the contentView background keep their current values.
                val themeColor = adapter.maxCount

                val content = binding.content
                themeColor?.let {
                    binding.card.strokeColor = it
                    (content.contentView as ImageView).background.applyColorFilter(it)
                }

                // The last argument tells AttachmentClickListener which target was clicked: 0 for
                // the container and 1 for contentView.
                binding.container.setOnClickListener(AttachmentClickListener(adapter, selection, 0))
                val contentView = content.contentView as ImageView
                contentView.beVisible()
                contentView.setOnClickListener(
                    AttachmentClickListener(
                        adapter,
                        selection,
                        1
                    )
                )

                // Compression runs only for a pending image that is not a GIF and only when
                // mmsFileSizeLimit is not -1. For example, a pending PNG with a limit of 300000 is
                // compressed, while the same PNG with -1, or any GIF, goes straight to
                // loadThumbnail.
                if (selection.mimetype.isImageMimeType() && !selection.mimetype.isGifMimeType() && selection.isPending && adapter.activity.config.mmsFileSizeLimit != -1L) {
                    // This branch hides the thumbnail and shows the progress view, and nothing in
                    // it reverses that.
                    binding.thumbnail.beGone()
                    binding.compressionProgress.beVisible()
                    adapter.imageCompressor.compressImage(
                        selection.uri,
                        adapter.activity.config.mmsFileSizeLimit,
                        callback = CompressedImageCallback(
                            adapter,
                            selection,
                            binding
                        )
                    )
                } else {
                    adapter.loadThumbnail(binding, selection)
                }
            }

            // document attachment
            7 -> {
                binding as DocumentPreviewBinding
                // The open action launches a view intent with the attachment's URI, MIME type and
                // name. The null argument, adapter.maxCount and adapter.maxSize are passed on
                // unchanged.
                AttachmentBindings.bindDocument(
                    binding.documentAttachmentHolder,
                    selection.uri,
                    selection.filename,
                    selection.mimetype,
                    {
                        adapter.activity.launchViewIntent(
                            selection.uri,
                            selection.mimetype,
                            selection.filename
                        )
                    },
                    null,
                    adapter.maxCount,
                    adapter.maxSize
                )

                val themeColor = adapter.maxCount
                val content = binding.content
                themeColor?.let {
                    (content.contentView as ImageView).background.applyColorFilter(it)
                }

                val contentView = content.contentView as ImageView
                contentView.beVisible()
                // Clicking contentView removes this attachment through the adapter.
                contentView.setOnClickListener(OnClickDispatcher({ adapter.removeAttachment(selection) }, 0))
            }

            // vCard attachment
            9 -> {
                binding as ConstraintProgressBinding
                AttachmentBindings.bindLoading(
                    binding,
                    adapter.activity,
                    selection.uri,
                    {
                        val intent = Intent(
                            adapter.activity,
                            VCardViewerActivity::class.java
                        )
                        // The URI is sent under the "vcard" extra key; the next lambda removes the
                        // attachment instead.
                        intent.putExtra("vcard", selection.uri)
                        adapter.activity.startActivity(intent)
                    },
                    { adapter.removeAttachment(selection) },
                    adapter.maxCount,
                    adapter.maxSize
                )
            }
        }
    }
}
