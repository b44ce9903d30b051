package com.android.messenger.color.core.utility.helpers

import android.os.Looper

fun isOnMainThread() = Looper.myLooper() == Looper.getMainLooper()

/**
 * Runs [callback] on a new thread when called from the main thread, otherwise right here.
 */
fun ensureBackgroundThread(callback: () -> Unit) {
    if (isOnMainThread()) {
        Thread {
            callback()
        }.start()
    } else {
        callback()
    }
}
