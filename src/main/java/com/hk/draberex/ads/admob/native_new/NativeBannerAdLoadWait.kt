package com.hk.draberex.ads.admob.native_new

/**
 * Awaits the retained [Job][kotlinx.coroutines.Job], if any, then runs [onLoaded].
 */
suspend fun NativeBannerAd.awaitLoadThen(onLoaded: Runnable) {
    // With no load job, onLoaded runs at once without suspending.
    val job = loadJob
    job?.join()
    onLoaded.run()
}
