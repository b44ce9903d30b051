package com.android.messenger.color.core.utility.extensions

import android.graphics.Color
import android.telephony.PhoneNumberUtils
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import java.security.MessageDigest
import java.text.Normalizer
import java.util.Locale

private val normalizeRegex = "\\p{InCombiningDiacriticalMarks}+".toRegex()

/**
 * Removes accents and other combining marks, so "Žluťoučký" becomes "Zlutoucky".
 */
fun String.normalizeString(): String = Normalizer.normalize(this, Normalizer.Form.NFD).replace(normalizeRegex, "")

/**
 * The text used for comparisons: without accents when [shouldNormalize] is set.
 */
fun String.getProperText(shouldNormalize: Boolean): String = if (shouldNormalize) normalizeString() else this

/**
 * The fast-scroll label of a name: its first character when that is a letter, otherwise "#".
 */
fun String.isPatternSpecial(): String {
    val first = trim().firstOrNull() ?: return "#"
    return if (first.isLetter()) first.toString() else "#"
}

/**
 * The letter shown on a contact's avatar: the first letter or digit, upper case, or "A" when the
 * name has none.
 */
fun String.getNameLetter(): String =
    normalizeString().toCharArray().firstOrNull { it.isLetterOrDigit() }?.toString()?.uppercase(Locale.getDefault()) ?: "A"

/**
 * Parses "#RRGGBB" or "#AARRGGBB" (a missing "#" is added); null when the text is not a colour.
 */
fun String.toColor(): Int? {
    val value = trim()
    if (value.isEmpty()) return null
    return try {
        Color.parseColor(if (value.startsWith("#")) value else "#$value")
    } catch (e: IllegalArgumentException) {
        null
    }
}

fun String.isImageMimeType() = lowercase(Locale.getDefault()).startsWith("image")

fun String.isGifMimeType() = lowercase(Locale.getDefault()).endsWith("gif")

fun String.isVideoMimeType() = lowercase(Locale.getDefault()).startsWith("video")

fun String.isAudioMimeType() = lowercase(Locale.getDefault()).startsWith("audio")

/**
 * A file name is valid when it has none of the characters that file systems reject.
 */
fun String.isAValidFilename(): Boolean {
    val illegal = charArrayOf('/', '\n', '\r', '\t', '\u0000', '`', '?', '*', '\\', '<', '>', '|', '"', ':')
    return isNotEmpty() && none { illegal.contains(it) }
}

val String.parentPath: String get() = substringBeforeLast("/")

val String.filenameFromPath: String get() = substringAfterLast("/")

fun String.normalizePhoneNumber(): String = PhoneNumberUtils.normalizeNumber(this)

/**
 * Formats a phone number for the current country; text that is not a number is returned as it is.
 */
fun String.phoneNumberFormat(): String {
    if (isEmpty() || any { it.isLetter() }) return this
    return PhoneNumberUtils.formatNumber(this, Locale.getDefault().country) ?: this
}

@JvmName("phoneNumberFormatOf")
fun phoneNumberFormat(number: String): String = number.phoneNumberFormat()

private val numberRegex = "(\\+?\\d[\\d\\s().-]{4,}\\d)".toRegex()

/**
 * The phone-like numbers in a text (at least 6 digits), without spaces and separators, each once.
 */
fun String.getListNumbersFromText(): List<String> =
    numberRegex.findAll(this)
        .map { it.value.filter { c -> c.isDigit() || c == '+' } }
        .filter { it.count { c -> c.isDigit() } >= 6 }
        .distinct()
        .toList()

fun String.sha256(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { "%02x".format(it) }

/**
 * The last path segment of a URL, without query or fragment; null when there is none.
 */
fun String.urlToFileName(): String? =
    substringBefore('?').substringBefore('#').substringAfterLast('/').ifEmpty { null }

fun String.toImagePngName(): String = "$this.png"

fun String.toGIFName(): String = "$this.gif"

fun String.to9PathName(): String = "$this.9.png"

fun Long.toImagePngName(): String = toString().toImagePngName()

fun Long.toGIFName(): String = toString().toGIFName()

/**
 * The text without accents, and for each of its characters the index in this text of the
 * character it comes from; normalizing can change the length (Korean syllables, separate accents).
 */
private fun String.normalizeWithIndices(): Pair<String, List<Int>> {
    val indices = ArrayList<Int>()
    val normalized = StringBuilder()
    forEachIndexed { index, char ->
        val part = char.toString().normalizeString()
        normalized.append(part)
        repeat(part.length) { indices.add(index) }
    }
    return normalized.toString() to indices
}

/**
 * Colours every match of [textToHighlight] (ignoring case and accents) in [text].
 */
fun highlightTextPart(text: String, textToHighlight: String, color: Int, highlightAll: Boolean = true): SpannableString {
    val spannableString = SpannableString(text)
    val normalizedQuery = textToHighlight.normalizeString()
    if (normalizedQuery.isEmpty()) return spannableString
    val (normalizedText, indices) = text.normalizeWithIndices()
    var startIndex = normalizedText.indexOf(normalizedQuery, 0, true)
    while (startIndex >= 0) {
        val endIndex = startIndex + normalizedQuery.length
        spannableString.setSpan(ForegroundColorSpan(color), indices[startIndex], indices[endIndex - 1] + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (!highlightAll) break
        startIndex = normalizedText.indexOf(normalizedQuery, endIndex, true)
    }
    return spannableString
}

/**
 * Like highlightTextPart, but when the first match lies beyond what one line shows
 * ([lineOneCount] characters), the text is cut to start shortly before it with a leading "…".
 */
fun String.highlightTextPartEllipsized(textToHighlight: String, color: Int, highlightAll: Boolean = false, lineOneCount: Int = 0): SpannableString {
    val (normalized, indices) = normalizeWithIndices()
    val index = indices.getOrElse(normalized.indexOf(textToHighlight.normalizeString(), 0, true)) { -1 }
    val text = if (lineOneCount > 0 && index >= 0 && index + textToHighlight.length > lineOneCount) {
        val start = maxOf(0, index - lineOneCount / 3)
        "…" + substring(start)
    } else {
        this
    }
    return highlightTextPart(text, textToHighlight, color, highlightAll)
}
