package com.android.messenger.color.core.models.helper

import android.content.Context
import android.net.Uri
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import ezvcard.Ezvcard
import ezvcard.VCard

/**
 * Parses the vCard file at [uri] off the main thread and hands the cards to [callback] on that
 * thread; a file that cannot be read gives an empty list.
 */
fun Context.parseVCardFromUri(uri: Uri, callback: (List<VCard>) -> Unit) {
    ensureBackgroundThread {
        val vCards = try {
            contentResolver.openInputStream(uri)?.use { Ezvcard.parse(it).all() } ?: emptyList()
        } catch (_: Exception) {
            emptyList()
        }
        callback(vCards)
    }
}
