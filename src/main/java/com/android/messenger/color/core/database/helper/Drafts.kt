package com.android.messenger.color.core.database.helper

import android.content.Context
import android.provider.Telephony

/**
 * The SMS drafts of every thread (thread id to draft text), as saveSmsDraft stores them in the
 * phone's draft box. A thread with several drafts keeps the last one read; on any provider error
 * the drafts read so far are returned.
 */
fun Context.getAllDrafts(): HashMap<Long, String> {
    val drafts = HashMap<Long, String>()
    val projection = arrayOf(Telephony.Sms.BODY, Telephony.Sms.THREAD_ID)
    try {
        contentResolver.query(Telephony.Sms.Draft.CONTENT_URI, projection, null, null, null)?.use { cursor ->
            val bodyIndex = cursor.getColumnIndexOrThrow(Telephony.Sms.BODY)
            val threadIndex = cursor.getColumnIndexOrThrow(Telephony.Sms.THREAD_ID)
            while (cursor.moveToNext()) {
                val body = cursor.getString(bodyIndex) ?: continue
                drafts[cursor.getLong(threadIndex)] = body
            }
        }
    } catch (ignored: Exception) {
    }
    return drafts
}

/** The SMS draft of [threadId] as saveSmsDraft stores it, or null when the thread has none. */
fun Context.getSmsDraft(threadId: Long): String? {
    try {
        contentResolver.query(
            Telephony.Sms.Draft.CONTENT_URI, arrayOf(Telephony.Sms.BODY),
            "${Telephony.Sms.THREAD_ID} = ?", arrayOf(threadId.toString()), null
        )?.use { cursor ->
            if (cursor.moveToLast()) return cursor.getString(0)
        }
    } catch (ignored: Exception) {
    }
    return null
}

/** Removes the SMS draft of [threadId]. */
fun Context.deleteSmsDraft(threadId: Long) {
    try {
        contentResolver.delete(Telephony.Sms.Draft.CONTENT_URI, "${Telephony.Sms.THREAD_ID} = ?", arrayOf(threadId.toString()))
    } catch (ignored: Exception) {
    }
}
