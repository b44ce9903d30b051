/*
 * Shared helpers for ad layout: overlay colours, a start-page config key, a default span count,
 * screen-based sizing of media and navigation-bar height, and dp conversion. Also included are a
 * lifecycle hook that runs its callback at most once, a continuation resume that logs instead of
 * throwing, and a float sum over lists.
 */
package com.hk.draberex.ads.provider.common

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.WindowInsets
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.res.Dimens
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Alpha 230 of 255 makes this white overlay about 90% opaque; the dark overlay uses alpha 128,
 * about half opacity.
 */
internal val overlayColorLight = Color.argb(230, 255, 255, 255)
internal val overlayColorDark = Color.argb(128, 27, 27, 27)

internal const val startPageNativeKey = "enable_start_page_native_full"

const val defaultSpanCount = 4

fun Activity.computeMediaHeight(isFullScreen: Boolean): Int {
    // Get the screen height.
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    val screenHeight = displayMetrics.heightPixels

    val density = displayMetrics.density
    val width = (displayMetrics.widthPixels / density).toInt()
    val height = displayMetrics.heightPixels / density

    // The fraction applies to the raw pixel height and is chosen from the dp height. For example,
    // 2400 px at density 3 is 800 dp, which is at least 600, so full screen gives 0.45, or 1080
    // px.
    val percentage = if (isFullScreen) {
        if (height >= 600f) 0.45f else 0.4f
    } else {
        if (height >= 600f) 0.11f else 0.08f
    }

    var target = (screenHeight * percentage).toInt()
    // The minimum height applies only when the ad is not full screen and the screen is at least
    // 500 dp wide; full-screen heights are never raised.
    if (width >= 500 && !isFullScreen) {
        val minH = resources.getDimensionPixelSize(Dimens.ad_min_height_media)
        if (target < minH) {
            target = minH
        }
    }
    return target
}

/**
 * The conversion truncates toward zero, e.g. 4 dp at density 2.625 is 10.5, which becomes 10.
 */
internal fun Int.dpToPx(context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

internal fun Int.dpToPxFloat(context: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, toFloat(),
        context.resources.displayMetrics
    )
}

fun Activity.getNavigationBarHeight(): Int {
    val wm = getSystemService(Activity.WINDOW_SERVICE) as WindowManager

    // Only for API >=30
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // On API 30 and above, the result is the bottom inset of the system bars, which is 0 when
        // there are none.
        val b = wm.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.systemBars()).bottom
        return b
    }

    // For API <=29
    try {
        val key = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            "navigation_bar_height"
        } else {
            "navigation_bar_height_landscape"
        }
        val resourceId = resources.getIdentifier(key, "dimen", "android")
        // An identifier of 0 means no such resource exists, so the code falls through to the
        // display-size comparison.
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId)
        }
    } catch (e: Exception) {
        Log.w("AdsExtension", "bottom insets: ", e)
    }

    // If no navigation menu, ignore the bottom background height
    val display = wm.defaultDisplay
    val totalRealSize = Point()
    val totalSize = Point()
    if (display != null) {
        display.getSize(totalSize)
        display.getRealSize(totalRealSize)
    }
    // If navigation bar at right screen
    if (totalSize.x < totalRealSize.x) {
        return 0
    }
    var navBarHeight = 0
    // Only if navigation bar at bottom screen
    if (totalSize.y < totalRealSize.y) {
        val totalUseableSize = totalRealSize.y - totalSize.y
        // The result is half the height gap plus 4 dp. For example, a 126 px gap at density 3
        // gives 63 + 12 = 75.
        navBarHeight = totalUseableSize / 2 + 4.dpToPx(this)
    }

    return navBarHeight
}

// Invokes the callback once, when the lifecycle is destroyed or the listening job completes.
internal fun LifecycleOwner.listenWhenDestroy(callback: () -> Unit) {
    // This shared flag keeps the callback to one run, even though the collector and the completion
    // handler can both reach it.
    val called = Ref.BooleanRef()
    lifecycleScope.launch {
        lifecycle.currentStateFlow.collectLatest {
            if(it == Lifecycle.State.DESTROYED) {
                if(called.element.not()) {
                    called.element = true
                    callback()
                }
            }
        }
    }.invokeOnCompletion { t ->
        if(called.element.not()) {
            called.element = true
            callback()
        }
    }
}

fun Continuation<Any?>.safeResume(value: Any?) {
    try {
        // An exception from resumeWith, such as resuming a continuation twice, is logged rather
        // than rethrown.
        resumeWith(Result.success(value))
    } catch (ignored: Exception) {
        Log.e("AdsExtension", "safeResume: ", ignored)
    }
}

internal inline fun <T> List<T>.sumOfFloats(converter: (T) -> Float): Float {
    // An empty list gives 0.
    var sum = 0f
    for (element in this) {
        sum += converter(element)
    }
    return sum
}
