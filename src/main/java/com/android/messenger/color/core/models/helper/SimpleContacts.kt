package com.android.messenger.color.core.models.helper

import com.android.messenger.color.core.models.SimpleContact

/**
 * Every phone number of these contacts, normalized, in contact order.
 */
fun ArrayList<SimpleContact>.getAddresses(): ArrayList<String> =
    flatMap { it.phoneNumbers }.map { it.normalizedNumber }.toCollection(ArrayList())

/**
 * The names of these contacts joined with ", "; a contact without a name shows its first number.
 */
fun ArrayList<SimpleContact>.getThreadTitle(): String =
    joinToString(", ") { contact ->
        contact.name?.takeIf { it.isNotEmpty() } ?: contact.phoneNumbers.firstOrNull()?.normalizedNumber.orEmpty()
    }
