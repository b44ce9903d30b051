/*
 * Suspends one second, then sets the fragment's ad visibility to showAd.
 */
package com.android.messenger.color.features.thread

import kotlinx.coroutines.delay

suspend fun checkShowAds(fragment: ThreadFragment, showAd: Boolean) {
    delay(timeMillis = 1000L)

    fragment.setAdVisible(visible = showAd)
}
