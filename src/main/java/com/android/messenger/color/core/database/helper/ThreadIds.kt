package com.android.messenger.color.core.database.helper

import android.content.Context
import android.provider.Telephony

/**
 * The id of the SMS/MMS thread with exactly these recipients, created by the provider when there
 * is none yet; 0 when the provider refuses (for example without the SMS permissions).
 */
fun Context.getThreadIds(addresses: Set<String>): Long {
    return try {
        Telephony.Threads.getOrCreateThreadId(this, addresses)
    } catch (e: Exception) {
        0L
    }
}
