package app.theme.preview

import androidx.recyclerview.widget.RecyclerView
import layouts.ItemPreviewThemeLayoutBinding

/**
 * One preview image of ThemePreviewAdapter; itemView is binding.root.
 */
class ThemePreviewViewHolder(val binding: ItemPreviewThemeLayoutBinding) : RecyclerView.ViewHolder(binding.root)
