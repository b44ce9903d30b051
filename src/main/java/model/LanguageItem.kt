package model

/**
 * One language in the start-language list: the locale codes, the flag icon (0 for none) and the
 * title shown (empty to use the locale's own display name).
 *
 * Two items are equal when language and country match, so an item rebuilt from the saved setting
 * finds its row in the list.
 */
class LanguageItem(
    val language: String,
    val country: String,
    val iconRes: Int = 0,
    val title: String = "",
) {
    override fun equals(other: Any?): Boolean =
        other is LanguageItem && other.language == language && other.country == country

    override fun hashCode(): Int = 31 * language.hashCode() + country.hashCode()

    override fun toString(): String = "LanguageItem(language=$language, country=$country, iconRes=$iconRes, title=$title)"
}
