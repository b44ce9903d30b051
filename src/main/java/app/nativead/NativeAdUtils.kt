/*
 * Provides stateless helpers that turn a native ad or its config into layout choices. These are
 * the ad's media shape, a numeric orientation code for that shape, where the AdChoices marker
 * goes, and whether the config is one of the two full-click types.
 */
package app.nativead

import app.adconfig.NativeAdConfig
import com.google.android.gms.ads.nativead.NativeAd
import com.hk.draberex.ads.provider.nativead.AdsChoicePosition
import com.hk.draberex.ads.provider.nativead.NativeMediaType
import com.hk.draberex.ads.provider.nativead.NativeType
import java.util.HashSet

object NativeAdUtils {
    @JvmField
    val DEFAULT_VALUE = 0

    init {
        HashSet<Any?>()
    }

    @JvmStatic
    fun getMediaType(ad: NativeAd?): NativeMediaType = when {
        ad == null || ad.mediaContent == null -> NativeMediaType.NONE
        ad.mediaContent != null && ad.mediaContent!!.aspectRatio > 1.0f -> NativeMediaType.LANDSCAPE
        else -> NativeMediaType.PORTRAIT
    }

    @JvmStatic
    fun NativeAdConfig.getAdsChoicePosition() = when {
        adsChoiceState != 0 -> adsChoicePosition
        (type?.ordinal ?: -1) > 0 -> AdsChoicePosition.RIGHT
        else -> adsChoicePosition
    }

    @JvmStatic
    fun NativeMediaType.toOrientationCode(): Int = when (this) {
        NativeMediaType.LANDSCAPE -> 2
        NativeMediaType.PORTRAIT -> 3
        NativeMediaType.NONE, NativeMediaType.ALL -> 1
    }

    @JvmStatic
    fun NativeAdConfig.isFullClickType() =
        type == NativeType.MEDIUM_FULL_CLICK || type == NativeType.SMALL_FULL_CLICK
}
