/*
 * Shows a list of fonts in which each row carries a selection checkbox, a progress bar, a download
 * icon, and either a tinted preview thumbnail or, for row 0, a default-name label.
 * onCreateViewHolder looks up the row's child views and wraps them in a RowBinding held by a
 * FontTextViewHolder. onBindViewHolder reads the item, works out whether it is selected, picks
 * which control to show from the download flags, and wires the click handlers. The selection is
 * shared between selectedFontId, which the host sets, and selectedPosition, which the first
 * matching bind fills in and row clicks then replace. Taps are passed back through the onSelect
 * and onDownload callbacks that the caller supplies.
 */
package com.android.messenger.color.features.font.font_text

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.core.base_simple.adapters.BaseSimpleAdapter
import com.android.messenger.color.core.database.messages.entities.FontEntity
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.image.ImageUtil
import androidx.viewbinding.ViewBindings
import app.diff.ItemDiffCallback
import androidx.core.content.ContextCompat
import holders.FontTextViewHolder
import app.res4.ColorResources
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StringResources
import app.conversation.binding.RowBinding

class FontTextAdapter(
    private val onSelect: (FontEntity) -> Unit,
    private val onDownload: (FontEntity, Int) -> Unit
) : BaseSimpleAdapter<FontEntity>(DIFF_CALLBACK) {
    /**
     * A value of -1 means no row position is known yet, so each bind compares fontId with
     * selectedFontId instead.
     */
    private var selectedPosition = -1
    /**
     * This is set by the host before it rebinds and is read only while selectedPosition is still
     * -1.
     */
    var selectedFontId: Long = 0

    companion object {
        private val DIFF_CALLBACK = ItemDiffCallback<FontEntity>(16)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.item_choose_font_text, parent, false)
        // missingId follows the id currently being looked up, so the exception below names the
        // first view that could not be found.
        var missingId = ResourceIds.cb_select
        val checkBox = ViewBindings.findChildViewById(view, missingId) as CheckBox?
        if (checkBox != null) {
            missingId = ResourceIds.download_progress
            val downloadProgress = ViewBindings.findChildViewById(view, missingId) as ProgressBar?
            if (downloadProgress != null) {
                missingId = ResourceIds.ic_download
                val icDownload = ViewBindings.findChildViewById(view, missingId) as ImageView?
                if (icDownload != null) {
                    missingId = ResourceIds.im_preview
                    val imPreview = ViewBindings.findChildViewById(view, missingId) as ImageView?
                    if (imPreview != null) {
                        missingId = ResourceIds.title
                        val title = ViewBindings.findChildViewById(view, missingId) as MyTextView?
                        if (title != null) {
                            val rowBinding = RowBinding(
                                view as ConstraintLayout,
                                checkBox,
                                downloadProgress,
                                icDownload,
                                imPreview,
                                title,
                                3
                            )
                            return FontTextViewHolder(this, rowBinding)
                        }
                    }
                }
            }
        }
        // This line is reached only when one of the five lookups returns null.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position)!!
        val viewHolder = holder as FontTextViewHolder
        val adapter = viewHolder.adapter
        val binding = viewHolder.binding

        // Until a position is known, the selection is resolved from the selected font id
        val isSelected =
            if (adapter.selectedPosition == -1) {
                // For example, if selectedFontId is 5 and row 3 holds fontId 5, binding row 3 sets
                // selectedPosition to 3, and from then on every row is matched by position rather
                // than by id.
                if (model.fontId == adapter.selectedFontId) adapter.selectedPosition = position
                model.fontId == adapter.selectedFontId
            } else position == adapter.selectedPosition

        val defaultText = (binding.titleText as MyTextView).apply {
            // Row 0 shows the default-name label in place of a thumbnail, and every other row
            // shows the preview instead.
            beVisibleIf(position == 0)
        }
        val imPreview = (binding.quaternaryView as ImageView).apply {
            beVisibleIf(position != 0)
        }
        binding.root.context.apply {
            defaultText.text = getString(StringResources.default_name)
            ImageUtil.loadImageThumb(model.fontThumb, imPreview)
            // SRC_IN keeps the shape of the thumbnail but replaces its pixels with the
            // contentPrimary colour.
            imPreview.setColorFilter(
                ContextCompat.getColor(this, ColorResources.contentPrimary),
                PorterDuff.Mode.SRC_IN
            )
        }
        binding.primaryView.apply {
            (binding.primaryView as CheckBox).isChecked = isSelected
            (binding.secondaryView as ProgressBar).apply {
                beVisibleIf(model.downloading)
            }
            // Only one control is visible at a time: downloading shows the progress bar,
            // downloaded and idle shows the checkbox, and neither flag shows the download icon.
            beVisibleIf(model.downloaded && !model.downloading)
        }
        binding.tertiaryView.apply {
            beVisibleIf(!model.downloaded && !model.downloading)
            // The position is captured when the row is bound and is passed to onDownload together
            // with the font.
            setOnClickListener { adapter.onDownload(model, position) }
        }
        if (model.downloaded) {
            binding.root.setDebouncedClickListener {
                // Both the old row and the new row are rebound, so the old checkbox clears and the
                // new one becomes checked.
                val previousPosition = adapter.selectedPosition
                adapter.selectedPosition = position
                adapter.notifyItemChanged(previousPosition)
                adapter.notifyItemChanged(adapter.selectedPosition)
                adapter.onSelect(model)
            }
        } else {
            // The listener is cleared because a recycled holder may still carry the listener from
            // a downloaded row.
            binding.root.setOnClickListener(null)
        }
    }
}
