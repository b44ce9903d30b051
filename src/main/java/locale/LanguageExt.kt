package locale

import android.content.Context
import settings.LanguageSettings
import java.util.Locale

/** The language the app is shown in: the one the user chose, else the device language. */
fun Context.getLanguage(): Locale = LanguageSettings.getLocale(this, true)
