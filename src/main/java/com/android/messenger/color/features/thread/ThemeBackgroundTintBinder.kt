/*
 * Tints the side menu's background drawable with the given color, using colorPrimary30 when the
 * color is null.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.ui.extensions.applyColorFilter
import resources.R

internal suspend fun ThreadFragment.bindBackgroundTint(color: Int?)
{
    val view = binding.sideMenu.backgroundView
    val drawable = view.background
    val tintColor =
        color
            ?: resources.getColor(R.color.colorPrimary30, null)
    drawable.applyColorFilter(tintColor)
}
