package com.hk.draberex.ads.provider.common

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation

/**
 * The ad helpers of AdsUtils.kt under one name, for callers (Java and Kotlin) that reach them as
 * AdsUtils.x(receiver, ...).
 */
object AdsUtils {

    /** Scrim behind a light system bar in edge-to-edge screens (about 90% white). */
    @JvmField
    val DEFAULT_LIGHT_SCRIM: Int = overlayColorLight

    /** Scrim behind a dark system bar in edge-to-edge screens (half-opaque dark grey). */
    @JvmField
    val DEFAULT_DARK_SCRIM: Int = overlayColorDark

    const val startPageNativeKey: String = com.hk.draberex.ads.provider.common.startPageNativeKey

    const val defaultSpanCount: Int = com.hk.draberex.ads.provider.common.defaultSpanCount

    /** Resumes [continuation] with [value]; a continuation already resumed is left alone. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun safeResume(value: Any?, continuation: Continuation<*>?) {
        (continuation as? Continuation<Any?>)?.safeResume(value)
    }

    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = dp.dpToPx(context)

    @JvmStatic
    fun dpToPxFloat(dp: Int, context: Context): Float = dp.dpToPxFloat(context)

    @JvmStatic
    fun computeMediaHeight(activity: Activity, isFullScreen: Boolean): Int = activity.computeMediaHeight(isFullScreen)

    @JvmStatic
    fun getNavigationBarHeight(activity: Activity): Int = activity.getNavigationBarHeight()

    @JvmStatic
    fun listenWhenDestroy(owner: LifecycleOwner, callback: () -> Unit) = owner.listenWhenDestroy(callback)
}
