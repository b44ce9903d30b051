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
