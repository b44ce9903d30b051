package com.hk.draberex.ads.admob.native_new

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.delay

/**
 * Counts down three seconds in the countdown text while the activity lives,
 * then hides the countdown text and shows and enables the close button.
 */
internal class ShowCountdown(
    private val activity: Activity,
    private val countdownText: TextView,
    private val closeButton: ImageView,
    private val closeButtonContainer: View,
) {
    suspend fun run() {
        var countDownSeconds = 3
        // Shows 3, 2, 1, one second each, about 3 s total; a destroyed activity ends the loop
        // early.
        while (countDownSeconds > 0 && !activity.isDestroyed) {
            countdownText.setText(countDownSeconds.toString())
            delay(1000)
            countDownSeconds--
        }
        // Also reached after an early exit, so the close button is enabled at the end.
        countdownText.setVisibility(View.INVISIBLE)
        closeButton.setVisibility(View.VISIBLE)
        closeButtonContainer.setEnabled(true)
    }
}
