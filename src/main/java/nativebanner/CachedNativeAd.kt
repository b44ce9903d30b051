package nativebanner

import android.graphics.Bitmap
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Job

/**
 * A loaded native ad waiting in a banner queue, with the time it loaded (ads expire after a few
 * hours) and the blurred background built for it in the background.
 */
class CachedNativeAd(val ad: NativeAd, val loadTime: Long) {
    /** Same as [ad]; some callers read it under this name. */
    val nativeAd: NativeAd get() = ad

    /** Set once the ad has made an impression, so a queued successor may replace it. */
    var impressed = false

    var blurredBitmap: Bitmap? = null

    /** The job building [blurredBitmap]; binding waits for it. */
    var pendingLoad: Job? = null

    /** Called when the ad leaves the queue: a blur still being built is no longer needed. */
    fun onRemoved() {
        pendingLoad?.cancel()
        pendingLoad = null
    }
}
