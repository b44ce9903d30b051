package ads

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.data.NoAdsModel

/**
 * App-wide look of native ad slots (there is a primary and a secondary one on [AdManager]): the
 * house promotion ([NoAdsModel]) shown in a slot when no ad fills, the colours used to draw it and
 * its icon.
 */
class NativeStyleConfig {
    /** Shown in place of an ad when none loads; replaced by the remote "no_ads_model" value when set. */
    @JvmField
    var defaultNoAdsModel: NoAdsModel? = null

    /** Remote config key of the house promotion; empty means "no_ads_model". */
    @JvmField
    var noAdsModelKey: String? = null

    @JvmField
    var layoutVariant: Int = 0

    /** Inflate with the container's context (its theme) instead of the application context. */
    @JvmField
    var useContainerContext: Boolean = false

    @ColorInt @JvmField var backgroundColor: Int = 0
    @ColorInt @JvmField var accentColor: Int = 0
    @ColorInt @JvmField var titleColor: Int = 0
    @ColorInt @JvmField var bodyColor: Int = 0

    @DrawableRes @JvmField var iconRes: Int = 0

    fun setStyle(
        noAdsModel: NoAdsModel?,
        @ColorInt backgroundColor: Int,
        @ColorInt accentColor: Int,
        @ColorInt titleColor: Int,
        @ColorInt bodyColor: Int,
    ) {
        this.defaultNoAdsModel = noAdsModel
        this.backgroundColor = backgroundColor
        this.accentColor = accentColor
        this.titleColor = titleColor
        this.bodyColor = bodyColor
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        this.iconRes = iconRes
    }
}
