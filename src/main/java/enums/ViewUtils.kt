package enums

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import ads.RemoteConfig
import app.admanagers.InterLoadManager
import app.ads.placement.NativeTypeOrdinals
import app.ads.tasks.AdCallbackTarget
import app.uiconfig.BackgroundUiConfig
import app.uiconfig.LanguageUiConfig
import viewutils.applyStyle
import com.hk.draberex.ads.provider.nativead.NativeType

/**
 * View and screen helpers shared by the ad and start-page code: the click debounce clock, the
 * interstitial-before-navigation step, the share of the screen each ad layout takes (fed to
 * AdsScreenRecorder), colour brightness, config backgrounds and view rectangles.
 */
object ViewUtils {

    /** Time of the last accepted click, shared by the debounced buttons. */
    @JvmStatic
    var lastClickTime: Long = 0L

    /** The language screen config handed to ApplyLanguageActivity before it starts. */
    @JvmStatic
    var languageConfig: LanguageUiConfig? = null

    //region interstitial before an action

    /**
     * Whether the interstitial tied to the remote flag [tracking] may show on [screen]. An empty
     * key means the caller has no flag of its own, and the ad is allowed.
     */
    @JvmStatic
    fun shouldShowInter(tracking: String, screen: String): Boolean =
        tracking.isEmpty() || RemoteConfig.getInstance().isEnabled(tracking)

    /**
     * Shows the interstitial (or skips it when none is ready) and then runs [nextActionListener].
     * With no manager, no activity, or the ad not allowed (see [shouldShowInter], overridden by
     * [isAddAd]) the action runs at once.
     */
    @JvmStatic
    fun showInterAd(
        interLoadManager: InterLoadManager?,
        activity: Activity?,
        screen: String,
        tracking: String,
        isAddAd: Boolean,
        nextActionListener: AdCallbackTarget,
    ) {
        if (interLoadManager == null || activity == null || activity.isFinishing ||
            !(isAddAd || shouldShowInter(tracking, screen))
        ) {
            nextActionListener.onComplete()
            return
        }
        interLoadManager.showAdOrSkip(activity, nextActionListener)
    }

    /** [showInterAd] with a plain action. */
    @JvmStatic
    fun showInterAndRun(
        interLoadManager: InterLoadManager?,
        activity: Activity?,
        screen: String,
        tracking: String,
        isAddAd: Boolean,
        action: () -> Unit,
    ) {
        showInterAd(interLoadManager, activity, screen, tracking, isAddAd, AdCallbackTarget { action() })
    }

    //endregion

    //region share of the screen taken by an ad

    /** Share of the screen height a standard banner takes. */
    private const val BANNER_RATIO = 0.1f

    @JvmStatic
    fun defaultBannerHeightRatio(): Float = BANNER_RATIO

    @JvmStatic
    fun defaultCheck(): Float = BANNER_RATIO

    /**
     * Share of the screen height a native layout of [type] takes: small rows 0.1, medium without
     * media 0.2, medium 0.35, collapsible 0.3, large layouts 0.5, full screen 1. Null counts as
     * small.
     */
    @JvmStatic
    fun heightRatio(type: NativeType?): Float {
        if (type == null) return 0.1f
        return when (NativeTypeOrdinals.`$SwitchMap$com$hk$base$ads$provider$nativead$NativeType`[type.ordinal]) {
            1, 2 -> 0.1f // SMALL, SMALL_FULL_CLICK
            3 -> 0.2f // MEDIUM_NO_MEDIA
            4, 5 -> 0.35f // MEDIUM, MEDIUM_FULL_CLICK
            6 -> 0.3f // COLLAPSIBLE
            7, 8, 9, 10 -> 0.5f // LARGE_NEW, LARGE_AUTO_LAYOUT, LARGE, CLASSIC_AUTO_LAYOUT
            11 -> 1f // FULL_SCREEN
            else -> 0.1f
        }
    }

    @JvmStatic
    fun getNativeHeightRatio(type: NativeType?): Float = heightRatio(type)

    @JvmStatic
    fun nativeTypeRatio(type: NativeType?): Float = heightRatio(type)

    //endregion

    //region colours and backgrounds

    /** True when [color] is dark enough that light text or icons are needed on it. */
    @JvmStatic
    fun isDarkColor(color: Int): Boolean = ColorUtils.calculateLuminance(color) < 0.5

    @JvmStatic
    fun isLightColor(color: Int): Boolean = !isDarkColor(color)

    /** The start pages' button text style ([viewutils.applyStyle]). */
    fun applyTextStyle(view: android.widget.TextView, config: app.uiconfig.TextUiConfig) = view.applyStyle(config)

    /**
     * Gives [view] the background described by [config]: its drawable if it names one, otherwise a
     * rounded fill (corner [radius] px) with the optional stroke, wrapped in a ripple when asked.
     * A null config leaves the view as it is.
     */
    @JvmStatic
    fun applyBackground(view: View, config: BackgroundUiConfig?, radius: Float) {
        if (config == null) return
        val context = view.context
        config.drawableRes?.let {
            view.setBackgroundResource(it)
            return
        }
        val fill = GradientDrawable().apply {
            cornerRadius = radius
            setColor(ContextCompat.getColor(context, config.backgroundColorRes))
            val strokeColorRes = config.strokeColorRes
            if (config.strokeWidth > 0 && strokeColorRes != null) {
                setStroke(config.strokeWidth, ContextCompat.getColor(context, strokeColorRes))
            }
        }
        view.background = if (config.hasRipple) {
            val mask = GradientDrawable().apply {
                cornerRadius = radius
                setColor(Color.WHITE)
            }
            RippleDrawable(ColorStateList.valueOf(0x33000000), fill, mask)
        } else fill
    }

    //endregion

    //region view geometry

    @JvmStatic
    fun removeGlobalLayoutListener(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    /** The view's bounds in screen coordinates. */
    @JvmStatic
    fun rectOnScreen(view: View): RectF {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return RectF(
            location[0].toFloat(), location[1].toFloat(),
            (location[0] + view.measuredWidth).toFloat(), (location[1] + view.measuredHeight).toFloat()
        )
    }

    /** The view's bounds in its window's coordinates. */
    @JvmStatic
    fun rectInWindow(view: View): RectF {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return RectF(
            location[0].toFloat(), location[1].toFloat(),
            (location[0] + view.measuredWidth).toFloat(), (location[1] + view.measuredHeight).toFloat()
        )
    }

    //endregion
}
