package com.android.messenger.color.features.thread

import android.content.ContentUris
import android.provider.ContactsContract
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.utility.extensions.launchViewIntent

/**
 * The result of ThreadClickListener's sender lookup (mode 0): a sender found among the contacts
 * opens in the contacts app; an unknown sender does nothing.
 */
class ContactLookupAction(private val adapter: ThreadAdapter) : (SimpleContact?) -> Unit {
    override fun invoke(contact: SimpleContact?) {
        contact ?: return
        val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.contactId.toLong())
        adapter.activity.runOnUiThread { adapter.activity.launchViewIntent(uri.toString()) }
    }
}
