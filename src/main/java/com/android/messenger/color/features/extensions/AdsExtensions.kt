/*
 * Holds ad helpers for app fragments. backWithAdsOrPop leaves a screen through an interstitial or
 * a plain back-stack pop, chosen by the remote flag "show_inter_ads_settings_after". Several
 * screens place a large native ad in their bottom frame. updateNativeAdsConfig builds the native
 * ad layout configs and stores them on AppContextHolder. Some of those configs are built from what
 * the holder already stores, so a second run starts from the first run's results.
 */
package com.android.messenger.color.features.extensions

import android.content.Context
import android.widget.FrameLayout
import appcontext.AppContextHolder
import app.data.NoAdsModel
import app.adconfig.NativeAdConfig
import ads.RemoteConfig
import app.ui.res.Colors
import com.hk.draberex.ads.provider.common.AdsUtils.dpToPx
import com.android.messenger.color.R
import com.android.messenger.color.core.ads.AdConfig
import com.android.messenger.color.core.ui.base.BaseAppFragment
import com.android.messenger.color.features.language.LanguageSettingFragment
import com.android.messenger.color.features.private_messages.PrivateMessagesFragment
import com.android.messenger.color.features.setting.lock.LockFragment
import com.android.messenger.color.features.theme.preview_download.ThemePreviewDownloadFragment
import app.res4.ResourceIds
import com.hk.draberex.ads.provider.base.BaseAdsType
import com.android.messenger.color.core.ui.extensions.popBackStack
import com.hk.draberex.ads.provider.nativead.AdsChoicePosition
import com.hk.draberex.ads.provider.nativead.FailedNativeType
import com.hk.draberex.ads.provider.nativead.NativeType

/**
 * With the flag on, leaving goes through backWithAds(false); with it off, the fragment is popped
 * with no ad. handleBack routes here as well.
 */
fun BaseAppFragment.backWithAdsOrPop() {
    // isInterAdsSettingsAfterEnabled reads this same key, so renaming one without the other makes
    // them disagree.
    if (RemoteConfig.getInstance().isEnabled("show_inter_ads_settings_after")) {
        backWithAds(false)
    } else {
        popBackStack()
    }
}

/** Shows the language settings screen's native ad in its bottom frame. */
fun LanguageSettingFragment.showAds() {
    showAds(binding.adFrameBottom, BaseAdsType.NATIVE_LARGE)
}

/** Shows the lock settings screen's native ad in its bottom frame. */
fun LockFragment.showAds() {
    showAds(binding.root.requireViewById<FrameLayout>(ResourceIds.ad_frame_bottom), BaseAdsType.NATIVE_LARGE)
}

/** Shows the theme preview screen's native ad in its bottom frame, as the preview does itself once loaded. */
fun ThemePreviewDownloadFragment.showAds() {
    showAds(binding.adFrameBottom, BaseAdsType.NATIVE_LARGE)
}

/** Shows the private messages screen's native ad in its bottom frame. */
fun PrivateMessagesFragment.showAd() {
    showAds(binding.root.requireViewById<FrameLayout>(ResourceIds.ad_frame_bottom), BaseAdsType.NATIVE_LARGE)
}

/** Leaves a settings screen as back does: through the settings interstitial when the remote flag allows it. */
fun BaseAppFragment.handleBack() = backWithAdsOrPop()

/** Leaves the screen through its interstitial, as back does. */
fun BaseAppFragment.finishWithAds() = backWithAds(false)

/**
 * Returns the flag that backWithAdsOrPop tests, for callers that only need the boolean.
 */
fun RemoteConfig.isInterAdsSettingsAfterEnabled(): Boolean {
    return isEnabled("show_inter_ads_settings_after")
}

/**
 * Needs a Context because paddings and the stroke width are turned into pixels for its display.
 * Each assignment replaces the holder's previous value, so only the last write to a field within
 * this function takes effect.
 */
