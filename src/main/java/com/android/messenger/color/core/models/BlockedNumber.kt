package com.android.messenger.color.core.models

/**
 * One entry of the system's blocked numbers list; [number] may hold a "*" wildcard.
 */
data class BlockedNumber(
    val id: Long,
    val number: String,
    val normalizedNumber: String,
    val numberToCompare: String,
    val contactName: String? = null
)
