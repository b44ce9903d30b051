/*
 * Read a column by name; getColumnIndexOrThrow throws IllegalArgumentException when the cursor has
 * no such column.
 */
package com.android.messenger.color.core.utility.extensions

import android.database.Cursor

fun Cursor.getStringValue(key: String): String? = getString(getColumnIndexOrThrow(key))

fun Cursor.getIntValue(key: String): Int = getInt(getColumnIndexOrThrow(key))

fun Cursor.getLongValue(key: String): Long = getLong(getColumnIndexOrThrow(key))

fun Cursor.getBlobValue(key: String): ByteArray? = getBlob(getColumnIndexOrThrow(key))
