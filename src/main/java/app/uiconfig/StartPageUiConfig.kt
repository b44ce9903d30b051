/*
 * Bundles the slides, an optional target intent, styling for text, button and indicator, three
 * next-button labels, preparation animation settings and event-tracking names, chosen per
 * SlideType.
 */
package app.uiconfig

import android.content.Intent
import com.hk.draberex.startpage.config.SlideType

/**
 * Unlike LanguageUiConfig, onePadding and oneRadius have no resolver here. Only
 * checkboxPolicyConfig, an untyped Any?, and backgroundImage default to null.
 */
data class StartPageUiConfig(
    val items: List<StartPageItem>,
    val targetIntent: Intent?,
    val backgroundColorRes: Int?,
    val itemTitle: TextUiConfig?,
    val itemDescription: TextUiConfig?,
    val buttonConfig: SelectableUiConfig?,
    val indicator: IndicatorUiConfig?,
    val onePadding: Int,
    val oneRadius: Float,
    val slideType: SlideType,
    val useHalfPaddingAds: Boolean,
    val nextButtonMiddleText: String,
    val nextButtonStartText: String,
    val nextButtonFinalText: String,
    val checkboxPolicyConfig: Any? = null,
    val shouldShowActionPage: Boolean,
    val backgroundImage: Int? = null,
    val itemTextPadding: Int,
    val logSwipeEvent: Boolean,
    val prepareAnimDark: Int?,
    val prepareAnimLight: Int?,
    val prepareText: String,
    val buttonPadding: Padding?,
    val eventTrackingConfig: StartPageEventTrackingConfig,
    val prepareAnimMaxDuration: Long
)
