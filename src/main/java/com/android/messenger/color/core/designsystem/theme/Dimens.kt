/*
 * Extension getters on Resources that resolve the design system's margin dimensions. Each access
 * calls getDimension again, so nothing is cached and the value follows the current configuration.
 */
package com.android.messenger.color.core.designsystem.theme

import android.content.res.Resources
import com.android.messenger.color.core.designsystem.R

// Margins in pixels, as Float, read as properties: resources.getDimensionActivityMargin.toInt()

val Resources.getDimensionActivityMargin: Float get() = getDimension(R.dimen.activity_margin)

/**
 * Each getter pairs one property with one R.dimen entry.
 */
val Resources.getDimensionSmallMargin: Float get() = getDimension(R.dimen.small_margin)

val Resources.getDimensionMediumMargin: Float get() = getDimension(R.dimen.medium_margin)

val Resources.getDimensionNormalMargin: Float get() = getDimension(R.dimen.normal_margin)

val Resources.getDimensionBigMargin: Float get() = getDimension(R.dimen.big_margin)
