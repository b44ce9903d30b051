package settings

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import app.locale.AppLocaleListener
import com.android.messenger.color.R
import model.LanguageItem
import java.util.Locale

/**
 * The app's own settings behind the language screens and the theme fallbacks:
 *
 * - the chosen language, kept as "language_country" (for example "en_US") under
 *   "language_selected" in the language preferences, and the start-page-shown flag;
 * - the default theme colours that screens use when the active theme has none.
 *
 * Calls that take a `fallbackToDevice` flag answer, when nothing is saved yet, with the device
 * locale if it is true and with English (en_US) if it is false.
 */
object LanguageSettings {

    private const val PREFS_NAME = "language_settings"
    private const val KEY_LANGUAGE = "language_selected"
    private const val KEY_START_PAGE_SHOWN = "start_page_shown"
    private const val DEFAULT_LANGUAGE = "en"
    private const val DEFAULT_COUNTRY = "US"

    //region language

    /** The preferences the chosen language is stored in. */
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The saved locale, or null while no language has been chosen. */
    @JvmStatic
    fun getSavedLocale(context: Context): Locale? {
        val saved = getPreferences(context).getString(KEY_LANGUAGE, null) ?: return null
        val parts = saved.split('_')
        val language = parts.getOrNull(0).orEmpty()
        if (language.isEmpty()) return null
        return Locale(language, parts.getOrNull(1).orEmpty())
    }

    /** The locale the start pages are shown in: the saved one, null while none is saved. */
    @JvmStatic
    fun getAppLocale(context: Context): Locale? = getSavedLocale(context)

    /** The saved locale, else the device locale or English (see the class comment). */
    @JvmStatic
    fun getLocale(context: Context, fallbackToDevice: Boolean): Locale =
        getSavedLocale(context)
            ?: if (fallbackToDevice) Locale.getDefault() else Locale(DEFAULT_LANGUAGE, DEFAULT_COUNTRY)

    /** The saved language as a list item (no icon or title; items match by their codes). */
    @JvmStatic
    fun getSavedLanguage(context: Context, fallbackToDevice: Boolean): LanguageItem {
        val locale = getLocale(context, fallbackToDevice)
        return LanguageItem(locale.language, locale.country)
    }

    @JvmStatic
    fun getLanguageItem(context: Context, fallbackToDevice: Boolean): LanguageItem =
        getSavedLanguage(context, fallbackToDevice)

    @JvmStatic
    fun getCurrentLanguage(context: Context, fallbackToDevice: Boolean): LanguageItem =
        getSavedLanguage(context, fallbackToDevice)

    @JvmStatic
    fun saveLocale(context: Context, language: String?, country: String?) {
        if (language.isNullOrEmpty()) return
        getPreferences(context).edit().putString(KEY_LANGUAGE, language + "_" + country.orEmpty()).apply()
    }

    @JvmStatic
    fun saveLanguage(context: Context, item: LanguageItem) {
        saveLocale(context, item.language, item.country)
    }

    /**
     * Hands the saved language to the application (when it keeps the app-wide locale), once the
     * apply animation has run.
     */
    @JvmStatic
    fun saveSelectedLanguage(context: Context) {
        val locale = getSavedLocale(context) ?: return
        (context.applicationContext as? AppLocaleListener)?.locale = locale
    }

    /** Puts the saved locale on the context's resources; nothing happens while none is saved. */
    @JvmStatic
    fun applyLocale(context: Context) {
        val locale = getSavedLocale(context) ?: return
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    @JvmStatic
    fun markStartPageShown(context: Context) {
        getPreferences(context).edit().putBoolean(KEY_START_PAGE_SHOWN, true).apply()
    }

    //endregion

    //region default theme colours

    /** The app's primary colour, used where a theme gives no colour of its own. */
    @JvmStatic
    fun getDefaultColor(resources: Resources): Int = resources.getColor(R.color.colorPrimary, null)

    @JvmStatic
    fun defaultColor(resources: Resources): Int = getDefaultColor(resources)

    @JvmStatic
    fun defaultThemeColor(resources: Resources): Int = getDefaultColor(resources)

    @JvmStatic
    fun getThemeColor(resources: Resources): Int = getDefaultColor(resources)

    @JvmStatic
    fun getPrimaryColor(resources: Resources): Int = getDefaultColor(resources)

    @JvmStatic
    fun colorFor(resources: Resources): Int = getDefaultColor(resources)

    @JvmStatic
    fun defaultThumbColor(resources: Resources): Int = getDefaultColor(resources)

    /** Main text colour. */
    @JvmStatic
    fun getTextColor(resources: Resources): Int = resources.getColor(R.color.contentPrimary, null)

    @JvmStatic
    fun textColor(resources: Resources): Int = getTextColor(resources)

    @JvmStatic
    fun primaryTextColor(resources: Resources): Int = getTextColor(resources)

    /** Secondary (dimmed) text colour. */
    @JvmStatic
    fun secondaryTextColor(resources: Resources): Int = resources.getColor(R.color.contentSecondary, null)

    /** Text drawn on a coloured or neutral button or thumb. */
    @JvmStatic
    fun defaultTextColor(resources: Resources): Int = resources.getColor(R.color.white, null)

    /** Page background colour. */
    @JvmStatic
    fun getBackgroundColor(resources: Resources): Int = resources.getColor(R.color.background, null)

    @JvmStatic
    fun statusBarColor(resources: Resources): Int = getBackgroundColor(resources)

    //endregion
}
