package com.android.messenger.color.app.language

import android.content.Intent
import app.uiconfig.LanguageUiConfig
import com.android.messenger.color.app.startpage.StartPageActivity
import com.hk.draberex.startpage.language.BaseLanguageActivity
import model.LanguageItem

/**
 * The language picker shown on the first start, before the rest of onboarding. The routing screen
 * opens it while the start page has not been completed; once a language is applied the flow goes
 * on to the intro pages and then the theme choice, which marks the start as done.
 */
class LanguageStartActivity : BaseLanguageActivity() {

    override val screen: String? = "start_language"

    override fun createConfig(): LanguageUiConfig = LanguageUiConfig(
        languageItems = LANGUAGES,
        targetIntent = Intent(this, StartPageActivity::class.java).apply {
            // Extras the app was launched with (for example from a notification) go along.
            intent.extras?.let { putExtras(it) }
        },
        isStartLanguage = true,
        itemConfig = null,
        buttonConfig = null,
        titleConfig = null,
        onePadding = -1,
        oneRadius = -1f,
        backgroundColorRes = null,
        title = null,
        buttonText = null,
        useHalfPaddingAds = false,
        languageListConfig = null,
        showDoneButtonTop = true,
        showBackButton = false,
        showInterWhenSaveSettings = false,
        applyLanguageTextConfig = null,
        customCollapsibleId = "",
        showInterWhenBackSettings = false,
        customBackButtonRes = null,
        trackingClickItems = true,
        doneButtonTrackingName = "done",
        innerItemPadding = null,
    )

    companion object {
        /** The languages the app is translated into, in list order (same set as the settings). */
        private val LANGUAGES = listOf(
            LanguageItem("en", "US", title = "English"),
            LanguageItem("pt", "PT", title = "Português"),
            LanguageItem("hi", "HI", title = "हिन्दी"),
            LanguageItem("in", "ID", title = "Bahasa Indonesia"),
            LanguageItem("de", "DE", title = "Deutsch"),
            LanguageItem("es", "ES", title = "Español"),
            LanguageItem("vi", "VN", title = "Tiếng Việt"),
            LanguageItem("ja", "JP", title = "日本語"),
            LanguageItem("fr", "FR", title = "Français"),
            LanguageItem("ko", "KR", title = "한국어"),
            LanguageItem("th", "TH", title = "ไทย"),
        )
    }
}
