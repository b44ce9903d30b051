package com.hk.draberex.ads.admob.native_new

/**
 * Clears the owner's loading flag.
 */
internal class ShowDismissHandler(
    private val owner: NativeFullScreenAd,
) : (Throwable?) -> Unit {
    override operator fun invoke(e: Throwable?) {
        // The throwable is ignored; loading is cleared whether the work ended normally or with an
        // error.
        owner.loading = false
    }
}
