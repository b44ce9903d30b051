package com.hk.draberex.ads.admob.native_new

/**
 * Clears the owner's showing flag once a show is over.
 */
internal class ShowDismissHandler(
    private val owner: NativeFullScreenAd,
) : (Throwable?) -> Unit {
    override operator fun invoke(e: Throwable?) {
        // The throwable is ignored; showing is cleared whether the work ended normally or with an
        // error.
        owner.showing = false
    }
}
