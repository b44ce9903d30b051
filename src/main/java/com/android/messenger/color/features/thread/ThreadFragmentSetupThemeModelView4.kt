/*
 * Tints the message input's background border, 1 dp wide, with the model color, or with a primary
 * color resource when it is null. It returns early if the fragment has no context.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.ui.extensions.applyBorderColorFilter
import com.android.messenger.color.core.utility.extensions.dpToPx
import app.res4.ColorResources

internal suspend fun ThreadFragment.setupThemeModelView4(modelColor: Int?) {
    val context = context ?: return
    val drawable = binding.messageHolder.threadTypeMessage.background
    drawable.applyBorderColorFilter(
        context.dpToPx(1),
        modelColor ?: resources.getColor(ColorResources.colorPrimary50, null)
    )
}