fun updateNativeAdsConfig(context: Context) {

    // Shared base for the native ad layouts below
    val baseNativeConfig = NativeAdConfig(
        NativeType.MEDIUM, null, null, null, null, null, -1, false, dpToPx(16, context),
        FailedNativeType.SHOW_CROSS, null, true, 0, null, null, false, 0, 0, AdsChoicePosition.LEFT, false,
        null, null, "", 0, NoAdsModel(), 0, R.drawable.ic_ai_writer, false, null,
        R.color.contentPrimary, R.color.contentSecondary, null, R.color.nativeBackground, null,
        R.color.contentBrand, R.color.secondary, R.color.white, null, null, false,
        null, null, null, null, null, null, null,
        R.drawable.default_media_cross, R.drawable.default_media_cross_portrait, true, null
    )

    // Each variant copies every setting of the local base except those changed through toBuilder;
    // the base itself is never stored.
    AppContextHolder.smallNativeConfig = baseNativeConfig.toBuilder().setType(NativeType.SMALL).build()
    AppContextHolder.mediumNoMediaConfig =
        baseNativeConfig.toBuilder().setType(NativeType.MEDIUM_NO_MEDIA).build()

    AppContextHolder.largeNativeConfig =
        baseNativeConfig.toBuilder().setType(NativeType.LARGE).build()
    // The collapsible and full-screen variants clear the stroke and top margin; full-screen also
    // uses a transparent background.
    AppContextHolder.collapsibleNativeConfig = baseNativeConfig.toBuilder().setType(NativeType.COLLAPSIBLE)
        .setHasStroke(false)
        .setTopMargin(0)
        .build()

    AppContextHolder.fullScreenNativeConfig = baseNativeConfig.toBuilder()
        .setType(NativeType.FULL_SCREEN)
        .setHasStroke(false)
        .setBackgroundColor(Colors.ads_native_background_transparent)
        .setTopMargin(0)
        .build()

    // The alt config stays a plain copy of the base, while the main medium-no-media config is
    // restyled below.
    AppContextHolder.mediumNoMediaAltConfig =
        baseNativeConfig.toBuilder().setType(NativeType.MEDIUM_NO_MEDIA).build()
    // Builds on the medium-no-media config stored just above. It adds a stroke whose width comes
    // from ads_stroke_width, a neutral400 stroke color, contentPrimary title and body, and the ads
    // module's nativeBackground, and it moves ad choices to the right. setType repeats
    // MEDIUM_NO_MEDIA so the result keeps that type whatever it starts from.
    AppContextHolder.mediumNoMediaConfig =
        (AppContextHolder.mediumNoMediaConfig ?: NativeAdConfig(
            NativeType.MEDIUM_NO_MEDIA, null, null, null, null, null, -1, false, -1,
            FailedNativeType.GONE, null, false, 0, null, null, false, 0, 0, AdsChoicePosition.LEFT, false,
            null, null, "", 0, null, 0, 0, false, null,
            null, null, null, null, null,
            null, null, null, null, null, false,
            null, null, null, null, null, null, null,
            null, null, false, null
        ))
            .toBuilder()
            .setBackgroundColor(com.android.messenger.color.core.ads.R.color.nativeBackground)
            .setHasStroke(true)
            .setStrokeWidth(context.resources.getDimensionPixelSize(R.dimen.ads_stroke_width))
            .setStrokeColor(R.color.neutral400)
            .setTitleColor(R.color.contentPrimary)
            .setBodyColor(R.color.contentPrimary)
            .setChoicePosition(AdsChoicePosition.RIGHT)
            .setType(NativeType.MEDIUM_NO_MEDIA)
            .build()

    // The final large config starts from defaultNativeConfig, not the local base. It takes
    // LARGE_NEW, 12dp padding and AdConfig's admob media cache setting.
    AppContextHolder.largeNativeConfig =
        AppContextHolder.defaultNativeConfig()
            .toBuilder()
            .setType(NativeType.LARGE_NEW)
            .setPadding(dpToPx(12, context))
            .setMediaCache(AdConfig.INSTANCE.admobNativeMediaCache)
            .build()

    // Ensure padding = 12dp for large_auto_layout and start_page
    val autoLayoutPadding = dpToPx(12, context)

    // Starts from the stored config when there is one, so a repeated call keeps its other settings
    // and only resets the type, the 12dp top and bottom margins and the padding.
    val largeAutoLayout =
        (AppContextHolder.largeAutoLayoutConfig ?: AppContextHolder.defaultNativeConfig())
            .toBuilder()
            .setType(NativeType.LARGE_AUTO_LAYOUT)
            .setTopMargin(autoLayoutPadding)
            .setPadding(autoLayoutPadding)
            .setBottomMargin(autoLayoutPadding)
            .build()
    AppContextHolder.largeAutoLayoutConfig = largeAutoLayout

    // Reuses the stored config in the same way. The type is picked on every call from
    // "show_medium_native_start": MEDIUM when it is enabled, LARGE_AUTO_LAYOUT otherwise. Calling
    // again after that remote value changes switches the start page layout.
    val startPage =
        (AppContextHolder.startPageConfig ?: AppContextHolder.defaultNativeConfig())
            .toBuilder()
            .setTopMargin(autoLayoutPadding)
            .setPadding(autoLayoutPadding)
            .setBottomMargin(autoLayoutPadding)
            .setType(
                if (RemoteConfig.getInstance().isEnabled("show_medium_native_start")) NativeType.MEDIUM else NativeType.LARGE_AUTO_LAYOUT
            )
            .build()
    AppContextHolder.startPageConfig = startPage
}
