package com.hk.draberex.ads.admob.native_new

import kotlinx.coroutines.delay

/**
 * Delays 800 ms before continuing the main show path.
 */
internal class ShowDelay {
    /**
     * Sets the minimum time the loading view stays on screen.
     */
    suspend fun run() {
        delay(800)
    }
}
