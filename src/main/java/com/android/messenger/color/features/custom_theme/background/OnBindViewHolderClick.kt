/*
 * Handles clicks on a wallpaper row in BackgroundAdapter, and does nothing when the clicked row is
 * already selected. Otherwise it stores the wallpaper and position in the adapter and redraws row
 * 0, the old row and the new row. It then calls onWallpaperSelected and logs a select event that
 * carries the wallpaper id.
 */
package com.android.messenger.color.features.custom_theme.background

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.diff.IndexedBase
import app.diff.WallpaperItem
import com.android.messenger.color.core.analytics.trackSelectAction

class OnBindViewHolderClick(
  val adapter: BackgroundAdapter,
  val position: Int,
  val item: IndexedBase,
  val holder: RecyclerView.ViewHolder
) : (View) -> Unit {
  override operator fun invoke(view: View) {
    if (adapter.selectedPosition != position) {
      // The item must be a WallpaperItem, because any other IndexedBase makes this cast throw.
      val wallpaperRow = item as WallpaperItem
      adapter.selectedWallpaper = wallpaperRow.wallpaper
      adapter.notifyItemChanged(0)
      val prevSelectedPosition = adapter.selectedPosition
      if (position != prevSelectedPosition) {
        adapter.selectedPosition = position
        adapter.notifyItemChanged(prevSelectedPosition)
        adapter.notifyItemChanged(position)
      }

      // Listener
      adapter.onWallpaperSelected(position, wallpaperRow.wallpaper)

      // Analytics
      holder.itemView
        .context
        ?.trackSelectAction("select", "select_background_${wallpaperRow.wallpaper.wallpaperId}")
    }
  }
}
