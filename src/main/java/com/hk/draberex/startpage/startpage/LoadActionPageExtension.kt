/*
 * Two extensions on the loading-page binding. `applyStyle` applies optional colors, an icon, text,
 * a typeface and a day or night animation, and it leaves the layout's own value wherever an
 * argument is null or 0. `show` makes the root visible (optionally sliding it up), plays the
 * animation and suspends until both a minimum delay has passed and the ad loader has fired
 * `onLoaded`, then stops the animation.
 */
package com.hk.draberex.startpage.startpage

import ads.AdManager
import android.graphics.Typeface
import android.view.View
import app.conversation.binding.ExploreGroupBinding
import com.hk.draberex.startpage.startpage.context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.core.graphics.Insets as StyleConfig
import enums.ViewUtils
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

fun ExploreGroupBinding.applyStyle(
    config: StyleConfig,
    containerColor: Int? = null,
    resIcon: Int? = null,
    textColor: Int? = null,
    typeFace: Typeface?,
    text: String = "",
    lightAnim: Int? = null,
    darkAnim: Int? = null,
) {
    // Stays false when no container color is given, so the dark animation is chosen.
    var isDarkBg = false
    containerColor?.takeIf { it != 0 }?.let {
        val color = context.getColor(it)
        root.setBackgroundColor(color)
        isDarkBg = ViewUtils.isDarkColor(color)
    }
    resIcon?.takeIf { it != 0 }?.let { imageView.setImageResource(it) }
    applyText.apply {
        textColor?.takeIf { it != 0 }?.let { setTextColor(this@applyStyle.context.getColor(it)) }
        // Empty text keeps whatever the layout already shows.
        if (text.isNotEmpty()) {
            this.text = text
        }
        typeFace?.let { typeface = it }
    }

    // A dark background gets the light animation
    if (isDarkBg) {
        // If the chosen animation is null, the layout's own animation stays in place.
        lightAnim?.let(animView::setAnimation)
    } else {
        darkAnim?.let(animView::setAnimation)
    }
}

suspend fun ExploreGroupBinding.show(
    showAnimSlideUp: Boolean,
    delayMax: Long,
) {
    animView.playAnimation()

    when (showAnimSlideUp) {
        true -> {
            root.apply {
                // Starts one screen height below its place, then animates up to y = 0.
                translationY = this@show.context.resources.displayMetrics.heightPixels.toFloat()
                visibility = View.VISIBLE
                animate().y(0f).start()
            }
        }

        false -> {
            root.visibility = View.VISIBLE
        }
    }

    // Launched in the caller's context so it is cancelled along with the caller; it completes only
    // when the loader's `onLoaded` callback resumes it.
    val loadJob = CoroutineScope(coroutineContext).launch {
        suspendCoroutine<Unit> { cont ->
            AdManager.getInstance().getLoader().onLoaded { cont.resume(Unit) }
        }
    }

    // The delay and the load run at the same time, so the wait is the longer of the two: with a
    // 2000 ms delay, a 500 ms load ends at 2000 ms and a 3000 ms load at about 3000 ms.
    delay(delayMax)
    loadJob.join()
    animView.cancelAnimation()
}
