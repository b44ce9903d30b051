package com.hk.draberex.ads.admob.native_new

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import app.conversation.listeners.DispatchRunnable3

/**
 * Lifecycle destroy callback: if the ad is shown and still attached to the container,
 * posts a task to the UI thread and clears the shown flag,
 * then removes the back press callback.
 */
internal class ShowDestroyCallback(
    private val owner: NativeFullScreenAd,
    private val activity: Activity,
    private val appContainer: ViewGroup,
    private val closeCallback: BackPressCallback,
) : () -> Unit {
    override operator fun invoke() {
        if (owner.shown) {
            val hostActivity = activity
            val parent = appContainer
            val nativeAdView = owner.container
            // -1 means the ad view is no longer in the container, so nothing is posted.
            val childIndex = if (nativeAdView != null) parent.indexOfChild(nativeAdView) else -1
            if (nativeAdView != null && childIndex != -1) {
                val removeTask = DispatchRunnable3(nativeAdView, parent, owner, 15)

                // The task runs on the UI thread; shown is cleared at once, not when it runs.
                hostActivity.runOnUiThread(removeTask)
                owner.shown = false
            }
            Log.d("NativeFullScreenAd", "destroy: destroyed")
        }
        // Removed in every case, including when no ad was shown, so the back callback is dropped
        // with the activity.
        closeCallback.remove()
    }
}
