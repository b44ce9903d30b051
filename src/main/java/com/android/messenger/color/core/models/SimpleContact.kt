package com.android.messenger.color.core.models

import android.telephony.PhoneNumberUtils
import com.android.messenger.color.core.utility.extensions.normalizePhoneNumber

/**
 * A contact as the messenger shows it: name, photo and phone numbers, plus the dates of its
 * events (yyyy-MM-dd text as the provider stores it).
 */
data class SimpleContact(
    val rawId: Int,
    val contactId: Int,
    var name: String?,
    var photoUri: String,
    var phoneNumbers: ArrayList<PhoneNumber>,
    var birthdays: ArrayList<String>,
    var anniversaries: ArrayList<String>
) {
    /**
     * Whether any number contains [text] as typed, or as digits only.
     */
    fun doesContainPhoneNumber(text: String): Boolean {
        return if (text.isNotEmpty()) {
            val normalizedText = text.normalizePhoneNumber()
            if (normalizedText.isEmpty()) {
                phoneNumbers.any { it.normalizedNumber.contains(text) || it.value.contains(text) }
            } else {
                phoneNumbers.any {
                    PhoneNumberUtils.compare(it.normalizedNumber, normalizedText) ||
                        it.value.contains(text) ||
                        it.normalizedNumber.contains(normalizedText) ||
                        it.value.normalizePhoneNumber().contains(normalizedText)
                }
            }
        } else {
            false
        }
    }

    /**
     * Whether one of the numbers is the same number as [text].
     */
    fun doesHavePhoneNumber(text: String): Boolean {
        return if (text.isNotEmpty()) {
            val normalizedText = text.normalizePhoneNumber()
            if (normalizedText.isEmpty()) {
                phoneNumbers.any { it.normalizedNumber == text || it.value == text }
            } else {
                phoneNumbers.any {
                    PhoneNumberUtils.compare(it.normalizedNumber, normalizedText) ||
                        it.value == text ||
                        it.normalizedNumber == normalizedText ||
                        it.value.normalizePhoneNumber() == normalizedText
                }
            }
        } else {
            false
        }
    }

    /**
     * Takes over the changeable fields of [other] (name, photo, numbers and dates), keeping this
     * contact's ids.
     */
    fun updateContact(other: SimpleContact) {
        name = other.name
        photoUri = other.photoUri
        phoneNumbers = other.phoneNumbers
        birthdays = other.birthdays
        anniversaries = other.anniversaries
    }
}
