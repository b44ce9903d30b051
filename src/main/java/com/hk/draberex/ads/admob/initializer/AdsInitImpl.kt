/*
 * Wraps MobileAds initialization so that overlapping calls share one run. The first call starts
 * it, later calls made while it runs wait for it, and each caller is resumed with the outcome
 * through its own continuation.
 */
package com.hk.draberex.ads.admob.initializer

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.hk.draberex.ads.provider.common.AdsUtils
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.InitializationListener
import kotlin.coroutines.Continuation

class AdsInitImpl {


    private var deferred: Deferred<*>? = null


    private var initializing: Boolean = false

    var initialized: Boolean = false

    fun init(context: Context, helper: Continuation<Any?>) {
        if (initializing) {
            // an initialization is already running: wait for it, then report its result
            GlobalScope.launch {
                deferred?.await()
                AdsUtils.safeResume(initialized, helper)
            }
            return
        }
        initializing = true
        val job = GlobalScope.async {
            // Suspends until the listener resumes with the initialization result.
            val result = suspendCoroutine<Boolean> {
                MobileAds.initialize(context, InitializationListener(it))
            }
            // The flag is written on the main thread before the caller resumes, so waiters reading
            // it after await see the result.
            withContext(Dispatchers.Main) {
                initialized = result
                AdsUtils.safeResume(result, helper)
            }
        }
        deferred = job
        job.invokeOnCompletion { initializing = false }
    }
}
