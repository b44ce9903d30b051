package com.android.messenger.color.core.utility.extensions

import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

fun View.beGone() {
    visibility = View.GONE
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beInvisible() {
    visibility = View.INVISIBLE
}

fun View.beVisibleIf(beVisible: Boolean) = if (beVisible) beVisible() else beGone()

fun View.beGoneIf(beGone: Boolean) = beVisibleIf(!beGone)

fun View.beInvisibleIf(beInvisible: Boolean) = if (beInvisible) beInvisible() else beVisible()

fun View.isVisible() = visibility == View.VISIBLE

fun View.isGone() = visibility == View.GONE

fun View.isInvisible() = visibility == View.INVISIBLE

/**
 * Runs [callback] once, after the next layout pass of this view.
 */
fun View.onGlobalLayout(callback: () -> Unit) {
    viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                callback()
            }
        }
    })
}

fun View.performHapticFeedback() = performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)

fun View.fadeIn(duration: Long = 150L) {
    alpha = 0f
    beVisible()
    animate().alpha(1f).setDuration(duration).start()
}

fun View.fadeOut(duration: Long = 150L) {
    animate().alpha(0f).setDuration(duration).withEndAction { beGone() }.start()
}

/**
 * Slides the view up from its own height while fading it in.
 */
fun View.showWithAnimation(duration: Long = 200L) {
    beVisible()
    alpha = 0f
    translationY = height.toFloat()
    animate().alpha(1f).translationY(0f).setDuration(duration).start()
}

/**
 * A click listener that drops clicks arriving less than [interval] ms after the last accepted one.
 * [lastClickTime] holds the time of the last accepted click, so listeners sharing it throttle
 * together. [clock] 0 measures with the uptime clock, any other value with the wall clock.
 */
class ThrottledClickListener(
    private val lastClickTime: Ref.LongRef,
    private val interval: Long,
    private val onClick: (View) -> Unit,
    private val clock: Int = 0
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = if (clock == 0) SystemClock.elapsedRealtime() else System.currentTimeMillis()
        if (now - lastClickTime.element < interval) return
        lastClickTime.element = now
        onClick.invoke(v)
    }
}

fun View.setDebouncedClickListener(debounceTime: Long = 600L, onClick: (View) -> Unit) {
    setOnClickListener(ThrottledClickListener(Ref.LongRef(), debounceTime, onClick))
}
