/*
 * Shared cubic Bézier easing curves; each is built once on first read without locking, so first
 * reads should come from a single thread.
 */
@file:JvmName("InterpolatorsKt")

package com.android.messenger.color.core.ui.animation

import android.animation.TimeInterpolator
import androidx.core.view.animation.PathInterpolatorCompat

val FAST_OUT_SLOW_IN: TimeInterpolator by lazy(LazyThreadSafetyMode.NONE) { PathInterpolatorCompat.create(0.4f, 0f, 0.2f, 1f) }

val LINEAR_OUT_SLOW_IN: TimeInterpolator by lazy(LazyThreadSafetyMode.NONE) { PathInterpolatorCompat.create(0f, 0f, 0.2f, 1f) }

val FAST_OUT_LINEAR_IN: TimeInterpolator by lazy(LazyThreadSafetyMode.NONE) { PathInterpolatorCompat.create(0.4f, 0f, 1f, 1f) }
