/*
 * Keeps one shared native ad in memory and pushes it, with a LOADING, SHOW or HIDE state, to every
 * registered NativeAdHelper through refreshViews. init must run first: without a model both load
 * methods act as if offline and only report or notify and refresh. A loading flag lets one request
 * run at a time, and a new one starts only when no ad is cached or the cached one has expired.
 * release cancels the scope and destroys the ad and all helpers.
 */
package com.hk.draberex.ads.admob.nativead

import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import app.bridge.MultiTypeHelper
import app.adconfig.NativeAdConfig
import com.hk.draberex.ads.provider.nativead.NativeAdManager
import com.google.android.gms.ads.nativead.NativeAd
import com.hk.draberex.ads.admob.common.loadList
import com.hk.draberex.ads.provider.nativead.AdsChoicePosition
import com.hk.draberex.ads.provider.nativead.NativeMediaType
import app.ads.tasks.AdRequestParams
import app.nativead.NativeAdHelper
import app.nativead.NativeAdUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.android.messenger.color.core.utility.extensions.isOnline
import ads.AdManager
import ads.RemoteConfig

class CachedNativeAdManagerImpl : NativeAdManager {
    private var nativeAdModel: NativeAdModel? = null
    private var nativeAd: NativeAd? = null
    private var loading = false
    @set:JvmName("assignAdsChoicePosition")
    var adsChoicePosition: AdsChoicePosition? = null
    /**
     * A single fallback ad id; listOfNotNull turns null into an empty list.
     */
    private var adIds: String? = ""
    private var configIdKey: String = ""
    /**
     * Helpers keyed by target id; applyNative only uses the key "main".
     */
    private val viewBinders = hashMapOf<String, NativeAdHelper>()
    /**
     * Age limit for the cached ad, measured from model.deadline; the default -1 treats the ad as
     * expired once the current time reaches deadline.
     */
    var expirationMs = -1L
    private val allViewBinders get() = viewBinders.values.toList()

    fun init(context: Context, adIds: String?, idConfigKey: String) {
        this.adIds = adIds
        this.configIdKey = idConfigKey
        this.nativeAdModel = NativeAdModel(context, "", resolveAdIds())
    }

    private fun resolveAdIds(): List<String> {
        return if (AdManager.getInstance().useDefaultAdIds) {
            listOfNotNull(adIds)
        } else {
            RemoteConfig.getInstance().loadList(
                key = configIdKey,
                default = listOfNotNull(adIds)
            )
        }
    }

    private val scope by lazy { CoroutineScope(Dispatchers.Main) }
    override fun setAdsChoicePosition(position: AdsChoicePosition?) {
        adsChoicePosition = position
    }

    override fun loadNative(nativeConfig: NativeAdConfig, callback: AdRequestParams?) {
        Log.d(
            "CachedNativeAdManager",
            "loadNative: $loading ${nativeAdModel?.deadline ?: Long.Companion.MAX_VALUE} ${viewBinders.size}"
        )
        val model = nativeAdModel
        // No model, no network or a load in flight: the callback only learns whether an older ad
        // is still cached.
        if (model == null || !model.context.isOnline() || loading) {
            val hasCached = nativeAd != null
            callback?.onResult(hasCached)
            refreshViews()
            return
        }
        // Example: deadline 1000, now 5000, expirationMs 3000 gives 4000 > 3000, so the ad is
        // stale and reloaded.
        val isExpired = System.currentTimeMillis() - model.deadline > expirationMs
        if (nativeAd != null && !isExpired) {
            callback?.onResult(nativeAd != null)
            refreshViews()
            return
        }
        Log.d("CachedNativeAdManager", "loadNative: start load")
        loading = true
        // Binders switch to LOADING before the request starts.
        refreshViews()
        scope.launch {
            // Ids are resolved again on each load so a changed remote list or default flag
            // applies.
            nativeAdModel?.ids = resolveAdIds()
            val previousAd = nativeAd
            nativeAd = nativeAdModel?.loadAds(
                NativeMediaType.ALL,
                adsChoicePosition ?: with(NativeAdUtils) { nativeConfig.getAdsChoicePosition() } ?: AdsChoicePosition.LEFT
            )
            loading = false
            callback?.onResult(nativeAd != null)
            refreshViews()
            // The old ad is destroyed only after refreshViews has handed every binder the new one.
            destroyReplaced(previousAd)
        }

    }

