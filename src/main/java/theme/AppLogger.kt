package theme

import android.content.Context
import settings.LanguageSettings

/**
 * Theme values for screens drawn behind a wallpaper: the page background colour of the current
 * theme and the blur radius applied to the wallpaper image.
 */
object AppLogger {
    /** Blur radius (in pixels of the scaled-down bitmap) used for theme wallpapers. */
    private const val WALLPAPER_BLUR_RADIUS = 25

    fun getThemeBackgroundColor(context: Context): Int = LanguageSettings.getBackgroundColor(context.resources)

    fun getBlurRadius(context: Context): Int = WALLPAPER_BLUR_RADIUS
}
