/*
 * Loads native ads per ad unit id, keeps spare ads in per-id caches and sends results to at most
 * one single-ad listener and one list listener through the main-thread handler. Each load method
 * marks the id in nativeLoadingCache first and returns early if a load for that id is already
 * running, so only one load per id runs at a time, single or list. Ads come from the cache first,
 * then from NativeAdsHelper when the network monitor reports a connection. Ads the listener does
 * not take stay cached for the next call, and destroy cancels running loads and destroys every
 * cached ad.
 */
package com.android.messenger.color.core.ads

import android.os.Handler
import android.os.Looper
import com.android.messenger.color.core.utility.networks.ConnectivityManagerNetworkMonitor
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancelChildren
import java.util.concurrent.ConcurrentHashMap

class NativeAdService constructor(
    private val nativeAdsHelper: NativeAdsHelper,
    private val networkMonitor: ConnectivityManagerNetworkMonitor,
) {
    /**
     * Loads read these when they finish, so a listener set after a load starts still gets that
     * load's result.
     */
    private var adListener: OnNativeAdListener? = null
    private var adListListener: OnListNativeListener? = null

    /**
     * destroy only cancels this scope's children, so the scope stays usable for later loads.
     */
    private val myScope = CoroutineScope(Dispatchers.IO)

    private val mainThread = Handler(Looper.getMainLooper())

    /**
     * Spare ads for the single-ad path, at most one per id.
     */
    private val nativeCache = ConcurrentHashMap<String, NativeAd>()
    /**
     * Shared by the list and single-ad methods, so a running list load for an id also blocks a
     * single-ad load for that id, and the reverse.
     */
    private val nativeLoadingCache = ConcurrentHashMap<String, Boolean>()
    /**
     * Spare ads for the list path, keyed by id.
     */
    private val nativeCacheList = ConcurrentHashMap<String, List<NativeAd?>>()

    fun loadAdList(screen: String, nativeId: String, count: Int = 1, options: NativeAdOptions? = null, numberCache: Int = 0) {
        mainThread.post {
            adListListener?.startLoadList(count)
        }

        // put returns the previous flag. Null or false means no load was running; true means one
        // is, and this call only sends the startLoadList notice.
        var isLoading = nativeLoadingCache.put(nativeId, true) ?: false

        if(isLoading)return
        nativeLoadingCache[nativeId] = true

        myScope.launch {
            val adsList = ArrayList<NativeAd?>()
            if (nativeCacheList.containsKey(nativeId)) {
                val cache = nativeCacheList[nativeId]?.toMutableList() ?: adsList
                adsList.addAll(cache)
            }
            var requestLoad = count
            if (adsList.isNotEmpty()) {
                // Cached ads are sent at once, padded with null up to count. With count 3 and one
                // cached ad, the listener gets [ad, null, null] with isCache false.
                val ads = (0 until count).map {
                    if (adsList.size > it) {
                        adsList[it]
                    }
                    else {
                        null
                    }
                }.toList()
                mainThread.post {
                    adListListener?.onLoadedList(count, ads, false)
                }
                // With 1 cached ad and count 3, 2 more are fetched; with 3 or more cached, none
                // are fetched.
                requestLoad = if (adsList.size > count) 0 else count - adsList.size
            }

            if (networkMonitor.isCurrentlyConnected() && requestLoad > 0) {
                val newAdsList = nativeAdsHelper.loadListAds(screen, nativeId, requestLoad, options)
                adsList.addAll(newAdsList ?: ArrayList())
                nativeCacheList[nativeId] = adsList
            }

            // Without a list listener the whole list stays cached for the next call.
            if (adListListener != null) {
                val end = if (adsList.size > count) count else adsList.size
                val data = adsList.take(end)
                mainThread.post {
                    adListListener?.onLoadedList(count, data, true)
                }

                // Ads beyond count stay cached: 5 ads with count 3 leave 2 for the next call.
                // Otherwise the id's cache is emptied.
                val removeList = if (adsList.size > count) adsList.subList(count, adsList.size) else emptyList()
                nativeCacheList[nativeId] = removeList
            }

            // Top up the cached ads for this id until numberCache is reached
            if (numberCache > 0) {
                val nativeAdCache = if (nativeCacheList.containsKey(nativeId)) {
                    nativeCacheList[nativeId]?.toMutableList() ?: mutableListOf()
                } else {
                    mutableListOf()
                }

                // This early return also clears the loading flag, so the id is not left blocked.
                if (nativeAdCache.size >= numberCache) {
                    isLoading = false
                    nativeLoadingCache[nativeId] = isLoading
                    return@launch
                }

                // With numberCache 3 and 1 cached ad, 2 more ads are requested.
                requestLoad = numberCache - nativeAdCache.size

                // Unlike the first fetch, this top-up does not check the network monitor.
                val newData = nativeAdsHelper.loadListAds(screen, nativeId, requestLoad, options)
                nativeAdCache.addAll(newData ?: ArrayList())

                nativeCacheList[nativeId] = nativeAdCache
            }
            isLoading = false
            nativeLoadingCache[nativeId] = isLoading
        }
    }

    /**
     * Same flow as loadAdList, but it runs in the caller's coroutine. It has no early cache-only
     * delivery and no numberCache top-up.
     */
    suspend fun loadAdListAsync(screen: String, nativeId: String, count: Int = 1, options: NativeAdOptions? = null) {
        mainThread.post {
            adListListener?.startLoadList(count)
        }

        var isLoading = nativeLoadingCache.put(nativeId, true) ?: false

        if(isLoading)return
        nativeLoadingCache[nativeId] = true

        val adsList = ArrayList<NativeAd?>()
        if (nativeCacheList.containsKey(nativeId)) {
            val cache = nativeCacheList[nativeId]?.toMutableList() ?: adsList
            adsList.addAll(cache)
        }

        var requestLoad = count
        if (adsList.isNotEmpty()) {
            // If the cache already holds count or more ads, no network load is made.
            requestLoad = if (adsList.size > count) 0 else count - adsList.size
        }

        if (networkMonitor.isCurrentlyConnected() && requestLoad > 0) {
            val newAdsList = nativeAdsHelper.loadListAds(screen, nativeId, requestLoad, options)
            adsList.addAll(newAdsList ?: ArrayList())
            nativeCacheList[nativeId] = adsList
        }

        if (adListListener != null) {
            val end = if (adsList.size > count) count else adsList.size
            val data = adsList.take(end)
            mainThread.post {
                adListListener?.onLoadedList(count, data, true)
            }

            val removeList = if (adsList.size > count) adsList.subList(count, adsList.size) else emptyList()
            nativeCacheList[nativeId] = removeList
        }
        isLoading = false
        nativeLoadingCache[nativeId] = isLoading
    }

    /**
     * isCache asks for a spare ad to be loaded after the result is delivered.
     */
    fun loadNativeAd(screen: String, nativeId: String, options: NativeAdOptions? = null, isCache: Boolean = true) {
        mainThread.post {
            adListener?.startLoad()
        }

        var isLoading = nativeLoadingCache.put(nativeId, true) ?: false

        if(isLoading) return

        nativeLoadingCache[nativeId] = true

        myScope.launch {
            var nativeAd: NativeAd? = null
            if (nativeCache.containsKey(nativeId)) {
                nativeAd = nativeCache[nativeId]
            }

            // A cached ad is served as is; a network load happens only when none is cached.
            if (networkMonitor.isCurrentlyConnected() && nativeAd == null) {
                nativeAd = nativeAdsHelper.loadAds(screen, nativeId, options)
                nativeAd?.let {
                    nativeCache[nativeId] = it
                }
            }

            // The delivered ad leaves the cache so it is not handed out twice. onLoaded gets null
            // when nothing was cached and the device is offline or the load returned nothing.
            if (adListener != null) {
                mainThread.post {
                    adListener?.onLoaded(nativeAd)
                }
                nativeCache.remove(nativeId)
            }

            // Refills the cache with a fresh ad when isCache is true and no ad is cached. A set
            // listener instead receives this ad through a second onLoaded call.
            if(isCache && networkMonitor.isCurrentlyConnected() && !nativeCache.containsKey(nativeId)) {

                val loadAd = nativeAdsHelper.loadAds(screen, nativeId, options)
                loadAd?.let {
                    nativeCache[nativeId] = it
                }
                mainThread.post {
                    adListener?.onLoaded(loadAd)
                }
                // With a listener set, the spare ad went out through onLoaded above, so it is not
                // kept.
                if (adListener != null) nativeCache.remove(nativeId)
            }
            isLoading = false
            nativeLoadingCache[nativeId] = isLoading
        }
    }

    /**
     * Suspend version of loadNativeAd that runs in the caller's coroutine. It takes the same
     * steps, including the second onLoaded call when a listener is set.
     */
    suspend fun loadNativeAdAsync(screen: String, nativeId: String, options: NativeAdOptions? = null, isCache: Boolean = true) {
        mainThread.post {
            adListener?.startLoad()
        }

        // Uses the same shared flag as every other load method, so it returns early while any load
        // for this id runs.
        var isLoading = nativeLoadingCache.put(nativeId, true) ?: false

        if(isLoading)return
        nativeLoadingCache[nativeId] = true

        var nativeAd: NativeAd? = null
        if (nativeCache.containsKey(nativeId)) {
            nativeAd = nativeCache[nativeId]
        }
        if (networkMonitor.isCurrentlyConnected() && nativeAd == null) {
            nativeAd = nativeAdsHelper.loadAds(screen, nativeId, options)
            nativeAd?.let {
                nativeCache[nativeId] = it
            }
        }

        if (adListener != null) {
            mainThread.post {
                adListener?.onLoaded(nativeAd)
            }
            nativeCache.remove(nativeId)
        }

        if(isCache && networkMonitor.isCurrentlyConnected() && !nativeCache.containsKey(nativeId)){
            val loadAd = nativeAdsHelper.loadAds(screen, nativeId, options)
            loadAd?.let {
                nativeCache[nativeId] = it
            }
            mainThread.post {
                adListener?.onLoaded(loadAd)
            }
            if (adListener != null) nativeCache.remove(nativeId)
        }
        isLoading = false
        nativeLoadingCache[nativeId] = isLoading
    }

    /**
     * Running loads are cancelled before cached ads are destroyed. Clearing the loading flags lets
     * later loads for any id start again.
     */
    fun destroy() {
        myScope.coroutineContext.cancelChildren()
        nativeCache.forEach{
            val nativeAd = it.value
            nativeAd.destroy()
        }

        nativeCacheList.forEach {
            val adsList = it.value
            adsList.forEach { nativeAd -> nativeAd?.destroy() }
        }
        nativeLoadingCache.clear()
        nativeCache.clear()
        nativeCacheList.clear()
    }

    /**
     * Replaces any earlier listener; only one single-ad listener is kept.
     */
    fun setOnNativeAdListener(listener: OnNativeAdListener) {
        this.adListener = listener
    }

    fun setOnListNativeListener(listener: OnListNativeListener) {
        this.adListListener = listener
    }

    fun removeOnListNativeListener() {
        adListListener = null
    }

    fun removeOnNativeAdListener() {
        adListener = null
    }

    interface OnNativeAdListener {
        fun onLoaded(ad: NativeAd?)

        /**
         * Posted before the in-progress check, so it fires even when the call returns early
         * without loading.
         */
        fun startLoad()
    }

    interface OnListNativeListener {
        /**
         * index receives the count the list load asked for. isCache is false for the immediate
         * cache-only delivery and true for the final result.
         */
        fun onLoadedList(index: Int, ads: List<NativeAd?>, isCache: Boolean = true)

        /**
         * Posted with the requested count before the in-progress check, so it fires even for calls
         * that return early.
         */
        fun startLoadList(index: Int)
    }
}
