package colors

import android.content.Context
import android.content.res.Resources
import settings.LanguageSettings

// Colours that the custom theme's sheets fall back on when the theme gives none.

/** The app's primary colour. */
fun Context.getPrimaryColor(): Int = LanguageSettings.getPrimaryColor(resources)

/** Colour of a theme without a colour of its own: the app's primary colour. */
fun Resources.getThemeColor(): Int = LanguageSettings.getThemeColor(this)
