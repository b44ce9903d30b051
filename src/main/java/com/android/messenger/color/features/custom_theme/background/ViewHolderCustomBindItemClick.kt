/*
 * Handles a click on the gallery entry. It logs select_gallery for the background screen, using
 * the bound root view's context, and then calls the adapter's onGalleryClick.
 */
package com.android.messenger.color.features.custom_theme.background

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.diff.BackgroundViewHolder
import com.android.messenger.color.core.analytics.trackSelectAction

class ViewHolderCustomBindItemClick(
  val binding: BackgroundViewHolder,
  val adapter: BackgroundAdapter
) : (View) -> Unit {
  override operator fun invoke(view: View) {
    // The cast requires the bound root view to be a ConstraintLayout.
    val context = (binding.binding.root as ConstraintLayout)
      .context
    context.trackSelectAction("background_screen", "select_gallery")
    adapter.onGalleryClick()
  }
}
