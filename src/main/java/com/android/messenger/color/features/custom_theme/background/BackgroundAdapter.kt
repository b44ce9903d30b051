/*
 * Shows background choices in a RecyclerView, using each item's index as the view type: 0 gets the
 * gallery tile, anything else a wallpaper tile. Selection is shared between selectedWallpaper and
 * selectedPosition. Binding a matching wallpaper records its position, and a click updates both
 * fields and redraws every row so the outline moves. The gallery tile shows its image and outline
 * only while the selected wallpaper has id 0.
 */
package com.android.messenger.color.features.custom_theme.background

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.diff.BackgroundViewHolder
import app.diff.IndexedBase
import app.diff.IndexedPathItem
import app.diff.ItemDiffCallback
import app.diff.ThemeViewHolder
import app.diff.WallpaperItem
import colors.getPrimaryColor
import com.android.messenger.color.R
import com.android.messenger.color.core.base_simple.adapters.BaseSimpleAdapter
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beInvisible
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.extensions.toAlpha
import com.android.messenger.color.core.utility.image.ImageUtil
import com.android.messenger.color.databinding.ItemBackgroundBinding
import com.android.messenger.color.databinding.ItemChooseGalleryBinding

class BackgroundAdapter(
    private var selectedWallpaper: WallpaperEntity?,
    private val strokeColor: Int,
    private val onGalleryClick: () -> Unit,
    private val onItemClick: (Int, WallpaperEntity) -> Unit
) :
    BaseSimpleAdapter<IndexedBase>(differ = ItemDiffCallback(0)) {

    /**
     * Stays -1 until a bind or click records a row. getOrNull(-1) is null, so currentWallpaper()
     * then returns selectedWallpaper.
     */
    private var selectedPosition = -1

    /**
     * Prefers the WallpaperItem at selectedPosition, else the stored selectedWallpaper. For
     * example, with selectedPosition 0 on the gallery placeholder, selectedWallpaper is returned.
     */
    fun currentWallpaper() =
        when {
            differCurrentList.getOrNull(selectedPosition) !is WallpaperItem || selectedPosition
                    >= differCurrentList.size ->
                selectedWallpaper
            else -> (differCurrentList[selectedPosition] as WallpaperItem).wallpaper
        }

    /**
     * The item's index is the view type, so onCreateViewHolder only has to tell 0 apart from
     * anything else.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getCurrentItem(position)
        return item.index
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // Both holders get the adapter itself, which their binding code reaches as listener
            // for callbacks, stroke color and selection fields.
            0 -> BackgroundViewHolder(
                this,
                ItemChooseGalleryBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
            )

            else -> ThemeViewHolder(
                this,
                ItemBackgroundBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getCurrentItem(position)
        when (holder) {
            is ThemeViewHolder -> {
                when (item) {
                    is WallpaperItem -> {
                        holder.apply {
                            val wallpaper = item.wallpaper
                            // Matching is by wallpaperId rather than position, so the outline
                            // follows the wallpaper if the list order changes.
                            val isCurrentPosition = if (selectedWallpaper != null) {
                                wallpaper.wallpaperId == selectedWallpaper!!.wallpaperId
                            } else false

                            if (isCurrentPosition) {
                                listener.selectedPosition = position
                            }

                            val imageUrl = wallpaper.imageUrl
                            ImageUtil.loadImageCenterCrop(
                                imageUrl, binding.ivTheme, false
                            )

                            // 4 draws the outline and 0 removes it. It is set on every bind
                            // because recycled holders keep the previous tile's stroke.
                            val allowWidth = if (isCurrentPosition) 4 else 0
                            binding.cardPreview.apply {
                                strokeWidth = allowWidth
                                setStrokeColor(listener.strokeColor)
                            }

                            // Both branches set visibility because holders are reused. Invisible
                            // keeps the label's space, while the reward icon below uses gone.
                            if (wallpaper.downloaded) {
                                binding.tvCheckedBackground.run {
                                    beVisible()
                                    text = context.getString(R.string.tab_downloaded)
                                    background.applyColorFilter(context.getPrimaryColor().toAlpha(0.5f))
                                }
                            } else binding.tvCheckedBackground.beInvisible()

                            if (wallpaper.isReward) binding.icReward.beVisible()
                            else {
                                binding.icReward.beGone()
                            }

                            // selectedPosition is set before onItemClick, so currentWallpaper()
                            // inside the callback already returns the clicked wallpaper.
                            // notifyDataSetChanged then rebinds all rows to move the outline.
                            itemView.setDebouncedClickListener {
                                listener.selectedPosition = position
                                listener.onItemClick(position, wallpaper)
                                listener.selectedWallpaper = wallpaper
                                listener.notifyDataSetChanged()
                            }
                        }
                    }

                    else -> {}
                }
            }

            is BackgroundViewHolder -> {
                holder.apply {
                    // The click handler and stroke color apply to any item in this holder; the
                    // image and outline apply only to an IndexedPathItem.
                    binding.openGalley.setDebouncedClickListener {
                        listener.onGalleryClick()
                    }
                    val strokeColor = listener.strokeColor
                    binding.openGalley.setStrokeColor(strokeColor)

                    when (item) {
                        is IndexedPathItem -> {

                            // Id 0 marks a gallery pick, so its image shows in this tile with an
                            // outline. Any other selection, or none, hides both.
                            if (listener.selectedWallpaper?.wallpaperId == 0L) {
                                binding.ivImageGalley.beVisible()
                                ImageUtil.loadImage(
                                    listener.selectedWallpaper?.imageUrl, binding.ivImageGalley,
                                    true
                                )
                                binding.openGalley.setStrokeWidth(4)
                            } else {
                                binding.openGalley.setStrokeWidth(0)
                                binding.ivImageGalley.beGone()
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
