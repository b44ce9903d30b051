package app.adconfig

import android.graphics.Typeface
import app.data.NoAdsModel
import com.hk.draberex.ads.provider.nativead.AdsChoicePosition
import com.hk.draberex.ads.provider.nativead.FailedNativeType
import com.hk.draberex.ads.provider.nativead.NativeType

/**
 * How one native ad slot looks and behaves: layout type, what to show when no ad fills, margins,
 * stroke, colours and fonts. Immutable; copies are made with [toBuilder]/[newBuilder].
 * Callers pass all 51 values positionally, or only the few they need by name.
 */
data class NativeAdConfig(
    @JvmField val type: NativeType? = NativeType.SMALL,
    @JvmField val adUnitId: String? = null,
    @JvmField val adIds: List<String>? = null,
    @JvmField val mediaCache: Any? = null,
    @JvmField val placeholderResId: Int? = null,
    @JvmField val errorResId: Int? = null,
    @JvmField val layoutResId: Int = -1,
    @JvmField val isBadge: Boolean = false,
    @JvmField val topMargin: Int = -1,
    @JvmField val failedType: FailedNativeType = FailedNativeType.GONE,
    @JvmField val failedHeight: Int? = null,
    @JvmField val hasStroke: Boolean = false,
    @JvmField val strokeWidth: Int = 0,
    @JvmField val strokeColor: Int? = null,
    @JvmField val strokeColorRes: Int? = null,
    @JvmField val showWithLoading: Boolean = false,
    @JvmField val padding: Int = 0,
    @JvmField val bottomMargin: Int = 0,
    @JvmField val adsChoicePosition: AdsChoicePosition? = AdsChoicePosition.LEFT,
    @JvmField val isFullClick: Boolean = false,
    @JvmField val placeholderHeight: Int? = null,
    @JvmField val adChoicesMargin: Int? = null,
    @JvmField val screen: String = "",
    @JvmField val adsChoiceState: Int = 0,
    @JvmField val noAdsModel: NoAdsModel? = null,
    @JvmField val cornerRadius: Int = 0,
    @JvmField val iconRes: Int = 0,
    @JvmField val hideIcon: Boolean = false,
    @JvmField val textColor: Int? = null,
    @JvmField val titleColor: Int? = null,
    @JvmField val bodyColor: Int? = null,
    @JvmField val backgroundColor: Int? = null,
    @JvmField val backgroundColorRes: Int? = null,
    @JvmField val ratingColor: Int? = null,
    @JvmField val ctaBackgroundColorRes: Int? = null,
    @JvmField val ctaSecondaryColorRes: Int? = null,
    @JvmField val ctaTextColorRes: Int? = null,
    @JvmField val ratingColorRes: Int? = null,
    @JvmField val ratingTextColorRes: Int? = null,
    @JvmField val ctaAllCaps: Boolean = false,
    @JvmField val titleTextSize: Float? = null,
    @JvmField val bodyTextSize: Float? = null,
    @JvmField val ctaTextSize: Float? = null,
    @JvmField val titleFontRes: Int? = null,
    @JvmField val bodyFontRes: Int? = null,
    @JvmField val ctaFontRes: Int? = null,
    @JvmField val ctaCornerRadius: Int? = null,
    @JvmField val defaultMediaRes: Int? = null,
    @JvmField val defaultMediaPortraitRes: Int? = null,
    @JvmField val showDefaultMedia: Boolean = false,
    @JvmField val tag: Any? = null
) {
    /** Same as [type]; some callers read it under this name (the native view binders as a field). */
    @JvmField val nativeType: NativeType? = type

    // Styles that the native view binders (app/nativead) read; no caller sets them, so the layouts'
    // own fonts, margins and colours stay.
    @JvmField val typeface: Typeface? = null
    @JvmField val secondaryTypeface: Typeface? = null
    @JvmField val mediaMarginEnabled: Boolean = false
    @JvmField val mediaMargin: Int = 0
    @JvmField val ctaBackgroundColor: Int? = null
    @JvmField val ctaTextColor: Int? = null
    @JvmField val labelBackgroundColorRes: Int? = null
    @JvmField val labelTextColorRes: Int? = null
    @JvmField val iconBorderMode: Int = 0
    @JvmField val iconBorderColorRes: Int? = null

    /** Same as [noAdsModel]: the house ad that a SHOW_CROSS slot shows when no ad fills (NativeAdApplier reads it). */
    @JvmField val defaultNoAdsModel: NoAdsModel? = noAdsModel

    // What NativeAdApplier reads besides; no caller sets them, so the house ad comes from Remote
    // Config's "no_ads_model" and is inflated with the application context.
    @JvmField val noAdsModelKey: String? = null
    @JvmField val layoutVariant: Int = 0
    @JvmField val useContainerContext: Boolean = false

    /** Same as [hasStroke]. */
    val showStroke: Boolean get() = hasStroke

    fun toBuilder(): NativeAdConfigBuilder = NativeAdConfigBuilder(this)

    fun newBuilder(): NativeAdConfigBuilder = NativeAdConfigBuilder(this)

    /** The ad-request side of this config: the unit id (first of [adIds] when no single id is set) and the screen name. */
    fun toAdsConfig(): AdsRequestConfig = AdsRequestConfig(adUnitId ?: adIds?.firstOrNull(), screen)

    data class AdsRequestConfig(@JvmField val adId: String?, @JvmField val screen: String)
}
