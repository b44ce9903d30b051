/*
 * Lists theme preview image URLs, loading each one into its item's image with center cropping.
 * Items are diffed through an ItemDiffCallback built with 10. A tap on an item is handled by an
 * ActionClickListener created with code 14, this adapter and that item's URL.
 */
package app.theme.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.core.base_simple.adapters.BaseSimpleAdapter
import com.android.messenger.color.core.utility.image.ImageUtil
import app.diff.ItemDiffCallback
import app.functions.BinaryFunction
import layouts.ItemPreviewThemeLayoutBinding
import app.conversation.listeners.ActionClickListener

class ThemePreviewAdapter(
    val listener: BinaryFunction
) : BaseSimpleAdapter<String>(ItemDiffCallback(10)) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemPreviewThemeLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every item uses the same layout, so viewType is ignored.
        return ThemePreviewViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as ThemePreviewViewHolder).apply {
            val url = getItem(position) as String

            ImageUtil.loadImageCenterCrop(url, binding.imPreview)
            // The click listener is replaced on every bind, so a recycled holder reports the URL
            // of its current position rather than the one it was first bound to.
            itemView.setOnClickListener(ActionClickListener(14, this@ThemePreviewAdapter, url))
        }
    }
}
