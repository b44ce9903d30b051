package com.android.messenger.color.core.models.extensions

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.android.messenger.color.core.models.helper.MyContactsContentProvider

/**
 * The label of a phone number type as the contacts app shows it; a custom type shows [label].
 */
fun Context.getPhoneNumberTypeText(phoneType: Int, label: String): String =
    if (phoneType == Phone.TYPE_CUSTOM) {
        label
    } else {
        getString(Phone.getTypeLabelResource(phoneType))
    }

/**
 * The contacts shared by the contacts app's provider (see [MyContactsContentProvider]), or null
 * when that app is missing or refuses the query.
 */
fun Context.getMyContactsCursor(favoritesOnly: Boolean, withPhoneNumbersOnly: Boolean): Cursor? =
    try {
        val selection = "${MyContactsContentProvider.FAVORITES_ONLY} = ? AND ${MyContactsContentProvider.WITH_PHONE_NUMBERS_ONLY} = ?"
        val selectionArgs = arrayOf(if (favoritesOnly) "1" else "0", if (withPhoneNumbersOnly) "1" else "0")
        contentResolver.query(MyContactsContentProvider.CONTACTS_CONTENT_URI, null, selection, selectionArgs, null)
    } catch (_: Exception) {
        null
    }
