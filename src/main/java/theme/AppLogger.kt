package theme

import android.content.Context
import helpers.getDefaultPrimaryColor
import settings.LanguageSettings

/**
 * Theme values for screens drawn behind a wallpaper: the page background colour of the current
 * theme and the blur radius applied to the wallpaper image; the primary and on-primary text
 * colours of the theme editor's buttons and cards.
 */
object AppLogger {
    /** Blur radius (in pixels of the scaled-down bitmap) used for theme wallpapers. */
    private const val WALLPAPER_BLUR_RADIUS = 25

    fun getThemeBackgroundColor(context: Context): Int = LanguageSettings.getBackgroundColor(context.resources)

    fun getBlurRadius(context: Context): Int = WALLPAPER_BLUR_RADIUS

    /** The app's primary colour, for a theme that names none. */
    fun getPrimaryColor(context: Context): Int = getDefaultPrimaryColor(context)

    /** Text colour on a button filled with the primary or a theme colour. */
    fun textColor(context: Context): Int = LanguageSettings.defaultTextColor(context.resources)
}
