/*
 * Shows the font size choices as a list where one row is checked. The adapter tracks the checked
 * index itself and reports taps to a callback the caller supplies. onCreateViewHolder inflates a
 * row and gives the holder a reference to this adapter. onBindViewHolder sets the title, applies
 * the item's size to it and checks the box when the row's position equals selectedPosition.
 */
package com.android.messenger.color.features.font.font_size

import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.messenger.color.core.base_simple.adapters.BaseSimpleAdapter
import com.android.messenger.color.core.models.FontSizeItem
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.databinding.ItemChooseFontSizeBinding
import app.diff.ItemDiffCallback
import viewholder.FontSizeViewHolder

class FontSizeAdapter(private val onItemClick: (FontSizeItem) -> Unit) :
    BaseSimpleAdapter<FontSizeItem>(
        DIFF_CALLBACK
    ) {

    /**
     * -1 means no row is checked until the fragment or a tap sets an index.
     */
    var selectedPosition:Int = -1

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) { val holder = viewHolder as FontSizeViewHolder
        val item = getItem(position)!!
        // holder.adapter is the adapter that created this holder, so this compares against this
        // adapter's own selection.
        val isSelected = position == holder.adapter.selectedPosition

        holder.binding.title.text = item.title
        holder.binding.title.applySizeTextCustom(item.value)
        holder.binding.cbSelect.isChecked = isSelected
        holder.itemView.setDebouncedClickListener {
            // The old and new rows are both rebound so the previous checkbox clears and the new
            // one checks. For example, moving from 1 to 3 rebinds rows 1 and 3.
            val oldSelectedPosition = selectedPosition
            selectedPosition = position

            // Update UI
            notifyItemChanged(oldSelectedPosition)
            notifyItemChanged(selectedPosition)
            onItemClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontSizeViewHolder {
        val binding = ItemChooseFontSizeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FontSizeViewHolder(this, binding)
    }

    companion object {
        private val DIFF_CALLBACK = ItemDiffCallback<FontSizeItem>(15)
    }
}
