package com.android.messenger.color.core.base_simple.extensions

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.Typeface
import android.provider.BlockedNumberContract.BlockedNumbers
import android.telephony.PhoneNumberUtils
import android.telephony.SubscriptionManager
import com.android.messenger.color.core.models.BlockedNumber
import com.android.messenger.color.core.utility.extensions.isDefaultSMSApp
import com.android.messenger.color.core.utility.extensions.normalizeString
import com.android.messenger.color.core.utility.extensions.toast
import java.io.File

private const val USE_SIMPLE_CHARACTERS = "use_simple_characters"

/**
 * The numbers in the system's block list (empty unless this app is the default SMS app, which
 * alone may read it).
 */
fun Context.getBlockedNumbers(): ArrayList<BlockedNumber> {
    val blockedNumbers = ArrayList<BlockedNumber>()
    if (!isDefaultSMSApp) {
        return blockedNumbers
    }
    val projection = arrayOf(
        BlockedNumbers.COLUMN_ID,
        BlockedNumbers.COLUMN_ORIGINAL_NUMBER,
        BlockedNumbers.COLUMN_E164_NUMBER
    )
    contentResolver.query(BlockedNumbers.CONTENT_URI, projection, null, null, null)?.use { cursor ->
        while (cursor.moveToNext()) {
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(BlockedNumbers.COLUMN_ID))
            val number = cursor.getString(cursor.getColumnIndexOrThrow(BlockedNumbers.COLUMN_ORIGINAL_NUMBER)) ?: ""
            val normalizedNumber = cursor.getString(cursor.getColumnIndexOrThrow(BlockedNumbers.COLUMN_E164_NUMBER)) ?: number
            val comparableNumber = normalizedNumber.takeLast(9)
            blockedNumbers.add(BlockedNumber(id, number, normalizedNumber, comparableNumber))
        }
    }
    return blockedNumbers
}

fun Context.addBlockedNumber(number: String) {
    ContentValues().apply {
        put(BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number)
        if (number.contains("*")) {
            // A wildcard pattern cannot be normalised; it is kept as typed.
            put(BlockedNumbers.COLUMN_E164_NUMBER, number)
        }
        try {
            contentResolver.insert(BlockedNumbers.CONTENT_URI, this)
        } catch (e: Exception) {
            toast(com.android.messenger.color.core.ui.R.string.unknown_error_occurred)
        }
    }
}

fun Context.deleteBlockedNumber(number: String) {
    val selection = "${BlockedNumbers.COLUMN_ORIGINAL_NUMBER} = ?"
    contentResolver.delete(BlockedNumbers.CONTENT_URI, selection, arrayOf(number))
}

/**
 * The first entry of [blockedNumbers] (the block list, read once per call unless given) matching
 * one of [senders] (a "*" in an entry matches any digits), or null when none is blocked.
 */
@JvmOverloads
fun Context.getBlockStatusWithSender(senders: List<String>, blockedNumbers: List<BlockedNumber> = getBlockedNumbers()): BlockedNumber? {
    for (sender in senders) {
        val normalizedSender = PhoneNumberUtils.normalizeNumber(sender)
        blockedNumbers.firstOrNull { blocked ->
            if (blocked.number.contains("*")) {
                val pattern = Regex(Regex.escape(blocked.number).replace("*", "\\E.*\\Q"))
                pattern.matches(sender) || pattern.matches(normalizedSender)
            } else {
                PhoneNumberUtils.compare(blocked.number, sender) ||
                    (normalizedSender.isNotEmpty() && normalizedSender.takeLast(9) == blocked.numberToCompare)
            }
        }?.let { return it }
    }
    return null
}

/**
 * [text] with accents stripped when the "use simple characters" setting is on, so the message
 * fits the plain GSM alphabet.
 */
fun Context.removeDiacriticsIfNeeded(text: String): String =
    if (config.prefs.getBoolean(USE_SIMPLE_CHARACTERS, false)) text.normalizeString() else text

@SuppressLint("MissingPermission")
fun Context.subscriptionManagerCompat(): SubscriptionManager =
    getSystemService(SubscriptionManager::class.java)!!

/**
 * The font stored at [path]; the default typeface when the file is missing or unreadable.
 */
fun Context.getTypefaceFromFile(path: String): Typeface {
    val file = File(path)
    return if (file.exists()) {
        try {
            Typeface.createFromFile(file)
        } catch (e: RuntimeException) {
            Typeface.DEFAULT
        }
    } else {
        Typeface.DEFAULT
    }
}
