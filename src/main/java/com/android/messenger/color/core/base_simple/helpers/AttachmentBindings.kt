package com.android.messenger.color.core.base_simple.helpers

import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import app.binding.ConstraintProgressBinding
import app.conversation.binding.MultiLayoutBinding
import com.android.messenger.color.R
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.models.VCardWrapper
import com.android.messenger.color.core.models.helper.parseVCardFromUri
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.google.android.material.card.MaterialCardView

/**
 * Fills the attachment previews of the message being written (see AttachmentBindAction). In
 * both, [themeColor] (when set) tints the icon and the link text, and [strokeColor] outlines the
 * card.
 */
object AttachmentBindings {

    /**
     * A document: its [filename], its size (read off the main thread) and an icon. [onClick]
     * runs on a tap, [onLongClick] (when set) on a long press.
     */
    fun bindDocument(
        holder: MultiLayoutBinding,
        uri: Uri,
        filename: String,
        mimetype: String,
        onClick: () -> Unit,
        onLongClick: (() -> Unit)?,
        themeColor: Int?,
        strokeColor: Int,
    ) {
        // bindDocumentAttachment: primaryView is the holder, content the size, secondaryView the
        // name and tertiaryView the icon.
        val card = holder.root as MaterialCardView
        val fileSize = holder.content as TextView
        val name = holder.secondaryView as TextView
        val icon = holder.tertiaryView as ImageView
        val context = card.context

        name.text = filename.ifEmpty { mimetype }
        themeColor?.let { icon.setColorFilter(it) }
        card.strokeColor = strokeColor

        fileSize.beGone()
        ensureBackgroundThread(DocumentSizeLoader(context, uri, holder))

        holder.primaryView.setOnClickListener { onClick() }
        if (onLongClick != null) {
            holder.primaryView.setOnLongClickListener {
                onLongClick()
                true
            }
        }
    }

    /**
     * A vCard: the progress shows while the file at [uri] is parsed, then the first contact's
     * name (and how many more the file holds). [onClick] runs on a tap of the card, [onRemove] on
     * the remove button.
     */
    fun bindLoading(
        binding: ConstraintProgressBinding,
        activity: BaseSimpleActivity,
        uri: Uri,
        onClick: () -> Unit,
        onRemove: () -> Unit,
        themeColor: Int?,
        strokeColor: Int,
    ) {
        // bindVcard: primaryView is the holder, secondaryView the photo, tertiaryView the
        // subtitle, quaternaryView the title and titleText the "view details" link.
        val row = binding.emptyState
        val card = row.rootView as MaterialCardView
        val photo = row.secondaryView as ImageView
        val subtitle = row.tertiaryView as TextView
        val title = row.quaternaryView as TextView

        card.strokeColor = strokeColor
        themeColor?.let {
            row.titleText.setTextColor(it)
            photo.setColorFilter(it)
        }
        binding.progress.beVisible()

        activity.parseVCardFromUri(uri) { vCards ->
            activity.runOnUiThread {
                // the progress hides and the remove button takes [onRemove]
                VCardImageReady(binding, onRemove)()
                if (vCards.isEmpty()) {
                    title.text = activity.getString(R.string.unknown_error_occurred)
                    title.beVisible()
                    return@runOnUiThread
                }
                title.text = VCardWrapper.from(activity, vCards.first()).fullName.orEmpty()
                if (vCards.size > 1) {
                    subtitle.text = activity.getString(R.string.and_other_contacts, vCards.size - 1)
                    subtitle.beVisible()
                } else {
                    subtitle.beGone()
                }
                title.beVisible()
                photo.beVisible()
                row.titleText.beVisible()
                row.primaryView.setOnClickListener { onClick() }
            }
        }
    }
}