    /**
     * Same flow as loadNative with the caller's media type; the stored adsChoicePosition still
     * overrides the argument, and reapply is notified where loadNative would call back.
     */
    fun loadNativeWithReapply(
        mediaType: NativeMediaType,
        adsChoicePosition: AdsChoicePosition,
        reapply: MultiTypeHelper?
    ) {
        Log.d(
            "CachedNativeAdManager",
            "loadNative: $loading ${nativeAdModel?.deadline ?: Long.Companion.MAX_VALUE} ${viewBinders.size}"
        )
        val model = nativeAdModel
        if (model == null || !model.context.isOnline() || loading) {
            allViewBinders.isEmpty()
            reapply?.notifyTarget()
            refreshViews()
            return
        }
        val isExpired = System.currentTimeMillis() - model.deadline > expirationMs
        if (nativeAd != null && !isExpired) {
            allViewBinders.isEmpty()
            reapply?.notifyTarget()
            refreshViews()
            return
        }
        Log.d("CachedNativeAdManager", "loadNative: start load")
        loading = true
        refreshViews()
        scope.launch {
            nativeAdModel?.ids = resolveAdIds()
            val previousAd = nativeAd
            nativeAd = nativeAdModel?.loadAds(
                mediaType,
                this@CachedNativeAdManagerImpl.adsChoicePosition ?: adsChoicePosition
            )
            loading = false
            if (reapply != null) {
                allViewBinders.isEmpty()
                reapply.notifyTarget()
            }
            refreshViews()
            destroyReplaced(previousAd)
        }

    }


    override fun isLoaded(): Boolean {
        return nativeAd != null
    }

    override fun applyNative(frameLayout: FrameLayout, config: NativeAdConfig) {
        val targetId = "main"
        val oldBinder = viewBinders[targetId]
        // A helper is reused only for the same container; a different FrameLayout destroys the old
        // helper and builds a new one, so the "main" slot drives one view at a time.
        val binder = if (oldBinder == null || oldBinder.containerLayout != frameLayout) {
            oldBinder?.destroy()
            NativeAdHelper(frameLayout, config, frameLayout.context)
        } else {
            oldBinder
        }
        Log.d(
            "CachedNativeAdManager",
            "applyNative: ${frameLayout.hashCode()} ${binder.hashCode()}"
        )
        viewBinders[targetId] = binder
        refreshViews()
    }

    override fun release() {
        scope.coroutineContext.cancel()
        nativeAd?.setOnPaidEventListener(null)
        nativeAd?.destroy()
        nativeAd = null
        allViewBinders.forEach(NativeAdHelper::destroy)
        viewBinders.clear()
    }

    /** Destroys an ad that a reload replaced, clearing its paid listener first as release() does. */
    private fun destroyReplaced(previousAd: NativeAd?) {
        if (previousAd != null && previousAd !== nativeAd) {
            previousAd.setOnPaidEventListener(null)
            previousAd.destroy()
        }
    }

    private fun refreshViews() {
        allViewBinders.forEach { binder ->
            binder.setNativeAd(nativeAd)
            // Loading takes precedence: during a reload binders still receive the cached ad but
            // are shown LOADING.
            val state = when {
                loading -> AdsUiState.LOADING
                nativeAd != null -> AdsUiState.SHOW
                else -> AdsUiState.HIDE
            }
            binder.applyState(state)
        }
    }

    override fun setRequestTag(tag: String?) {
        // Does nothing until init has created the model; null becomes an empty screen name.
        nativeAdModel?.screen = tag.orEmpty()
    }
}
