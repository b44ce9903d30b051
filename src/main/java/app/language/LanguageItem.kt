/*
 * Describes one language row by its language and country codes, an icon and an optional name
 * resource. Equality and hashing use only the two codes.
 */
package app.language

import app.res4.DrawableIds

class LanguageItem(
    val language: String?,
    val country: String?,
    val iconRes: Int = DrawableIds.ic_language,
    val nameRes: Int? = null,
) {
    val shouldShowDetails = false

    /** The form the language settings screen builds its list with. */
    constructor(languageCode: String?, countryCode: String?, languageResId: Int? = null, iconResOrRes: Int = DrawableIds.ic_language) :
        this(languageCode, countryCode, iconResOrRes, languageResId)

    /**
     * Icon and name are ignored here. For example, LanguageItem("en", "US") equals
     * LanguageItem("en", "US", nameRes = 5).
     */
    override fun equals(other: Any?): Boolean =
        if (other is LanguageItem) {
            other.language == this.language && other.country == this.country
        } else super.equals(other)

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null String? returns 0, so items with null codes still hash.
        var result = language.hashCode()
        result = 31 * result + country.hashCode()
        return result
    }

    override fun toString(): String =
        "LanguageItemNew(language=$language, country=$country, iconRes=$iconRes, nameRes=$nameRes, shouldShowDetails=$shouldShowDetails)"
}
