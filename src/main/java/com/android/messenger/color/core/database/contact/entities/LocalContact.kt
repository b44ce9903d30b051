package com.android.messenger.color.core.database.contact.entities

/** A contact kept by the app's own contacts table; ContactsDao reads and writes it whole. */
class LocalContact
