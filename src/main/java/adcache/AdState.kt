package adcache

import com.google.android.gms.ads.nativead.NativeAd

/**
 * State of one ad slot of a list: not loaded yet ([AdIdle]), loading, loaded ([AdLoaded]) or
 * failed.
 */
sealed class AdState {
    object LOADING : AdState()

    object FAILED : AdState()
}

object AdIdle : AdState()

data class AdLoaded(val nativeAd: NativeAd) : AdState()
