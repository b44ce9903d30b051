/*
 * Supplies the intro flow's setup to BaseStartPageActivity through two overrides: a screen name
 * and createConfig, which builds one StartPageUiConfig. That config holds the slides in showing
 * order, the Intent opened when the flow ends and the event tracking names. Every other setting is
 * passed a fixed value.
 */
package com.android.messenger.color.app.startpage

import android.content.Intent
import app.startpage.intro.IntroItem
import app.uiconfig.StartPageEventTrackingConfig
import app.uiconfig.StartPageUiConfig
import com.android.messenger.color.R
import com.android.messenger.color.app.choseTheme.StartedChooseThemeActivity
import com.hk.draberex.startpage.config.SlideType
import com.hk.draberex.startpage.startpage.BaseStartPageActivity
import pageitem.ConversationViewHolder

/**
 * The first run's intro pages, after the language screen: four pages (and the full-screen native page
 * when Remote Config enables it), then the starter theme choice.
 */
class StartPageActivity : BaseStartPageActivity() {

    /**
     * Fixed to "start_page", the same word the tracking prefix below starts with.
     */
    override val screen: String? = "start_page"

    /**
     * Slides follow list order, so ConversationViewHolder comes third, between the second and
     * third intro images. The titles are read with getString here, from the activity's resources.
     * The target Intent copies this activity's launch extras onto the theme screen's Intent, and
     * does nothing when there are none. The -1 paddings, null styling fields and empty texts are
     * passed exactly as written.
     */
    override fun createConfig(): StartPageUiConfig = StartPageUiConfig(
        items = listOf(
            IntroItem(R.drawable.start_image_1, getString(R.string.title_start_page_1)),
            IntroItem(R.drawable.start_image_2, getString(R.string.title_start_page_2)),
            ConversationViewHolder,
            IntroItem(R.drawable.start_image_3, getString(R.string.title_start_page_3)),
            IntroItem(R.drawable.start_image_4, getString(R.string.title_start_page_4)),
        ),
        targetIntent = Intent(this, StartedChooseThemeActivity::class.java).apply {
            // Extras the app was launched with go along, as from the language screen.
            intent.extras?.let { putExtras(it) }
        },
        backgroundColorRes = R.color.start_page_bg,
        itemTitle = null,
        itemDescription = null,
        buttonConfig = null,
        indicator = null,
        onePadding = -1,
        oneRadius = -1f,
        slideType = SlideType.NONE,
        useHalfPaddingAds = false,
        nextButtonMiddleText = "",
        nextButtonStartText = "",
        nextButtonFinalText = "",
        shouldShowActionPage = true,
        itemTextPadding = -1,
        logSwipeEvent = true,
        prepareAnimDark = null,
        prepareAnimLight = null,
        prepareText = "",
        buttonPadding = null,
        eventTrackingConfig = StartPageEventTrackingConfig("start_page_", "start", "next", "done"),
        prepareAnimMaxDuration = 2000L,
    )
}
