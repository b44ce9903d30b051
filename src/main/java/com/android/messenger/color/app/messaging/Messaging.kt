package com.android.messenger.color.app.messaging

/**
 * True for an alphanumeric sender id (e.g. "BANK"): such senders can't be replied to, so they get no
 * reply action and no bubble.
 */
fun isShortCodeWithLetters(address: String): Boolean = address.any { it.isLetter() }
