package com.android.messenger.color.core.ui.extensions

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Tints the drawable with [color], keeping its shape (SRC_IN). The drawable is mutated first, so
 * other users of the same resource keep their colour.
 */
fun Drawable.applyColorFilter(color: Int) = mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)

fun ImageView.applyColorFilter(color: Int) = setColorFilter(color, PorterDuff.Mode.SRC_IN)
