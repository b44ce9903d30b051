/*
 * Decides whether an ad goes into a screen container and which kind. applyAds checks remote-config
 * switches in order: first the global switch, then a switch for the type and screen. Banner types
 * may also have to pass AdsScreenRecorder before applyBannerAds runs. Native types pick a config
 * (the caller's, then a cached one from AppContextHolder, then a built default) and pass it to
 * applyNativeAds. applyNativeAds may retry itself at SMALL size when the recorder refuses the
 * requested size. It then shows the ad through either the nativeAds or the nativeBanner manager,
 * depending on the cache type. Each shown banner clears its container when the host lifecycle is
 * destroyed.
 */
package com.hk.draberex.ads.provider.base

import android.widget.FrameLayout
import app.ads.tasks.AdsScreenHost
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import appcontext.AppContextHolder
import app.adconfig.NativeAdConfig
import cache.NativeCacheType
import cache.NativeCacheType as NativeCacheTypes
import com.hk.draberex.ads.provider.common.listenWhenDestroy
import com.hk.draberex.ads.provider.nativead.AdsChoicePosition
import com.hk.draberex.ads.provider.nativead.FailedNativeType
import com.hk.draberex.ads.provider.nativead.NativeType
import com.hk.draberex.ads.provider.record.AdsScreenRecorder
import enums.ViewUtils
import app.ads.placement.BannerRecordKey
import app.ads.placement.NativeRecordKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import ads.AdManager
import ads.RemoteConfig

internal object AdsViewHelper {
    /**
     * Shows the banner or native ad of the given type in the container, unless remote config disables it.
     * */
    fun applyAds(
        h: AdsScreenHost,
        container: FrameLayout,
        type: BaseAdsType,
        nativeCacheType: NativeCacheType,
        nativeAdConfig: NativeAdConfig?,
    ) {
        // The global switch is read before anything else; when it is true no ad of any type is
        // placed and the container's tag is not set.
        if (RemoteConfig.instance.getBoolean("base_ads_disable_all_view_ads")) return
        // The key joins the lowercased type name with the screen, e.g. type BANNER on a screen
        // whose string form is home gives base_ads_disable_banner_home.
        val key = "base_ads_disable_${type.name.lowercase()}_${h.screen}"
        if (RemoteConfig.instance.getBoolean(key)) return

        // The container is tagged only after both switches have passed, so an untagged container
        // means it was skipped here.
        container.tag = h.screen
        when (type) {
            BaseAdsType.BANNER -> {
                // The record check is skipped only when both flags are false; if either is true,
                // AdsScreenRecorder must accept a key built from the default banner height ratio
                // and the container id.
                if (RemoteConfig.instance.getBoolean("banner_ads_check_record_to_show").not() && RemoteConfig.instance.getBoolean(
                        "auto_ads_force_enable"
                    ).not()
                ) {
                    applyBannerAds(h, container, false)
                } else {
                    if (AdsScreenRecorder.canShowAds(
                            BannerRecordKey(ViewUtils.defaultBannerHeightRatio(), container.id), h.screen
                        )
                    ) {
                        applyBannerAds(h, container, false)
                    }
                }
            }

            BaseAdsType.BANNER_COLLAPSE -> {
                if (RemoteConfig.instance.getBoolean("banner_ads_check_record_to_show").not() && RemoteConfig.instance.getBoolean(
                        "auto_ads_force_enable"
                    ).not()
                ) {
                    applyBannerAds(h, container, true)
                } else {
                    // The collapsible banner is tried first, keyed by the remote ratio (default
                    // 0.3, with negatives clamped to 0). If the recorder refuses it, a plain
                    // banner keyed by the default ratio is tried next. If both are refused,
                    // nothing is shown.
                    if (AdsScreenRecorder.canShowAds(
                            BannerRecordKey(
                                (
                                    RemoteConfig.instance.getFloat(
                                        "ads_check_collapse_banner_ratio",
                                        def = 0.3f
                                    ).coerceAtLeast(0.0f)
                                ), container.id
                            ), h.screen
                        )
                    ) {
                        applyBannerAds(h, container, true)
                    } else if (AdsScreenRecorder.canShowAds(
                            BannerRecordKey(ViewUtils.defaultBannerHeightRatio(), (container.id)),
                            h.screen
                        )
                    ) {
                        applyBannerAds(h, container, false)
                    }
                }
            }

            BaseAdsType.NATIVE_LARGE -> {
                // The config is chosen in this order: the caller's config, then the cached large
                // config, then a LARGE default that uses FailedNativeType.GONE and
                // AdsChoicePosition.LEFT. The other native branches follow the same order with
                // their own cache and type.
                val badConfig = nativeAdConfig ?: (AppContextHolder.largeNativeCache ?: NativeAdConfig(
                    type = NativeType.LARGE,
                    failedType = FailedNativeType.GONE,
                    adsChoicePosition = AdsChoicePosition.LEFT
                ))
                applyNativeAds(h, container, badConfig, nativeCacheType)
            }

            BaseAdsType.NATIVE_SMALL -> {
                val badConfig = nativeAdConfig ?: (AppContextHolder.smallNativeCache ?: NativeAdConfig(
                    type = NativeType.SMALL,
                    failedType = FailedNativeType.GONE,
                    adsChoicePosition = AdsChoicePosition.LEFT
                ))
                applyNativeAds(h, container, badConfig, nativeCacheType)
            }

            BaseAdsType.NATIVE_MEDIUM -> {
                // Unlike the other sizes, the medium default uses MEDIUM_NO_MEDIA rather than a
                // medium type with media.
                val badConfig = nativeAdConfig ?: (AppContextHolder.mediumNativeCache ?: NativeAdConfig(
                    type = NativeType.MEDIUM_NO_MEDIA,
                    failedType = FailedNativeType.GONE,
                    adsChoicePosition = AdsChoicePosition.LEFT
                ))
                applyNativeAds(h, container, badConfig, nativeCacheType)
            }

            BaseAdsType.NATIVE_COLLAPSE -> {
                val badConfig = nativeAdConfig ?: (AppContextHolder.collapsibleNativeCache ?: NativeAdConfig(
                    type = NativeType.COLLAPSIBLE,
                    failedType = FailedNativeType.GONE,
                    adsChoicePosition = AdsChoicePosition.LEFT
                ))
                applyNativeAds(h, container, badConfig, nativeCacheType)
            }
        }
    }

