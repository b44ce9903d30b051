/*
 * Keeps a local list of the attachments chosen for a message and shows it through a ListAdapter,
 * submitting a fresh copy after every add or remove so the diff has two distinct lists to compare.
 * Each item picks one of three preview layouts by its viewType, and binding is handed to
 * AttachmentBindAction together with the holder's adapter position. Media thumbnails are loaded
 * with Glide, cropped and rounded, with a listener built for each selection. When the list ends up
 * empty, an action is scheduled through the recycler view's onGlobalLayout hook.
 */
package com.android.messenger.color.features.thread

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintProgressBinding
import binding.DocumentPreviewBinding
import binding.MediaPreviewBinding
import app.binding.MultiTypeBinding
import com.android.messenger.color.R
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.designsystem.theme.getDimensionSmallMargin
import com.android.messenger.color.core.models.AttachmentSelection
import com.android.messenger.color.core.utility.extensions.onGlobalLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import app.conversation.binding.MultiLayoutBinding
import app.conversation.binding.RowBinding
import app.attachments.AttachmentSelectionDiffCallback
import app.attachments.AttachmentThumbnailListener
import app.attachments.AttachmentViewHolder

class AttachmentsAdapter(
    val activity: BaseSimpleActivity,
    private val recyclerView: RecyclerView,
    val onAttachClick: () -> Unit,
    val onRemoveClick: () -> Unit,
    val maxCount: Int?,
    val maxSize: Int
) : ListAdapter<AttachmentSelection, RecyclerView.ViewHolder>(AttachmentSelectionDiffCallback()) {

    private val config = activity.config

    val resources = activity.resources
    /**
     * Built on first access by ImageCompressorProvider, which is given this adapter.
     */
    val imageCompressor by lazy(ImageCompressorProvider(this))

    /**
     * The attachments currently shown; a copy of it is submitted on every change.
     */
    val attachments = mutableListOf<AttachmentSelection>()


    /**
     * Adds an attachment, replacing any matching one, and submits the updated list.
     */
    fun addAttachment(attachment: AttachmentSelection) {
        // Matching items are dropped first, so a replaced attachment moves to the end of the list
        // instead of keeping its old position.
        attachments.removeAll(AddAttachmentPredicate(attachment))
        attachments += attachment
        // A copy is submitted because ListAdapter ignores a resubmitted instance of the list it
        // already holds, so later edits to the same list would never be diffed.
        submitList(attachments.toMutableList())
    }

    /**
     * Removes every attachment; once the emptied list is laid out, ClearAction tells the screen.
     */
    fun clear() {
        attachments.clear()
        submitList(emptyList())
        // ClearAction is scheduled through onGlobalLayout, which ties it to a layout of the
        // recycler view after the empty list was submitted.
        recyclerView.onGlobalLayout(ClearAction(this))
    }

    /**
     * Display the thumbnail of an attachment, which is [MediaPreviewBinding]
     */
    fun loadThumbnail(binding: MediaPreviewBinding, selection: AttachmentSelection) {
        val r = resources
        // The small margin doubles as the corner radius of the thumbnail.
        val smallMargin = r.getDimensionSmallMargin.toInt()
        val size = r.getDimension(R.dimen.attachment_preview_size).toInt()
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the already cropped
        // square; DATA caches the source data on disk, not the transformed result.
        val roundCorner = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .transform(CenterCrop(), RoundedCorners(smallMargin))

        // The image is decoded at size by size pixels, and the listener receives this adapter, the
        // selection and the binding so it can react to the load result.
        Glide.with(binding.thumbnail)
            .load(selection.uri)
            .transition(DrawableTransitionOptions.withCrossFade())
            .override(size, size)
            .apply(roundCorner)
            .listener(AttachmentThumbnailListener(this, selection, binding))
            .into(binding.thumbnail)
    }

    /**
     * Handle deleting an attachment
     */
    fun removeAttachment(selection: AttachmentSelection) {
        // Which items match is decided by RemoveAttachmentPredicate; the rest keep their order.
        attachments.removeAll(RemoveAttachmentPredicate(selection))

        if (attachments.isEmpty()) {
            attachments.clear()
            submitList(emptyList())
            // This branch mirrors clear(), but the action scheduled after layout is
            // AttachmentsClearAction.
            recyclerView.onGlobalLayout(AttachmentsClearAction(this))
        } else {
            submitList(attachments.toMutableList())
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The item's viewType must be 7, 8 or 9, or onCreateViewHolder throws.
        return getItem(position).viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder wraps every binding in an
        // AttachmentViewHolder.
        val attachmentHolder = holder as AttachmentViewHolder
        val item = getItem(position)
        // The holder's bindingAdapterPosition is passed on, not the position argument, so the
        // action receives the position as RecyclerView currently tracks it for this holder.
        AttachmentBindAction(item, this)(attachmentHolder.binding, attachmentHolder.bindingAdapterPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every layout is inflated with attachToRoot false because RecyclerView attaches the view
        // itself; a child missing from a layout fails at once through requireChild with the name
        // of its id.
        return AttachmentViewHolder(when (viewType) {
            // Document attachment
            7 -> {
                val view = inflater.inflate(R.layout.item_attachment_document_preview, parent, false)
                DocumentPreviewBinding(
                    view as ConstraintLayout,
                    MultiLayoutBinding.bindDocumentAttachment(view.requireChild<View>(R.id.document_attachment_holder)),
                    MultiTypeBinding.bindRemoveAttachment(view.requireChild<View>(R.id.remove_attachment_button_holder))
                )
            }
            // Image or video attachment
            8 -> {
                val view = inflater.inflate(R.layout.item_attachment_media_preview, parent, false)
                MediaPreviewBinding(
                    view as ConstraintLayout,
                    view.requireChild<ProgressBar>(R.id.compression_progress),
                    view.requireChild<MaterialCardView>(R.id.cv_thumbnail),
                    view.requireChild<CoordinatorLayout>(R.id.media_attachment_holder),
                    view.requireChild<AppCompatImageView>(R.id.play_icon),
                    MultiTypeBinding.bindRemoveAttachment(view.requireChild<View>(R.id.remove_attachment_button_holder)),
                    view.requireChild<AppCompatImageView>(R.id.thumbnail)
                )
            }
            // vCard attachment
            9 -> {
                val view = inflater.inflate(R.layout.item_attachment_vcard_preview, parent, false)
                ConstraintProgressBinding(
                    view as ConstraintLayout,
                    MultiTypeBinding.bindRemoveAttachment(view.requireChild<View>(R.id.remove_attachment_button_holder)),
                    RowBinding.bindVcard(view.requireChild<View>(R.id.vcard_attachment_holder)),
                    view.requireChild<ProgressBar>(R.id.vcard_progress)
                )
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        })
    }

}

/**
 * Finds a required child view, failing with the resource name of the missing id.
 */
private fun <T : View> View.requireChild(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
