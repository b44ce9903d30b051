/*
 * Describes a selectable language by its language and country codes and converts it to a Locale.
 */
package com.android.messenger.color.core.models.languages

import com.android.messenger.color.core.models.R
import java.util.Locale

data class LanguageItem(
    val language: String?,
    val country: String?,
    val iconRes: Int = R.drawable.ic_language,
    val isDefault: Boolean = false,
    val shouldShowDetails: Boolean = false
) {
    /**
     * Both codes must be non-empty; if either is null or empty, the device default locale is
     * returned.
     */
    fun toLocale(): Locale = if (!this.language.isNullOrEmpty() && !this.country.isNullOrEmpty()) {
        Locale(this.language, this.country)
    } else {
        Locale.getDefault()
    }
}
