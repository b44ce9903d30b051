package appservice

import android.content.Context

/**
 * Carries the context the language screen works in. type is the kind of use it was made for, and
 * isLanguageChanged whether a language has been picked in this run; the view model factory makes
 * one with type 5 and false for each LanguageViewModel.
 */
class LanguageManager(val context: Context, val type: Int, val isLanguageChanged: Boolean)