    internal fun applyBannerAds(h: AdsScreenHost, viewContainer: FrameLayout, isCollapse: Boolean) {
        // Without an activity nothing is attached and no destroy listener is registered.
        val activity = h.fragmentActivity ?: return
        if (isCollapse) {
            AdManager.instance.collapsibleBanner.attachView(activity, viewContainer, "", "")
            // Removing the container's children at destroy keeps the banner view from outliving
            // the host screen; the same cleanup is registered on both branches.
            h.lifecycleOwner.listenWhenDestroy { viewContainer.removeAllViews() }
        } else {
            AdManager.instance.banner.showDialog(activity, viewContainer, null)
            h.lifecycleOwner.listenWhenDestroy { viewContainer.removeAllViews() }
        }
    }

    internal fun applyNativeAds(
        h: AdsScreenHost,
        viewContainer: FrameLayout,
        nativeAdConfig: NativeAdConfig,
        nativeCacheType: NativeCacheType,
    ) {
        val isCheckRecordToShow = RemoteConfig.instance.getBoolean("native_ads_check_record_to_show")
        val type = nativeAdConfig.type
        // The recorder gates the ad only when either flag is true, and the key uses the height
        // ratio of the requested type.
        if ((isCheckRecordToShow || RemoteConfig.instance.getBoolean("auto_ads_force_enable"))
            && AdsScreenRecorder.canShowAds(
                NativeRecordKey(
                    ViewUtils.heightRatio(type),
                    (viewContainer.id)
                ),
                h.screen
            ).not()
        ) {
            // Fall back to a small native ad when the requested size cannot be shown.
            if (ViewUtils.heightRatio(type) != ViewUtils.heightRatio(NativeType.SMALL)) {
                // toBuilder keeps the rest of the config, such as failure type and ad-choices
                // position, and replaces only the type.
                val newConfig = nativeAdConfig.toBuilder().apply {
                    this.type = NativeType.SMALL
                }.build()
                // The recursive call checks the recorder again, now with the SMALL ratio in the
                // key.
                applyNativeAds(h, viewContainer, newConfig, nativeCacheType)
            }
        } else {
            // A cache type other than DEFAULT or BANNER matches neither branch, so nothing is
            // shown.
            if (nativeCacheType == NativeCacheTypes.DEFAULT) {
                AdManager.instance.nativeAds.applyNativeAd(
                    viewModelOwner = h.viewModelStoreOwner,
                    lifecycleOwner = h.lifecycleOwner,
                    container = viewContainer,
                    nativeAdConfig = nativeAdConfig
                )
                if (RemoteConfig.instance.getBoolean("native_ads_reload_when_resume")) {
                    // The flag persists across resumes, so the first RESUMED pass is skipped,
                    // because the ad was applied just above.
                    val isFirst = Ref.BooleanRef().apply { this.element = true }
                    // repeatOnLifecycle reruns the block each time the lifecycle reaches RESUMED.
                    // Because the coroutine runs in lifecycleScope, it stops at destroy.
                    h.lifecycleOwner.lifecycleScope.launch {
                        // Reload on every resume except the first one.
                        h.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                            if (isFirst.element) {
                                isFirst.element = false
                            } else {
                                AdManager.instance.nativeAds.applyNativeAd(
                                    viewModelOwner = h.viewModelStoreOwner,
                                    lifecycleOwner = h.lifecycleOwner,
                                    container = viewContainer,
                                    nativeAdConfig = nativeAdConfig
                                )
                            }
                        }
                    }.invokeOnCompletion { }
                }
            } else if (nativeCacheType == NativeCacheTypes.BANNER) {
                h.fragmentActivity?.let {
                    // The flag is set before the show call, whether or not showInlineAd succeeds.
                    h.hasQueueCacheNative = true

                    AdManager.instance.nativeBanner.setPlacement(h.screen)
                    if (AdManager.instance.nativeBanner.showInlineAd(it, viewContainer, nativeAdConfig)) {
                        // A shown ad is recorded only when showInlineAd returns true. It uses the
                        // same key shape as the check at the top of this method.
                        AdsScreenRecorder.onAdsShown(
                            NativeRecordKey(
                                ViewUtils.heightRatio(type),
                                (viewContainer.id)
                            ),
                            h.screen
                        )
                    }
                }
            }
        }
    }

    fun showAds(
        h: AdsScreenHost,
        viewContainer: FrameLayout,
        adsType: BaseAdsType,
        nativeConfig: NativeAdConfig? = null,
    ) {
        // This always passes NativeCacheTypes.DEFAULT; the BANNER cache type is reached only by
        // calling the host with it directly.
        h.showAds(viewContainer, adsType, NativeCacheTypes.DEFAULT, nativeConfig)
    }
}
