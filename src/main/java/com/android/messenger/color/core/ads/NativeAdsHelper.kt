package com.android.messenger.color.core.ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Loads native ads for NativeAdService, one request per call. The screen names the place the ads
 * are for; loads run on the main thread, as the ad SDK requires.
 */
class NativeAdsHelper(private val context: Context) {

    /**
     * Requests up to count ads from nativeId. Returns the ads that arrived before the request
     * finished, which may be fewer than count or none when nothing was filled.
     */
    suspend fun loadListAds(screen: String, nativeId: String, count: Int, options: NativeAdOptions?): List<NativeAd>? {
        if (count <= 0) return emptyList()
        return withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { cont ->
                val ads = ArrayList<NativeAd>()
                var loader: AdLoader? = null
                fun finish() {
                    if (cont.isActive) cont.resume(ads.toList())
                }
                loader = AdLoader.Builder(context, nativeId)
                    .withNativeAdOptions(options ?: defaultOptions())
                    .forNativeAd { ad ->
                        ads.add(ad)
                        // The SDK reports each ad on its own; the request ends once count ads
                        // came in or the loader is no longer loading.
                        if (ads.size >= count || loader?.isLoading == false) finish()
                    }
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            finish()
                        }
                    })
                    .build()
                loader.loadAds(AdRequest.Builder().build(), count)
            }
        }
    }

    /**
     * Requests one ad from nativeId; null when it could not be loaded.
     */
    suspend fun loadAds(screen: String, nativeId: String, options: NativeAdOptions?): NativeAd? =
        loadListAds(screen, nativeId, 1, options)?.firstOrNull()

    private fun defaultOptions(): NativeAdOptions =
        NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT).build()
}
