/*
 * Copies any collection into a new ArrayList, keeping its iteration order.
 */
package com.android.messenger.color.core.utility.extensions

fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)
