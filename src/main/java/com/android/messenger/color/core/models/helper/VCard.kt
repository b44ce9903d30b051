package com.android.messenger.color.core.models.helper

import android.content.Context
import android.net.Uri
import com.android.messenger.color.core.base_simple.utils.SimpleContactsHelper
import com.android.messenger.color.core.utility.extensions.getMyFileUri
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import ezvcard.Ezvcard
import ezvcard.VCard
import java.io.File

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

/**
 * Writes the contact that a contact picker returned as [contactUri] (its name and phone numbers)
 * to a vCard file among the cache's attachments and gives the file's uri; null when the contact
 * can't be read. Runs on the calling thread.
 */
fun Context.writeContactVCard(contactUri: Uri): Uri? {
    val contact = SimpleContactsHelper(this).getContactFromUri(contactUri) ?: return null
    val vCard = VCard()
    vCard.setFormattedName(contact.name)
    contact.phoneNumbers.forEach { vCard.addTelephoneNumber(it.value) }
    val file = File(File(cacheDir, "attachments").apply { mkdirs() }, "${contact.contactId}.vcf")
    file.outputStream().use { Ezvcard.write(vCard).go(it) }
    return getMyFileUri(file)
}
