/*
 * A completion handler object that logs the received throwable, or null, in one debug line.
 */
package com.hk.draberex.ads.provider.base

import android.util.Log

private object ResumeErrorLogger : (Throwable?) -> Unit {
    override fun invoke(value: Throwable?) {
        Log.d(
            "BaseAdsScreen",
            "applyNativeAds: destroy listen resume $value"
        )
    }
}
