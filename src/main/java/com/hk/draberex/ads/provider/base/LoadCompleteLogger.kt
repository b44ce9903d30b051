/*
 * A completion handler object that logs one fixed debug line, whatever throwable it receives.
 */
package com.hk.draberex.ads.provider.base

import android.util.Log

internal object LoadCompleteLogger : (Throwable?) -> Unit {
    override fun invoke(value: Throwable?) {
        Log.d(
            "LoadTogetherHelper",
            "loadTogether: complete load"
        )
    }
}
