package app.locale

import java.util.Locale

/**
 * Implemented by an Application that keeps the app-wide locale. The language screens set [locale]
 * when the user picks a language, so later resource lookups use it.
 */
interface AppLocaleListener {
    var locale: Locale?
}
