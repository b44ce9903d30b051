package com.android.messenger.color.core.models

/**
 * A phone number of a contact; [type] and [label] are the provider's phone type and custom label.
 */
data class PhoneNumber(
    var value: String,
    var type: Int,
    var label: String,
    var normalizedNumber: String,
    var isPrimary: Boolean = false
) {
    val number: String get() = value
}
