/*
 * Holds the URI, query columns and result columns of the contacts app's provider, and turns its
 * cursor into SimpleContact objects. Each row carries plain columns for ids, name and photo, and
 * JSON text for the lists, which Gson reads into typed lists. Reading is per row, so one bad row
 * does not end the whole read.
 */
package com.android.messenger.color.core.models.helper

import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.android.messenger.color.core.models.PhoneNumber
import com.android.messenger.color.core.models.SimpleContact
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The contract of the contacts app's provider that shares its private contacts: one row per
 * contact, with the phone numbers, birthdays and anniversaries as JSON arrays.
 */
object MyContactsContentProvider {
    const val AUTHORITY = "com.android.messenger.color.contactsprovider"
    const val FAVORITES_ONLY = "favorites_only"
    const val WITH_PHONE_NUMBERS_ONLY = "with_phone_numbers_only"

    @JvmField
    val CONTACTS_CONTENT_URI: Uri = Uri.parse("content://$AUTHORITY/contacts")

    /**
     * These names must match the provider's columns. A missing column makes getColumnIndexOrThrow
     * throw on every row, so every row is skipped and the list comes back empty.
     */
    const val COL_RAW_ID = "raw_id"
    const val COL_CONTACT_ID = "contact_id"
    const val COL_NAME = "name"
    const val COL_PHOTO_URI = "photo_uri"
    const val COL_PHONE_NUMBERS = "phone_numbers"
    const val COL_BIRTHDAYS = "birthdays"
    const val COL_ANNIVERSARIES = "anniversaries"

    /**
     * Reads every row of [cursor] (null, as from a missing provider, gives an empty list) and
     * closes it. Rows that cannot be read are skipped.
     */
    @JvmStatic
    fun getSimpleContacts(context: Context, cursor: Cursor?): ArrayList<SimpleContact> {
        val contacts = ArrayList<SimpleContact>()
        val gson = Gson()
        // Generic types are erased at runtime, so these tokens tell Gson the element type. They
        // are built once, outside the row loop.
        val numbersToken = object : TypeToken<ArrayList<PhoneNumber>>() {}.type
        val stringsToken = object : TypeToken<ArrayList<String>>() {}.type
        // use closes the cursor when reading ends, even if an exception escapes.
        cursor?.use {
            // An empty cursor fails moveToFirst and leaves the list empty.
            if (cursor.moveToFirst()) {
                do {
                    // A row whose JSON or column can't be read is dropped, and the loop goes on
                    // with the next row.
                    try {
                        val rawId = cursor.getInt(cursor.getColumnIndexOrThrow(COL_RAW_ID))
                        val contactId = cursor.getInt(cursor.getColumnIndexOrThrow(COL_CONTACT_ID))
                        val name = cursor.getString(cursor.getColumnIndexOrThrow(COL_NAME))
                        // A null photo becomes "" and null JSON columns become empty lists, but
                        // name may stay null.
                        val photoUri = cursor.getString(cursor.getColumnIndexOrThrow(COL_PHOTO_URI)) ?: ""
                        val phoneNumbers = cursor.getString(cursor.getColumnIndexOrThrow(COL_PHONE_NUMBERS))
                            ?.let { gson.fromJson<ArrayList<PhoneNumber>>(it, numbersToken) } ?: ArrayList()
                        val birthdays = cursor.getString(cursor.getColumnIndexOrThrow(COL_BIRTHDAYS))
                            ?.let { gson.fromJson<ArrayList<String>>(it, stringsToken) } ?: ArrayList()
                        val anniversaries = cursor.getString(cursor.getColumnIndexOrThrow(COL_ANNIVERSARIES))
                            ?.let { gson.fromJson<ArrayList<String>>(it, stringsToken) } ?: ArrayList()
                        contacts.add(SimpleContact(rawId, contactId, name, photoUri, phoneNumbers, birthdays, anniversaries))
                    } catch (_: Exception) {
                    }
                } while (cursor.moveToNext())
            }
        }
        return contacts
    }
}
